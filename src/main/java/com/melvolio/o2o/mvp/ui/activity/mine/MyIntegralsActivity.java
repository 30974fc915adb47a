/*
 * Points page. onCreate shows the point count held in TosUserInfo and a 兑换记录 button, then requests
 * the exchangeable goods. onSucceed adds one tappable row per goods item below the button. onClick
 * opens MyBuyIntegralGoodsActivity for the button and leaves other views to the base back
 * handling.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 我的积分：the user's points, the goods they can be exchanged for (tap for the goods) and the
 * exchanges made.
 */
public class MyIntegralsActivity extends MinePageActivity {
    private Button mOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("我的积分");
        // Read once from the cached user info; the goods request does not refresh it.
        addRow("我的积分：" + TosUserInfo.getInstance().getIntegrals());
        mOrders = addButton("兑换记录");
        send(1, TosUrls.getInstance().getQueryTosIntegralsGoodsList(), RequestMethod.GET);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (isOk(entity)) {
            for (Object item : dataArray(entity)) {
                final JSONObject goods = (JSONObject) item;
                // addRow returns the TextView, so the row itself becomes the click target. goods
                // is final so the listener can read its id at tap time; for example, id 7 opens
                // the detail for goods 7.
                addRow(goods.getString("name") + "  " + goods.getIntValue("serverNeededIntegrals") + "积分").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigation.goIntegralsGoodsDetail(MyIntegralsActivity.this, goods.getIntValue("id"));
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Identity check against the stored button; goods rows have their own listeners and never
        // reach this method.
        if (v == mOrders) {
            Navigation.goPage(this, MyBuyIntegralGoodsActivity.class);
        } else {
            super.onClick(v);
        }
    }
}
