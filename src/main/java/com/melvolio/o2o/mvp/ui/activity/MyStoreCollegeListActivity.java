/*
 * Only supplies the title; the generic list parent does everything else.
 */
package com.melvolio.o2o.mvp.ui.activity;

/**
 * 我的乐学（articleTypes）
 */
public class MyStoreCollegeListActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "我的乐学";
    }
}
