package com.melvolio.o2o.mvp.ui.activity;

/**
 * 天天乐宝
 */
public class TreasureActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "天天乐宝";
    }
}
