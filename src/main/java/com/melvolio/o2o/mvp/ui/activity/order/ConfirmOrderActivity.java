package com.melvolio.o2o.mvp.ui.activity.order;

import com.melvolio.o2o.mvp.ui.activity.SimpleListActivity;

/**
 * 确认订单（goodsId；下单价格信息 GoodsDetailPriceBean）。
 */
public class ConfirmOrderActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "确认订单";
    }
}
