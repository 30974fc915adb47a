/*
 * Dialog built in code with a message line above a row holding the cancel and confirm buttons.
 * Nothing is wired by default, so neither button closes the dialog unless the caller's listener
 * calls dismiss.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认收货对话框：取消、确认两个按钮，点击动作由调用方设置
 */
public class ConfirmGetGoodsDialog extends Dialog {

    private Button mNegativeButton;
    private Button mPositiveButton;

    public ConfirmGetGoodsDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding values are pixels, so the visible spacing depends on screen density.
        layout.setPadding(40, 40, 40, 20);
        TextView message = new TextView(context);
        message.setText("确认已收到商品？");
        layout.addView(message);
        // The default horizontal orientation puts cancel to the left of confirm.
        LinearLayout buttons = new LinearLayout(context);
        mNegativeButton = new Button(context);
        mNegativeButton.setText("取消");
        mPositiveButton = new Button(context);
        mPositiveButton.setText("确认收货");
        buttons.addView(mNegativeButton);
        buttons.addView(mPositiveButton);
        layout.addView(buttons);
        setContentView(layout);
    }

    /**
     * Replaces any earlier listener on the cancel button; the same holds for the confirm setter.
     */
    public void setOnNegativeListener(View.OnClickListener listener) {
        mNegativeButton.setOnClickListener(listener);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        mPositiveButton.setOnClickListener(listener);
    }
}
