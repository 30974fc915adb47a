/*
 * Loads the deposit record list once on create and shows it through a new DepositRecordAdapter.
 * Nothing reloads it while the page stays open.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.DepositRecordAdapter;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.DepositRecordBean;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 保证金账单：deposit payments and withdrawals, shown by DepositRecordAdapter.
 */
public class DepositRecordActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("保证金记录");
        send(1, TosUrls.getInstance().getDepositRecordUrl(), RequestMethod.GET);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (isOk(entity)) {
            showList(new DepositRecordAdapter(R.layout.item_deposit_record,
                    JSON.parseArray(dataArray(entity).toJSONString(), DepositRecordBean.class)));
        }
    }
}
