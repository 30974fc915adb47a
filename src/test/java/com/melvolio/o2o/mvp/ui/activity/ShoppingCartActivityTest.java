/*
 * Works the cart through its screens. Goods are created with a stock count and added one at a time
 * from their detail pages. The cart page then raises counts, deletes a row, selects rows and
 * orders. Each add waits for the cart table to gain a row, so every item is stored before the cart
 * page loads. The totals checked are each selected row's count times its unit price.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.GoodsSteps.row;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 29: the cart: goods added from their details, a count changed within the stock, one deleted, the rest ordered. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    private JSONObject goodsInStock(String name, double price, int storeCount) {
        // The nanosecond suffix keeps names unique, since rows on screen are found by the goods
        // name.
        JSONObject g = GoodsSteps.goods(1, name + System.nanoTime(), 0, price);
        g.put("storeCount", storeCount);
        return g;
    }

    /** Opens the goods' detail (the intent Navigation.goGoodsDetailPage builds) and adds it to the cart. */
    private void addFromDetail(JSONObject me, JSONObject goods) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("GOODS_ID", goods.getIntValue("id"));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitForText(detail, goods.getString("name"));
        // Counts the user's cart rows before the tap, so the wait below ends only once this add is
        // stored.
        int rows = server().where("cart", "userId", me.getIntValue("id")).size();
        click(detail, R.id.tv_add_cart);
        waitFor(() -> server().where("cart", "userId", me.getIntValue("id")).size() == rows + 1);
    }

    @Test
    public void addTwoGoodsChangeACountDeleteOneAndOrderTheRest() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject spanner = goodsInStock("扳手", 12.5, 2);
        JSONObject driver = goodsInStock("螺丝刀", 8, 5);
        addFromDetail(me, spanner);
        addFromDetail(me, driver);
        // the intent Navigation.goShoppingCartPage builds
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class)).setup().get();
        waitForText(cart, driver.getString("name"));
        // Nothing is selected yet, so checkout stops with a toast.
        click(cart, R.id.tv_confirm);
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());

        JSONObject spannerRow = server().where("cart", "goodsId", spanner.getIntValue("id")).get(0);
        row(cart, spanner.getString("name")).findViewById(R.id.tv_add).performClick();
        // Waits for the spanner's own cart row to reach 2, which uses up its stock of 2.
        waitFor(() -> spannerRow.getIntValue("goodsNum") == 2);
        waitForText(cart, "2");
        row(cart, spanner.getString("name")).findViewById(R.id.tv_add).performClick();
        // A third unit would exceed the stock of 2, so the tap is refused with a toast.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        row(cart, driver.getString("name")).findViewById(R.id.tv_delete).performClick();
        // The delete counts as done when the server holds one cart row and the driver's name is
        // gone from the screen.
        waitFor(() -> server().where("cart", "userId", me.getIntValue("id")).size() == 1
                && GoodsSteps.text(cart.getWindow().getDecorView(), driver.getString("name")) == null);

        row(cart, spanner.getString("name")).findViewById(R.id.cb_select).performClick();
        // Only the spanner is selected: 2 × 12.5 = 25.
        waitForText(cart, "合计：¥25");
        // No page has been started yet, so the one found after checkout comes from the confirm
        // tap.
        assertNull(shadowOf(cart).getNextStartedActivity());
        click(cart, R.id.tv_confirm);
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        PayActivity pay = GoodsSteps.follow(cart, PayActivity.class);
        JSONObject order = server().find("order", pay.getIntent().getIntExtra("ORDER_ID", 0));
        // The order total matches the 25 shown, and the spanner's stock drops from 2 to 0 as the
        // order takes both units.
        assertEquals(25, order.getBigDecimal("totalAmount").intValue());
        assertEquals(0, spanner.getIntValue("storeCount"));
        assertTrue(server().where("cart", "userId", me.getIntValue("id")).isEmpty());
        TestSupport.settle();
    }

    @Test
    public void quickAddsOnTwoRowsRaiseEachRowsOwnCount() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject[] both = {goodsInStock("扳手", 12.5, 5), goodsInStock("螺丝刀", 8, 5)};
        addFromDetail(me, both[0]);
        addFromDetail(me, both[1]);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class)).setup().get();
        View first = row(cart, both[0].getString("name"));
        View second = row(cart, both[1].getString("name"));
        first.findViewById(R.id.cb_select).performClick();
        second.findViewById(R.id.cb_select).performClick();
        first.findViewById(R.id.tv_add).performClick(); // the second tap before the first answer
        second.findViewById(R.id.tv_add).performClick();
        // Both cart rows must reach 2 on the server, each raised once from 1.
        waitFor(() -> server().where("cart", "userId", me.getIntValue("id")).stream().allMatch(c -> c.getIntValue("goodsNum") == 2));
        TestSupport.drain(); // both answers handled
        for (JSONObject g : both) {
            // Each row must show its own count of 2; the goods name in the message labels a
            // failing row.
            assertEquals(g.getString("name"), "2", ((TextView) row(cart, g.getString("name")).findViewById(R.id.tv_number)).getText().toString());
        }
        // Both rows are selected: 2 × 12.5 + 2 × 8 = 25 + 16 = 41.
        waitForText(cart, "合计：¥41");
    }
}
