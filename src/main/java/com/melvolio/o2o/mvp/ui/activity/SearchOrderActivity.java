/*
 * A SimpleListActivity page titled 搜索订单 that overrides nothing else.
 */
package com.melvolio.o2o.mvp.ui.activity;

/**
 * 搜索订单。
 */
public class SearchOrderActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "搜索订单";
    }
}
