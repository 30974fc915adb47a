/*
 * Lists the courses tied to an order by swapping in a request built from four intent extras; the
 * rest of the course list behaviour comes from the parent.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 学单：与订单设备类型相关的课程（orderId，typeId，serviceType，noticeType）
 */
public class OrderCollegeActivity extends CollegeCourseListActivity {

    @Override
    protected String getPageTitle() {
        return "学单";
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderCollegeListUrl(), RequestMethod.GET, BaseEntity.class);
        // Each extra missing from the intent is sent as 0.
        request.add("orderId", getIntent().getIntExtra("orderId", 0));
        request.add("typeId", getIntent().getIntExtra("typeId", 0));
        request.add("serviceType", getIntent().getIntExtra("serviceType", 0));
        request.add("noticeType", getIntent().getIntExtra("noticeType", 0));
        // No pageIndex is added here.
        return request;
    }
}
