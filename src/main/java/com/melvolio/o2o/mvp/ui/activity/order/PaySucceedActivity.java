/*
 * Fixed success page on the shared list-screen base: it only supplies a title and one success
 * message to showContent.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import com.melvolio.o2o.mvp.ui.activity.SimpleListActivity;

/**
 * 支付成功（ORDER_ID）。
 */
public class PaySucceedActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "支付成功";
    }

    @Override
    protected void initPage() {
        showContent("订单支付成功");
    }
}
