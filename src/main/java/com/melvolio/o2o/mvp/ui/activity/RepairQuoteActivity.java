package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 备件报价：为订单提交所需备件的说明。
 */
public class RepairQuoteActivity extends OrderFormActivity {

    @Override
    protected String getPageTitle() {
        return "备件报价";
    }

    @Override
    protected String getHint() {
        return "请填写所需备件及价格";
    }

    @Override
    protected void submit(String text) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postRepairQuoteUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", getIntent().getIntExtra("orderId", 0));
        request.add("remark", text);
        doHttpRequest(1, request, false, false);
    }
}
