package com.melvolio.o2o.mvp.ui.activity;

/**
 * 资讯文章直播（articleId，screenType 1横屏 2竖屏）
 */
public class CommunityLiveActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "直播";
    }
}
