/*
 * Shows the inherited MinePageActivity page, titled by the "title" extra, and loads a web page for
 * one repair setting into it.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.model.api.Api;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 维修设置详情：the repair-setting page for extra "repairSettingId", titled by extra "title".
 */
public class RepairTypeSettingDetailActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage(getIntent().getStringExtra("title"));
        // The query carries the setting id (0 if the extra is missing) and the current user's id
        // and token, e.g. repairSettingId 5 gives ?id=5&uid=<id>&token=<token>.
        showWeb(Api.repairSettingDetail + "?id=" + getIntent().getIntExtra("repairSettingId", 0)
                + "&uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken());
    }
}
