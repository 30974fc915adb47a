/*
 * Only supplies the title; the rest is left to the generic list parent.
 */
package com.melvolio.o2o.mvp.ui.activity;

/**
 * 订单确认（orderId、confirmType）。
 */
public class OrderConfirmActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "订单确认";
    }
}
