package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 补充原因：SelectReasonPopup / SelectHangupPopup 选中的原因(extra "reasonId")连同备注提交。
 * "type" 1 = 无法确认预约时间，2 = 挂起订单 "orderId"。
 */
public class AddRemindActivity extends OrderFormActivity {

    private boolean isHangup() {
        return getIntent().getIntExtra("type", 0) == 2;
    }

    @Override
    protected String getPageTitle() {
        return isHangup() ? "挂起原因" : "无法确认原因";
    }

    @Override
    protected String getHint() {
        return "请填写备注";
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
