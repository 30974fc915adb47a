/*
 * Asks for the login password and checks it with the server before telling an
 * OnCheckSuccessListener. Confirm trims the input and rejects an empty value with a toast;
 * otherwise it posts the stored phone number and the SignUtil-transformed password through
 * doHttpRequest. The reply comes back in onSucceed under CHECK_PASSWORD_REQUEST. Status "200" with
 * data 1 calls the listener and closes the dialog, other data shows a wrong-password toast, and
 * other statuses show the server message. Transport failures are only logged.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.SignUtil;
import com.melvolio.o2o.common.BaseDialog;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

public class CheckPasswordDialog extends BaseDialog implements HttpListener<BaseEntity> {
    /**
     * Request id passed to doHttpRequest and matched again in onSucceed and onFailed.
     */
    private static final int CHECK_PASSWORD_REQUEST = 1;

    /**
     * Assigned by CheckPasswordDialog_ViewBinding.
     */
    EditText et_password;
    TextView tv_cancels;
    TextView tv_confirm;

    private OnCheckSuccessListener mOnCheckSuccessListener;

    public CheckPasswordDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_cancels.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    private void initData() {
    }

    private void initView() {
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancels:
                // Clearing the field means a reshown instance starts with an empty password.
                et_password.setText("");
                dismiss();
                break;
            case R.id.tv_confirm:
                // Input is trimmed, so a value of only spaces counts as empty and sends no
                // request.
                String password = et_password.getText().toString().trim();
                if (password.length() == 0) {
                    ToastUtils.showShortToast("请输入登录密码");
                    return;
                }
                postCheckPasswordRequest(password);
                break;
            default:
                break;
        }
    }

    private void postCheckPasswordRequest(String password) {
        BaseRequest<BaseEntity> checkPasswordRequest = new BaseRequest<>(TosUrls.getInstance().postCheckPasswordUrl(), RequestMethod.POST, BaseEntity.class);
        checkPasswordRequest.add("mphone", TosUserInfo.getInstance().getMphone());
        // The password is sent in the form SignUtil.password produces, not as typed.
        checkPasswordRequest.add("password", SignUtil.password(password));
        doHttpRequest(CHECK_PASSWORD_REQUEST, checkPasswordRequest, false, true);
    }

    private void parseCheckPasswordResult(BaseEntity baseEntity) {
        // Null or empty data does nothing: there is no toast and no callback, and the dialog stays
        // open.
        if (baseEntity.data != null && baseEntity.data.toString().length() > 0) {
            // data is read as an integer string; "1" passes, and for example "0" falls through to
            // the error toast.
            int result = Integer.parseInt(baseEntity.data.toString());
            if (result == 1) {
                if (null != mOnCheckSuccessListener) {
                    mOnCheckSuccessListener.onCheckSuccess();
                }
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                dismiss();
            } else {
                ToastUtils.showShortToast("密码错误，请重新输入");
            }
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        switch (what) {
            case CHECK_PASSWORD_REQUEST:
                // Status is compared as the string "200"; any other value shows the server's
                // message unchanged.
                if ("200".equals(baseEntity.status)) {
                    parseCheckPasswordResult(baseEntity);
                } else {
                    ToastUtils.showShortToast(baseEntity.message);
                }
                break;

        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        switch (what) {
            case CHECK_PASSWORD_REQUEST:
                // Only logs; the user gets no toast and the dialog stays open.
                Logger.e(response.getException(), "onFailed");
                break;
        }
    }

    /**
     * Called once for each successful check, right before the dialog closes.
     */
    public interface OnCheckSuccessListener {
        void onCheckSuccess();
    }

    public void setOnCheckSuccessListener(OnCheckSuccessListener onCheckSuccessListener) {
        mOnCheckSuccessListener = onCheckSuccessListener;
    }
}
