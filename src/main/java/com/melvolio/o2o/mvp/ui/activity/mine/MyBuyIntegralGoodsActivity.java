/*
 * Shows the user's points exchange records. onCreate builds the page and requests the order list
 * with what 1. onSucceed ignores what and adds one text row per order once isOk accepts the
 * answer.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 兑换记录：the goods the user exchanged points for.
 */
public class MyBuyIntegralGoodsActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("兑换记录");
        send(1, TosUrls.getInstance().getQueryTosIntegralsOrderList(), RequestMethod.GET);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (isOk(entity)) {
            for (Object item : dataArray(entity)) {
                JSONObject order = (JSONObject) item;
                // For example, goodsName "Cup" and integrals 100 give "Cup  100积分  " followed by
                // createTime; a missing integrals field reads as 0.
                addRow(order.getString("goodsName") + "  " + order.getIntValue("integrals") + "积分  " + order.getString("createTime"));
            }
        }
    }
}
