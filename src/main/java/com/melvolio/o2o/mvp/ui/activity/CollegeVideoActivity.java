package com.melvolio.o2o.mvp.ui.activity;

/**
 * 乐学视频
 */
public class CollegeVideoActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "乐学视频";
    }
}
