/*
 * Bottom-anchored dialog that inflates a layout with two status labels and a cancel label. It
 * hands those labels out through getters, so callers set their text and click handlers. Only the
 * one-argument constructor builds the content and moves the window.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvolio.o2o.R;

public class ManageDialog extends Dialog {
    private Context mContext;

    private TextView tv_manage_status_one;
    private TextView tv_manage_status_two;
    private TextView tv_cancel;
    private RecyclerView second_select;
    private RecyclerView third_select;

    public ManageDialog(Context context) {
        // Content is set before the window attributes are read, and the changed attributes are
        // written back with setAttributes so the bottom gravity takes effect.
        super(context, R.style.CustomerDialogTheme);
        this.mContext = context;
        setCustomDialog();
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        //设置显示位置
        window.setAttributes(wl);
    }

    public ManageDialog(Context context, int themeResId) {
        // Sets only the fixed theme and the context. The layout is not inflated and the window is
        // not moved, so the three getters return null for a dialog built this way.
        super(context, R.style.CustomerDialogTheme);
        this.mContext = context;
    }


    private void setCustomDialog() {
        // Inflated with a null parent, so layout attributes on the root element are not applied as
        // layout params when it becomes the content.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_manage, null);
        tv_manage_status_one = (TextView) mView.findViewById(R.id.tv_manage_status_one);
        tv_manage_status_two = (TextView) mView.findViewById(R.id.tv_manage_status_two);
        tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
        super.setContentView(mView);
    }


    public TextView getStatusOne() {
        return tv_manage_status_one;
    }


    public TextView getStatusTwo() {
        return tv_manage_status_two;
    }


    public TextView getCancel() {
        return tv_cancel;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

}
