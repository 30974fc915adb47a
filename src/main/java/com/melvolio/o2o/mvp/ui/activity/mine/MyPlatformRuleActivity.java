/*
 * Platform-rules page: sets the title and loads Api.HELP_CENTER into a web view in the body, with
 * the base page's JavaScript bridge attached.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.os.Bundle;

import com.melvolio.o2o.mvp.model.api.Api;

/**
 * 平台规则 / 帮助中心 page.
 */
public class MyPlatformRuleActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("平台规则");
        showWeb(Api.HELP_CENTER);
    }
}
