package com.melvolio.o2o.mvp.ui.activity;

/**
 * 资讯文章播放（articleId）
 */
public class CommunityPlayActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "直播回看";
    }
}
