/*
 * Plugs into SimpleListActivity: getBeanClass gives TosGoodsOrder as the row type, the adapter
 * fills the two text views of orders_item_text, and createRequest sends a GET with no parameters.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 延误订单：服务延误的维修单（类型名和订单编号），点一行填写该单的延期原因(AddRemindActivity 类型 93)。
 */
public class ServiceDelayActivity extends SimpleListActivity<TosGoodsOrder> {

    @Override
    protected String getPageTitle() {
        return "延误订单";
    }

    @Override
    protected Class<TosGoodsOrder> getBeanClass() {
        return TosGoodsOrder.class;
    }

    @Override
    protected BaseQuickAdapter<TosGoodsOrder> createAdapter() {
        return new BaseQuickAdapter<TosGoodsOrder>(R.layout.orders_item_text, mList) {
            @Override
            protected void convert(BaseViewHolder helper, TosGoodsOrder item) {
                helper.setText(R.id.tv_title, item.getTypeName());
                // The second line shows the order number, not a location as in the other order
                // lists.
                helper.setText(R.id.tv_content, item.getOrderSn());
            }
        };
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        return new BaseRequest<>(TosUrls.getInstance().getServiceDelayUrl(), RequestMethod.GET, BaseEntity.class);
    }

    @Override
    protected void onItemClick(TosGoodsOrder item) {
        // Passes 93 as the page type, then the order id, then 0.
        Navigation.goAddRemindPage(this, 93, item.getId(), 0);
    }
}
