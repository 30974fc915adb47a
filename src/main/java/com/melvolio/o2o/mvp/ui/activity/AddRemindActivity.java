package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 填写原因说明。type 1 是无法确认预约时间的原因，2 是挂起原因；原因 id 由上一步的原因弹窗选出。
 */
public class AddRemindActivity extends OrderFormActivity {

    private boolean isHangup() {
        return getIntent().getIntExtra("type", 1) == 2;
    }

    @Override
    protected String getPageTitle() {
        return isHangup() ? "挂起订单" : "无法确认原因";
    }

    @Override
    protected String getHint() {
        return "请填写说明";
    }

    @Override
    protected void submit(String text) {
        String url = isHangup() ? TosUrls.getInstance().postHangupRemindUrl() : TosUrls.getInstance().postAppointRemindUrl();
        BaseRequest<BaseEntity> request = new BaseRequest<>(url, RequestMethod.POST, BaseEntity.class);
        request.add("orderId", getIntent().getIntExtra("orderId", 0));
        request.add("reasonId", getIntent().getIntExtra("reasonId", 0));
        request.add("remark", text);
        doHttpRequest(1, request, false, false);
    }
}
