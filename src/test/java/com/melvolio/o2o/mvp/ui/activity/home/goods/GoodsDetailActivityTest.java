package com.melvolio.o2o.mvp.ui.activity.home.goods;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.activity.order.ConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: goods detail (a plain page now): shows the goods, collects it, goes on to the order. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private GoodsDetailActivity open(JSONObject goods) {
        // the intent Navigation.goGoodsDetailPage builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("GOODS_ID", goods.getIntValue("id"));
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitForText(page, goods.getString("name"));
        return page;
    }

    @Test
    public void showsTheGoodsCollectsItAndGoesOnToConfirmTheOrder() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject goods = GoodsSteps.goods(me.getIntValue("id"), "压力表" + System.nanoTime(), 0, 88);
        GoodsDetailActivity page = open(goods);
        waitForText(page, "¥88");
        TextView collect = (TextView) page.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());

        click(page, R.id.tv_collect);
        waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals(1, server().where("favourite", "goodsId", goods.getIntValue("id")).size());
        click(page, R.id.tv_collect);
        waitFor(() -> "收藏".contentEquals(collect.getText()));
        assertTrue(server().where("favourite", "goodsId", goods.getIntValue("id")).isEmpty());

        click(page, R.id.tv_buy);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(goods.getIntValue("id"), next.getIntExtra("goodsId", 0));
    }

    @Test
    public void aGuestWhoCollectsIsSentToLoginAndNothingIsStored() {
        JSONObject goods = GoodsSteps.goods(1, "万用表" + System.nanoTime(), 0, 20);
        GoodsDetailActivity page = open(goods);
        click(page, R.id.tv_collect);
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        TestSupport.settle();
        assertTrue(server().where("favourite", "goodsId", goods.getIntValue("id")).isEmpty());
    }
}
