/*
 * Supplies only the page title; all other behaviour comes from SimpleListActivity.
 */
package com.melvolio.o2o.mvp.ui.activity;

/**
 * 申请成为服务商。
 */
public class ApplyServiceActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "申请服务商";
    }
}
