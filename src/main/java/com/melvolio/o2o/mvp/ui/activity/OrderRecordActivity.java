/*
 * Shows the bid records of one order as a list. The shared list activity does the loading and
 * display; this subclass only supplies the page title, the bean type each row is parsed into, the
 * row adapter and the GET request.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.OrderRecordAdapter;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.OrderRecordBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 竞价记录：一个订单的全部报价，自己的报价标出。
 */
public class OrderRecordActivity extends SimpleListActivity<OrderRecordBean> {

    @Override
    protected String getPageTitle() {
        return "竞价记录";
    }

    @Override
    protected Class<OrderRecordBean> getBeanClass() {
        return OrderRecordBean.class;
    }

    @Override
    protected BaseQuickAdapter<OrderRecordBean> createAdapter() {
        return new OrderRecordAdapter(R.layout.orders_item_record, mList);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderRecordUrl(), RequestMethod.GET, BaseEntity.class);
        // The order id comes from the launching intent; when there is no "orderId" extra the
        // request sends 0.
        request.add("orderId", getIntent().getIntExtra("orderId", 0));
        return request;
    }
}
