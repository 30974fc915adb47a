/*
 * Only the page title is set; everything else comes from SimpleListActivity.
 */
package com.melvolio.o2o.mvp.ui.activity;

/**
 * 关注商家、服务商公众号
 */
public class FollowAccountActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "关注公众号";
    }
}
