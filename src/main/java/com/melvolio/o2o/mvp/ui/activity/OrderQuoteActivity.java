/*
 * Collects a quote amount with the one-field form and posts it for the order given in the intent.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.text.InputType;

import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 报价：为竞价订单填写报价金额。
 */
public class OrderQuoteActivity extends OrderFormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because et_remark is only found there; the number class limits
        // input to digits.
        et_remark.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected String getPageTitle() {
        return "报价";
    }

    @Override
    protected String getHint() {
        return "请填写报价金额（元）";
    }

    @Override
    protected void submit(String text) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderQuoteUrl(), RequestMethod.POST, BaseEntity.class);
        // A missing "orderId" extra is sent as 0.
        request.add("orderId", getIntent().getIntExtra("orderId", 0));
        // The amount is sent as the trimmed text and is not converted to a number here.
        request.add("paymentAmount", text);
        // The answer goes to the parent's onSucceed, which closes the page on "200".
        doHttpRequest(1, request, false, false);
    }
}
