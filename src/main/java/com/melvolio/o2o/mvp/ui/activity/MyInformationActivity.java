package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

/**
 * 完善信息：the certified partner's extra information as the server holds it.
 */
public class MyInformationActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("完善信息");
        send(1, TosUrls.getInstance().getMyInformationStatusUrl(), RequestMethod.GET);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (isOk(entity)) {
            for (Map.Entry<String, Object> item : dataObject(entity).entrySet()) {
                addRow(item.getKey() + "：" + item.getValue());
            }
        }
    }
}
