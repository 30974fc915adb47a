package com.melvolio.o2o.mvp.ui.activity;

/**
 * 发布分享素材
 */
public class PublishMaterialActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "发布素材";
    }
}
