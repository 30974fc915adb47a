/*
 * Fetches the passed courses with one GET request and appends one row per record, with the subject
 * name and creation time separated by two spaces.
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
 * 我的证书：the courses whose exam the user passed.
 */
public class MyCertificateActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("我的证书");
        // Request code 1 is the only one this page sends, so onSucceed does not need to check
        // what.
        send(1, TosUrls.getInstance().getMyCertificateUrl(), RequestMethod.GET);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Nothing is added unless the answer is OK.
        if (isOk(entity)) {
            for (Object item : dataArray(entity)) {
                // Each array element is cast to a JSONObject, so every element must be an object.
                JSONObject record = (JSONObject) item;
                addRow(record.getString("subjectName") + "  " + record.getString("createTime"));
            }
        }
    }
}
