/*
 * Lets the user confirm or replace the caller number for an order's masked call, checks it, and
 * sends it to the server with the order id, called number and calling type. It then dials the
 * number the server returns. The caller sets order id, called number and calling type before
 * showing. show() then fills the field with the user's stored mobile number and locks it. A
 * confirm tap validates the field and posts the request under code 1; success dials and dismisses,
 * while an error leaves the dialog open with a toast.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.PhoneUtils;
import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseDialog;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

public class EncryptCallDialog extends BaseDialog {
    TextView tv_titles;
    EditText et_caller;

    TextView tv_change;
    TextView tv_cancels;
    TextView tv_confirm;

    /**
     * Order id, called number and calling type go into the request unchanged, so they should be
     * set before confirm is tapped; nothing here checks them.
     */
    private int mOrderId;
    private String mCalledNum;
    private int mCallingType;

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    public void setCalledNum(String calledNum) {
        mCalledNum = calledNum;
    }

    public void setCallingType(int callingType) {
        mCallingType = callingType;
    }

    public EncryptCallDialog(Context context, int themeResId, int layoutResID) {
        super(context, themeResId, layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void show() {
        // These lines run after super.show() on every show, so a number typed after an earlier
        // change tap is replaced by the stored mobile number and the field is locked again.
        super.show();
        tv_titles.setText("将使用该号码加密呼出");
        et_caller.setText(TosUserInfo.getInstance().getMphone());
        et_caller.setEnabled(false);
    }

    private void initListener() {
        tv_change.setOnClickListener(this);
        tv_cancels.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    private void initView() {

    }

    private void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                // Switches to manual entry by clearing and unlocking the field, so confirm
                // validates whatever the user types.
                tv_titles.setText("本机号码输入");
                et_caller.setText("");
                et_caller.setEnabled(true);
                break;
            case R.id.tv_cancels:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Trimmed so surrounding spaces neither pass the empty check nor fail the mobile
                // pattern; an empty string stops with a prompt before the pattern is tried.
                String callerStr = et_caller.getText().toString().trim();
                if (callerStr.length() == 0) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(callerStr)) {
                    ToastUtils.showShortToast("请输入正确的手机号");
                    return;
                }
                postEncryptCallRequest(mOrderId, callerStr, mCalledNum, mCallingType);
                break;
        }
    }

    private void postEncryptCallRequest(int orderId, String caller, String called, int callingType) {
        BaseRequest<BaseEntity> requestCommon = new BaseRequest<>(TosUrls.getInstance().postEncryptCallUrl(), RequestMethod.POST, BaseEntity.class);
        requestCommon.add("orderId",orderId);
        requestCommon.add("caller",caller);
        requestCommon.add("called",called);
        requestCommon.add("callingType",callingType);
        // Code 1 tags this request; onSucceed and onFailed only act on responses that carry it.
        doHttpRequest(1, requestCommon, false, true);
    }

    private void parseEncryptCallResult(BaseEntity baseEntity) {
        // A non-empty data value is treated as the number to dial; with no data the dialog still
        // closes without dialing.
        if (baseEntity.data != null && baseEntity.data.toString().length() > 0) {
            PhoneUtils.dial(baseEntity.data.toString());
        }
        dismiss();
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        if (what == 1) {
            // Status is compared as the string "200"; any other status shows the server message
            // and keeps the dialog open for another try.
            if ("200".equals(baseEntity.status)) {
                parseEncryptCallResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        if (what == 1) {
            // A failed request is logged and the user is told to try again.
            Logger.e(response.getException(), "onFailed");
            ToastUtils.showShortToast("网络请求失败，请重试");
        }
    }
}
