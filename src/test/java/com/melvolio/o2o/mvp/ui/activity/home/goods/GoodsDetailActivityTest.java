/*
 * Covers the goods detail screen against the test server. It checks rendering of name and price,
 * toggling the favourite both ways, handing the goods id on to order confirmation, and sending a
 * guest to login. It also walks the full buy-now path through a chosen spec, order confirmation
 * and two payment attempts. Later screens are built from the intents earlier screens started, and
 * assertions read both views and server rows, so each step relies on the previous one having
 * settled.
 */
package com.melvolio.o2o.mvp.ui.activity.home.goods;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.GoodsSourceActivity;
import com.melvolio.o2o.mvp.ui.activity.PayActivity;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.activity.order.ConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 17: goods detail: shows the goods, collects it, goes on to the order; buy now with a spec, confirm and pay. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * Builds the detail screen for a goods row by its id and returns only once the name is drawn,
     * so callers can read other fields straight away.
     */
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
        // The goods belong to the logged-in technician, with type 0 and price 88, which the page
        // must render as "¥88".
        JSONObject goods = GoodsSteps.goods(me.getIntValue("id"), "压力表" + System.nanoTime(), 0, 88);
        GoodsDetailActivity page = open(goods);
        waitForText(page, "¥88");
        TextView collect = (TextView) page.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());

        click(page, R.id.tv_collect);
        // The label flips only after the server answers, so the test waits before counting
        // favourite rows for this goods id. There is one row after the first tap and none after
        // the second.
        waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals(1, server().where("favourite", "goodsId", goods.getIntValue("id")).size());
        click(page, R.id.tv_collect);
        waitFor(() -> "收藏".contentEquals(collect.getText()));
        assertTrue(server().where("favourite", "goodsId", goods.getIntValue("id")).isEmpty());

        click(page, R.id.tv_buy);
        // The buy tap on goods with no specs starts ConfirmOrderActivity directly, carrying the
        // goods id under "goodsId".
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(goods.getIntValue("id"), next.getIntExtra("goodsId", 0));
    }

    @Test
    public void aGuestWhoCollectsIsSentToLoginAndNothingIsStored() {
        JSONObject goods = GoodsSteps.goods(1, "万用表" + System.nanoTime(), 0, 20);
        GoodsDetailActivity page = open(goods);
        click(page, R.id.tv_collect);
        // With no one logged in, the collect tap starts LoginActivity instead. settle lets any
        // request that did go out finish, so the empty favourite table shows nothing was stored.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        TestSupport.settle();
        assertTrue(server().where("favourite", "goodsId", goods.getIntValue("id")).isEmpty());
    }

    @Test
    public void buyNowWithAChosenSpecOrdersAtItsPriceThatAlipayLeavesUnpaidAndTheBalancePays() {
        JSONObject me = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        // The balance is set before login so the balance payment has 500 to draw on. 500 minus 229
        // leaves the 271 checked at the end.
        me.put("balance", "500.00");
        GoodsSteps.logIn(me);
        // Emptying the table leaves the new goods as the only row, so the mall's first page must
        // list it.
        server().table("goods").clear(); // the mall lists the oldest goods first, 10 a page
        JSONObject goods = GoodsSteps.goods(1, "电钻" + System.nanoTime(), 0, 199);
        // Two specs priced 219 and 229 with five in stock each. The base price of 199 is shown
        // until a spec is chosen.
        GoodsSteps.spec(goods, "颜色:红色 功率:800W", 219, 5);
        JSONObject blue = GoodsSteps.spec(goods, "颜色:蓝色 功率:800W", 229, 5);
        GoodsSourceActivity mall = GoodsSteps.mallFromHome();
        GoodsSteps.clickRow(mall, goods.getString("name"));
        GoodsDetailActivity detail = GoodsSteps.follow(mall, GoodsDetailActivity.class);
        waitForText(detail, "¥199");
        click(detail, R.id.tv_buy);
        // Buying before choosing a spec only raises the toast and keeps the test on the detail
        // screen.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        ((View) waitForText(detail, "蓝色").getParent()).performClick();
        ((View) waitForText(detail, "800W").getParent()).performClick();
        // Tapping blue and 800W selects the 229 spec, and the shown price switches from ¥199 to
        // ¥229.
        waitForText(detail, "¥229");

        click(detail, R.id.tv_buy);
        ConfirmOrderActivity confirm = GoodsSteps.follow(detail, ConfirmOrderActivity.class);
        waitForText(confirm, "颜色:蓝色 功率:800W");
        waitForText(confirm, "合计：¥229");
        click(confirm, R.id.tv_confirm);
        waitFor(confirm::isFinishing);
        PayActivity pay = GoodsSteps.follow(confirm, PayActivity.class);
        JSONObject order = server().find("order", pay.getIntent().getIntExtra("ORDER_ID", 0));
        // By the time the pay screen opens, the blue spec's stock has dropped from 5 to 4 for the
        // one unit ordered.
        assertEquals(4, blue.getIntValue("storeCount"));
        waitFor(() -> "¥229".contentEquals(((TextView) pay.findViewById(R.id.tvAmount)).getText()));

        click(pay, R.id.rl_aliPay);
        click(pay, R.id.tv_pay);
        TestSupport.settle();
        // The Alipay attempt leaves the order at status 1, unpaid.
        assertEquals(1, order.getIntValue("orderStatus"));
        click(pay, R.id.rl_balPay);
        click(pay, R.id.tv_pay);
        // Balance payment asks for the account password in a dialog. "secret1" is the password the
        // user registered with.
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_password)).setText("secret1");
        password.findViewById(R.id.tv_confirm).performClick();
        waitFor(pay::isFinishing);
        // After the password is accepted, the pay screen closes. The order must reach status 2
        // with the spec's price of 229 and its key name stored.
        assertEquals(2, order.getIntValue("orderStatus"));
        assertEquals(229, order.getBigDecimal("paymentAmount").intValue());
        assertEquals("颜色:蓝色 功率:800W", order.getString("keyName"));
        assertEquals(271, server().find("user", me.getIntValue("id")).getBigDecimal("balance").intValue());
    }
}
