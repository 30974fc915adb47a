/*
 * Fetches the cooperation-share data once on create and shows its title, contents and url as three
 * rows through MinePageActivity's addRow. A reply that isOk rejects adds nothing, so the page
 * shows only its title.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 邀请合作：the platform's invitation to partners (title, text, link).
 */
public class InvitingCooperationActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("邀请合作");
        send(1, TosUrls.getInstance().getCooperationShareUrl(), RequestMethod.GET);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (isOk(entity)) {
            JSONObject share = dataObject(entity);
            addRow(share.getString("title"));
            addRow(share.getString("contents"));
            addRow(share.getString("url"));
        }
    }
}
