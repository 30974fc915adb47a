/*
 * Pending repair orders for the local or national scope. It uses the parent's rows and taps but
 * its own title and request.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 本地/全国的待接维修单（pageType 区分），行与点击同分类维修单列表。
 */
public class DistrictRepairOrderListActivity extends RepairOrderListActivity {

    @Override
    protected String getPageTitle() {
        // Title comes from extra "title" and is null when the extra is absent.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryDistrictRepairOrderPage(), RequestMethod.GET, BaseEntity.class);
        request.add("pageType", getIntent().getIntExtra("pageType", 0));
        // pageIndex is fixed at 1, so only the first page is requested here. pageType defaults to
        // 0.
        request.add("pageIndex", 1);
        return request;
    }
}
