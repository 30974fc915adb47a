/*
 * Loads one points-exchange item by its integralsGoodsId extra and, on success, writes its name
 * and needed points as rows and adds an exchange button. Pressing that button opens
 * BuyIntegralsGoodsPopWindow at the bottom of the window with the loaded item, so the exchange
 * itself happens in that pop-up.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.mine.TosIntegralsGoods;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.mvp.ui.popwindow.BuyIntegralsGoodsPopWindow;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * Points goods "integralsGoodsId": what it is, what it costs, and the exchange form.
 */
public class IntegralsGoodsDetailActivity extends MinePageActivity {
    private Button mBuy;
    /**
     * Set on the same successful reply that creates mBuy, so the button never exists without an
     * item to pass.
     */
    private TosIntegralsGoods mGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("积分商品");
        send(1, TosUrls.getInstance().getQueryTosIntegralsGoodsInfo(), RequestMethod.GET,
                "integralsGoodsId", getIntent().getIntExtra("integralsGoodsId", 0));
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // A failed or empty reply adds no rows and no button.
        if (isOk(entity) && entity.data != null) {
            JSONObject goods = dataObject(entity);
            mGoods = goods.toJavaObject(TosIntegralsGoods.class);
            addRow(goods.getString("name"));
            addRow("所需积分：" + mGoods.getServerNeededIntegrals());
            mBuy = addButton("立即兑换");
        }
    }

    @Override
    public void onClick(View v) {
        // Compared by reference with the button that addButton returned.
        if (v == mBuy) {
            BuyIntegralsGoodsPopWindow popWindow = BuyIntegralsGoodsPopWindow.newInstance(this);
            popWindow.setIntegralsGoods(mGoods);
            popWindow.showAtBottom(getWindow().getDecorView());
        } else {
            super.onClick(v);
        }
    }
}
