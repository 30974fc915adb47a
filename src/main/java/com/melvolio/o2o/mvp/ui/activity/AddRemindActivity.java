/*
 * Reason form built on OrderFormActivity. The intent's type extra picks the title, hint and
 * endpoint, and submit posts the order id, reason id and typed remark. Any other type, including a
 * missing extra read as 0, falls back to the appointment title and URL.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 补充原因：SelectReasonPopup / SelectHangupPopup 选中的原因(extra "reasonId")连同备注提交。
 * "type" 1 = 无法确认预约时间，2 = 挂起订单，93 = 延期(ServiceDelayActivity 的延误订单) "orderId"。
 */
public class AddRemindActivity extends OrderFormActivity {

    /**
     * Read from the intent on every call, so title, hint and URL always agree for the same intent.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    protected String getPageTitle() {
        return getType() == 2 ? "挂起原因" : getType() == 93 ? "延期原因" : "无法确认原因";
    }

    @Override
    protected String getHint() {
        return getType() == 93 ? "请填写延期原因" : "请填写备注";
    }

    @Override
    protected void submit(String text) {
        // Same three-way choice as getPageTitle, so the title shown and the endpoint used stay
        // matched.
        String url = getType() == 2 ? TosUrls.getInstance().postHangupRemindUrl()
                : getType() == 93 ? TosUrls.getInstance().getDelayReasonUrl() : TosUrls.getInstance().postAppointRemindUrl();
        BaseRequest<BaseEntity> request = new BaseRequest<>(url, RequestMethod.POST, BaseEntity.class);
        // Missing orderId or reasonId extras are sent as 0.
        request.add("orderId", getIntent().getIntExtra("orderId", 0));
        request.add("reasonId", getIntent().getIntExtra("reasonId", 0));
        request.add("remark", text);
        doHttpRequest(1, request, false, false);
    }
}
