/*
 * Plan list limited to one type. Only the title and the request differ, so the adapter, bean class
 * and item click come from TreasureActivity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 乐宝频道（typeId）：一种类型的方案
 */
public class TreasureListByTypeActivity extends TreasureActivity {

    @Override
    protected String getPageTitle() {
        return "乐宝频道";
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryPlansByTypeId(), RequestMethod.GET, BaseEntity.class);
        // A missing typeId extra sends 0. As in the parent, only page 1 is fetched.
        request.add("typeId", getIntent().getIntExtra("typeId", 0));
        request.add("pageIndex", 1);
        return request;
    }
}
