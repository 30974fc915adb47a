package com.melvolio.o2o.mvp.ui.activity;

/**
 * 乐宝详情（treasureId）
 */
public class TreasureDetailActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "乐宝详情";
    }
}
