/*
 * Both server calls go through doHttpRequest with a request code, and onSucceed tells them apart
 * by that code after first checking the server status. The only state is the typed code and the
 * listener, so the send and check buttons can be pressed in any order. The listener must be set
 * before a check succeeds, or the confirmation reaches nobody.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseDialog;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * Confirms a withdrawal with an SMS code: "获取验证码" asks the server to send one, "确定" has the
 * server check it, and only a code the server accepts reaches the OnConfirmClickListener.
 */
public class CashCodeDialog extends BaseDialog {
    /**
     * Request codes echoed back as what in onSucceed; they only have to differ from each other.
     */
    private static final int SEND_CODE = 1, CHECK_CODE = 2;
    private EditText et_code;
    private OnConfirmClickListener mOnConfirmClickListener;

    public CashCodeDialog(Context context, int themeResId) {
        super(context, themeResId, R.layout.dialog_cash_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_code = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.tv_send).setOnClickListener(this);
        findViewById(R.id.tv_cancels).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // The send request carries no parameters from the dialog.
                doHttpRequest(SEND_CODE, new BaseRequest<>(TosUrls.getInstance().postSendsCashCodeUrl(), RequestMethod.POST, BaseEntity.class), false, true);
                break;
            case R.id.tv_cancels:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Trimming makes a code of only spaces count as empty, so it is rejected locally
                // without any request.
                String code = et_code.getText().toString().trim();
                if (code.length() == 0) {
                    ToastUtils.showShortToast("请输入验证码");
                    return;
                }
                BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postCheckCashCodeUrl(), RequestMethod.POST, BaseEntity.class);
                // The typed code goes under the key "code"; the server decides whether it matches.
                request.add("code", code);
                doHttpRequest(CHECK_CODE, request, false, true);
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Any status other than the string "200" shows the server message and stops, for both
        // request kinds. A rejected code therefore leaves the dialog open with its text for
        // another try.
        if (!"200".equals(entity.status)) {
            ToastUtils.showShortToast(entity.message);
        } else if (what == SEND_CODE) {
            ToastUtils.showShortToast("验证码已发送");
        } else if (what == CHECK_CODE) {
            // The field is cleared before dismissing, so a reused dialog opens empty next time.
            et_code.setText("");
            dismiss();
            // Reached only after the server accepted the code and the dialog has closed.
            if (mOnConfirmClickListener != null) {
                mOnConfirmClickListener.onConfirmClick();
            }
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
