/*
 * Lists repair orders filtered by a type id from the intent, letting SimpleListActivity fetch and
 * show the rows. createRequest builds the GET query, getBeanClass gives AcceptRepairOrderVo as the
 * row type, and the adapter shows each row's type name and location. A tap opens that order's
 * detail page by its id.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.AcceptRepairOrderVo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 一个维修分类的待接维修单（类型名和地区），点一行打开订单详情。
 */
public class RepairOrderListActivity extends SimpleListActivity<AcceptRepairOrderVo> {

    @Override
    protected String getPageTitle() {
        // The title comes straight from the "typeName" extra, so it is null if the caller leaves
        // that extra out.
        return getIntent().getStringExtra("typeName");
    }

    @Override
    protected Class<AcceptRepairOrderVo> getBeanClass() {
        return AcceptRepairOrderVo.class;
    }

    @Override
    protected BaseQuickAdapter<AcceptRepairOrderVo> createAdapter() {
        return new BaseQuickAdapter<AcceptRepairOrderVo>(R.layout.orders_item_text, mList) {
            @Override
            protected void convert(BaseViewHolder helper, AcceptRepairOrderVo item) {
                helper.setText(R.id.tv_title, item.getTypeName());
                helper.setText(R.id.tv_content, item.getLocation());
            }
        };
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryRepairOrderListByDistrictAndType(), RequestMethod.GET, BaseEntity.class);
        // A missing "typeId" extra sends typeId=0.
        request.add("typeId", getIntent().getIntExtra("typeId", 0));
        return request;
    }

    @Override
    protected void onItemClick(AcceptRepairOrderVo item) {
        // Only the order id is passed on; the detail page works from that id.
        Navigation.goOrderDetailPage(this, item.getId());
    }
}
