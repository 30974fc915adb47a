/*
 * Shows the team performance web page inside the shared mine-page screen, passing the current
 * user's id and token as query parameters.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.model.api.Api;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 团队考核：the team performance page.
 */
public class TeamCheckActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("团队考核");
        showWeb(Api.teamPerformance + "?uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken());
    }
}
