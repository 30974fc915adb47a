package com.melvolio.o2o.mvp.ui.activity;

/**
 * 推荐方案详情（planId）。
 */
public class SceneRecommendDetailActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "方案详情";
    }
}
