/*
 * A reminder dialog with an image, title, detail text and two buttons; callers fill it through
 * setters and get answers through OnDialogClickListener. setCancelable(false) blocks the back key
 * and outside touches. Closing therefore happens only through confirm or the cancel icon, and each
 * of them calls the matching listener method before dismiss().
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseDialog;

public class OrderRemindDialog extends BaseDialog {
    @BindView(R.id.iv_images)
    ImageView iv_images;
    @BindView(R.id.tv_titles)
    TextView tv_titles;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.iv_cancels)
    ImageView iv_cancels;

    /**
     * These setters write straight into bound fields, so the views must be bound first; until then
     * the fields are null.
     */
    public void setImageResource(int resId) {
        iv_images.setImageResource(resId);
    }

    public void setImageVisibility(int visibility) {
        iv_images.setVisibility(visibility);
    }

    public void setTitlesText(String content) {
        tv_titles.setText(content);
    }

    public void setDetailText(String content) {
        tv_detail.setText(content);
    }

    private OnDialogClickListener mOnDialogClickListener;

    public OrderRemindDialog(Context context, int themeResId, int width) {
        super(context, themeResId, width);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_confirm.setOnClickListener(this);
        iv_cancels.setOnClickListener(this);
    }

    private void initView() {
        // With this set, the dialog cannot be closed by back or an outside tap, so every close
        // goes through onClick.
        setCancelable(false);
    }

    private void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The listener is optional; dismiss runs whether or not one is set.
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onConfirmClick();
                }
                dismiss();
                break;

            case R.id.iv_cancels:
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onCancelsClick();
                }
                dismiss();
                break;
        }
    }

    public interface OnDialogClickListener {
        void onConfirmClick();

        void onCancelsClick();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mOnDialogClickListener = listener;
    }
}
