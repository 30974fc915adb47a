/*
 * Notice dialog whose only wired control is the close image; a click on it dismisses, and what
 * follows is up to the caller's dismiss handling.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.melvolio.o2o.common.BaseDialog;
import com.melvolio.o2o.R;

import butterknife.BindView;

/**
 * 核销码提示弹窗，只有关闭按钮；关闭后由调用方的 OnDismissListener 处理。
 */
public class CheckCodeDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView iv_close;

    public CheckCodeDialog(Context context, int themeResId, int layoutResID) {
        super(context, themeResId, layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // iv_close must already be bound at this point, so binding has to happen inside
        // super.onCreate.
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // No id check is needed, since iv_close is the only view using this listener.
        dismiss();
    }
}
