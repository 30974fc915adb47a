package com.melvolio.o2o.mvp.ui.activity;

/**
 * 乐宝频道（typeId）
 */
public class TreasureListByTypeActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "乐宝频道";
    }
}
