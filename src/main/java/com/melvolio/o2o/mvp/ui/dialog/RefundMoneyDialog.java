/*
 * Fixed-text NewCommonDialog: only the title and message are set here, and the caller wires both
 * buttons.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.Context;

/**
 * 申请退款：退款由客服办理，确定键由调用方接到客服电话。
 */
public class RefundMoneyDialog extends NewCommonDialog {

    public RefundMoneyDialog(Context context) {
        super(context);
        setDialogTitle("申请退款");
        getDialogContent().setText("退款请联系客服办理，是否拨打客服电话？");
    }
}
