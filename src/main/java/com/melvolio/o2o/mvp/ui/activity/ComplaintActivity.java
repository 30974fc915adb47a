/*
 * Lists the user's complaints from a single GET, using ComplaintAdapter on the complaint row
 * layout. No tap action is defined here.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ComplaintAdapter;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ComplaintBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 我的投诉：每条投诉的时间和内容。
 */
public class ComplaintActivity extends SimpleListActivity<ComplaintBean> {

    @Override
    protected String getPageTitle() {
        return "我的投诉";
    }

    @Override
    protected Class<ComplaintBean> getBeanClass() {
        return ComplaintBean.class;
    }

    @Override
    protected BaseQuickAdapter<ComplaintBean> createAdapter() {
        return new ComplaintAdapter(R.layout.orders_item_complaint, mList);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        // No paging or filter parameters are added, so the list is whatever that URL returns.
        return new BaseRequest<>(TosUrls.getInstance().getComplaintUrl(), RequestMethod.GET, BaseEntity.class);
    }
}
