/*
 * Reuses the complaint-detail page, overriding only its title and the URL taken from
 * Api.publishRepairOrder.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.mvp.model.api.Api;

/**
 * 发布维修单：打开发布维修单的网页。
 */
public class UploadRepairOrderActivity extends ComplaintDetailActivity {

    @Override
    protected String getPageTitle() {
        return "发布维修单";
    }

    @Override
    protected String getPageUrl() {
        return Api.publishRepairOrder;
    }
}
