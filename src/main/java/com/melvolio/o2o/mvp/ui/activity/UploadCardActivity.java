/*
 * Form that collects a real name and an ID number and posts them to the update-server-info
 * endpoint. onCreate routes the title's back arrow and the submit button to onClick. Submit
 * validates the input and sends request 1. onSucceed closes the page on status "200"; otherwise it
 * toasts the server message and leaves the form open for correction.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 完善身份信息：订单保险(OrderInsureDialog)需要的真实姓名与身份证号。
 */
public class UploadCardActivity extends BaseActivity {
    private EditText et_name;
    private EditText et_card_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_activity_card);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("完善身份信息");
        et_name = (EditText) findViewById(R.id.et_name);
        et_card_no = (EditText) findViewById(R.id.et_card_no);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.tv_submit) {
            String name = et_name.getText().toString().trim();
            String idNo = et_card_no.getText().toString().trim();
            // Both values are trimmed before the check, so blank input is rejected with a toast
            // and nothing is sent.
            if (name.length() == 0 || idNo.length() == 0) {
                ToastUtils.showShortToast("请填写真实姓名和身份证号");
                return;
            }
            BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postUpdateServerInfoUrl(), RequestMethod.POST, BaseEntity.class);
            request.add("realName", name);
            request.add("idNo", idNo);
            doHttpRequest(1, request, false, true);
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if ("200".equals(entity.status)) {
            ToastUtils.showShortToast("提交成功");
            finish();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
