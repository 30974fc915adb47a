/*
 * Covers the goods mall reached from the home tab. Each test seeds goods, and for some a cart row,
 * on the test server. It then opens the mall through GoodsSteps.mallFromHome and takes each
 * activity a click started with follow. goodsInCart logs a technician in, so the cart-page test
 * runs with a session, while the guest test seeds nothing and sets up no login. Goods names end in
 * nanoTime, so a search or a row lookup by text cannot match goods from another test.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.GoodsSteps.clickRow;
import static com.melvolio.o2o.GoodsSteps.follow;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs: browse the goods mall from the home tab (15), its special offers, and open the shopping cart from it (29). */
@RunWith(RobolectricTestRunner.class)
public class GoodsSourceActivityTest {

    private GoodsSourceActivity openMallFromHome() {
        return GoodsSteps.mallFromHome();
    }

    /** One goods on sale and one cart row for it, of a logged-in technician. */
    private JSONObject goodsInCart() {
        JSONObject me = TestSupport.loggedInTechnician();
        // Goods owned by the technician at 39.9, the price the detail and cart pages are expected
        // to show.
        JSONObject g = GoodsSteps.goods(me.getIntValue("id"), "商城扳手" + System.nanoTime(), 0, 39.9);
        JSONObject cart = new JSONObject();
        cart.put("userId", me.getIntValue("id"));
        cart.put("goodsId", g.getIntValue("id"));
        cart.put("goodsName", g.getString("name"));
        // A quantity of 2, which the cart page is expected to show.
        cart.put("goodsNum", 2);
        cart.put("price", 39.9);
        // Inserted straight into the server's cart table, before the mall opens and asks for the
        // count.
        server().insert("cart", cart);
        return g;
    }

    @Test
    public void mallFromHomeShowsGoodsOnSaleAndCartCountAndOpensGoodsDetail() {
        server().table("goods").clear(); // the mall lists the oldest goods first, 10 a page
        JSONObject g = goodsInCart();
        GoodsSourceActivity mall = openMallFromHome();
        waitForText(mall, g.getString("name"));
        TextView badge = (TextView) mall.findViewById(R.id.tv_shopping_cart);
        // The badge appears only after the cart count arrives. It reads 1 for one cart row holding
        // 2 pieces, so it counts rows, not pieces.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        clickRow(mall, g.getString("name"));
        GoodsDetailActivity detail = follow(mall, GoodsDetailActivity.class);
        waitForText(detail, "¥39.9");
    }

    @Test
    public void mallShowsASpecialOfferAndOpensIt() {
        JSONObject g = GoodsSteps.goods(1, "特价焊枪" + System.nanoTime(), 2, 59);
        // An original price of 99 beside the sale price of 59; the mall is expected to show ¥99
        // for this offer.
        g.put("activity", "special");
        g.put("originalPrice", 99);
        GoodsSourceActivity mall = openMallFromHome();
        waitForText(mall, "¥99");
        clickRow(mall, g.getString("name"));
        GoodsDetailActivity detail = follow(mall, GoodsDetailActivity.class);
        // The detail is opened for the tapped goods through its id in the GOODS_ID extra.
        assertEquals(g.getIntValue("id"), detail.getIntent().getIntExtra("GOODS_ID", 0));
    }

    @Test
    public void cartIconOpensTheShoppingCartWithItsGoods() {
        JSONObject g = goodsInCart();
        GoodsSourceActivity mall = openMallFromHome();
        click(mall, R.id.iv_shopping_cart);
        ShoppingCartActivity cartPage = follow(mall, ShoppingCartActivity.class);
        waitForText(cartPage, g.getString("name"));
        waitForText(cartPage, "¥39.9");
        // 2 is the cart row's quantity.
        waitForText(cartPage, "2");
    }

    @Test
    public void aGuestTappingTheCartIsSentToLogin() {
        GoodsSourceActivity mall = openMallFromHome();
        click(mall, R.id.iv_shopping_cart);
        // No login is set up in this test, so the cart icon starts LoginActivity instead of the
        // cart.
        Intent next = shadowOf(mall).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mallSearchFindsMallGoodsByNameAndOpensOne() {
        JSONObject g = GoodsSteps.goods(1, "搜索电钻" + System.nanoTime(), 2, 199);
        GoodsSteps.goods(1, "别的货" + System.nanoTime(), 2, 5);
        GoodsSourceActivity mall = openMallFromHome();
        click(mall, R.id.tv_search);
        SearchGoodsActivity search = follow(mall, SearchGoodsActivity.class);
        EditText input = (EditText) search.findViewById(R.id.et_input);
        // Six characters are the four-character name plus the first two digits of its nanoTime
        // suffix, which the other goods' name does not contain.
        input.setText(g.getString("name").substring(0, 6));
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, g.getString("name"));
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rv_list);
        // Only the matching goods is listed, not the other one seeded above.
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(search, g.getString("name"));
        follow(search, GoodsDetailActivity.class);
    }
}
