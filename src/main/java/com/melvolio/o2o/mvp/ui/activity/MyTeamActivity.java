/*
 * Shows the team members as rows, each with nickname and phone, loaded by one GET request, and
 * puts a button above the request flow that opens the team assessment page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 我的团队：the members of the user's team, and the team assessment.
 */
public class MyTeamActivity extends MinePageActivity {
    private Button mCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("我的团队");
        // The button is made before the request goes out, so it exists whatever the answer is.
        mCheck = addButton("团队考核");
        send(1, TosUrls.getInstance().getTeamListUrl(), RequestMethod.GET);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (isOk(entity)) {
            for (Object item : dataArray(entity)) {
                // Each element is cast to a JSONObject, so the array must hold objects.
                JSONObject member = (JSONObject) item;
                addRow(member.getString("nickname") + "  " + member.getString("mphone"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The button is matched by reference; every other click goes on to the parent.
        if (v == mCheck) {
            Navigation.goTeamCheckPage(this);
        } else {
            super.onClick(v);
        }
    }
}
