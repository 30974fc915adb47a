/*
 * Receipt dialog whose amount and account are written into its text once, in the constructor. Its
 * single button does nothing until setOnNegativeListener gives it an action.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells that a withdrawal of cash (yuan) to the Alipay account was submitted (WithdrawActivity).
 */
public class WithDrawDialog extends Dialog {
    private final Button mNegative;

    public WithDrawDialog(Activity activity, int cash, String account) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView text = new TextView(activity);
        // cash is an int, so only whole yuan appear. For 50 and account x the text has three
        // lines: 提现申请已提交, 金额：50元, 支付宝账号：x.
        text.setText("提现申请已提交\n金额：" + cash + "元\n支付宝账号：" + account);
        root.addView(text);
        mNegative = new Button(activity);
        mNegative.setText("确定");
        root.addView(mNegative);
        setContentView(root);
    }

    /**
     * The button only runs this listener, so the listener has to dismiss the dialog itself.
     */
    public void setOnNegativeListener(View.OnClickListener listener) {
        mNegative.setOnClickListener(listener);
    }
}
