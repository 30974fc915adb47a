/*
 * Each setter changes the views of the one inflated layout and returns this, so calls can chain
 * before showAtCenter. The constructor gives both buttons default texts and no listener, so a box
 * left unconfigured still shows two buttons that close it. It fills the whole screen, and
 * showAtCenter neither dims the screen behind nor does the empty closePager light it again.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvolio.o2o.R;

/**
 * The app's question box: title, message and up to two buttons, in the middle of the screen.
 * A button closes the box and then runs its listener (none: it only closes).
 */
public class TosPopupDialog extends BasePopupWindow {

    private final TextView tv_title;
    private final TextView tv_msg;
    private final TextView tv_left;
    private final TextView tv_right;

    public static TosPopupDialog newInstance(Context context) {
        return new TosPopupDialog(context);
    }

    private TosPopupDialog(Context context) {
        super(context, R.layout.popup_tos_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_title = (TextView) view.findViewById(R.id.tv_tos_dialog_title);
        tv_msg = (TextView) view.findViewById(R.id.tv_tos_dialog_msg);
        tv_left = (TextView) view.findViewById(R.id.tv_tos_dialog_left);
        tv_right = (TextView) view.findViewById(R.id.tv_tos_dialog_right);
        setLeftButton("取消", null);
        setRightButton("确定", null);
    }

    public TosPopupDialog setTitle(String title) {
        tv_title.setText(title);
        // The title keeps the visibility the layout gives it until this call makes it visible.
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    public TosPopupDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    public TosPopupDialog setLeftButton(String text, View.OnClickListener listener) {
        setButton(tv_left, text, listener);
        return this;
    }

    public TosPopupDialog setRightButton(String text, View.OnClickListener listener) {
        setButton(tv_right, text, listener);
        return this;
    }

    /**
     * A later setLeftButton makes the button visible again.
     */
    public TosPopupDialog setLeftButtonGone() {
        tv_left.setVisibility(View.GONE);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Each call replaces the button's listener, so only the listener set last runs.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the box is already closed before the listener runs and
                // even if the listener throws.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void showAtCenter(View parent) {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void closePager() {
    }
}
