package com.melvolio.o2o.mvp.ui.activity;

/**
 * 查看到订单地址的路线（orderId）
 */
public class MapActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "查看路线";
    }
}
