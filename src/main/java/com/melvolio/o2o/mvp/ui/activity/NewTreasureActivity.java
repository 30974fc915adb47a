package com.melvolio.o2o.mvp.ui.activity;

/**
 * 新品乐宝
 */
public class NewTreasureActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "新品乐宝";
    }
}
