/*
 * Lists the partner's name, id, phone and service city as plain rows, read from the cached user
 * once when the page is created.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 我的工牌：the certified partner's work card.
 */
public class MyCardActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("我的工牌");
        // One lookup of the singleton serves all four rows.
        TosUserInfo user = TosUserInfo.getInstance();
        addRow("姓名：" + user.getNickname());
        addRow("工号：" + user.getId());
        addRow("电话：" + user.getMphone());
        addRow("服务城市：" + user.getServerCityName());
    }
}
