/*
 * Robolectric tests that host HomeFragment in a bare FragmentActivity and drive it by clicks. Each
 * test first logs in a technician and seeds goods through TestSupport and GoodsSteps. Only then
 * does it call openHome, so the page's first requests already see that data. The tests check which
 * screen each click starts and with which extras. One test instead checks the preference records
 * written back to the user's server entry.
 */
package com.melvolio.o2o.mvp.ui.fragment.home;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.GoodsSteps.clickRow;
import static com.melvolio.o2o.GoodsSteps.follow;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsCategorySecondActivity;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.PreferencesSettingActivity;
import com.melvolio.o2o.mvp.ui.activity.order.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 13 and 72: the old home (which no screen opens in this version, so it is hosted in a plain activity) and its preferences. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void letAnswersLand() {
        // Lets answers still pending for this test's screens arrive now, so they are not handled
        // while the next test runs.
        TestSupport.settle();
    }

    private FragmentActivity openHome() {
        // setup() runs create, start and resume first. commitNow adds the fragment at once, so its
        // views exist when this method returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        return host;
    }

    @Test
    public void oldHomeShowsTheServersGoodsAndItsShortcuts() {
        TestSupport.loggedInTechnician();
        // The nanoTime suffix makes the name unique, so clickRow below matches only this test's
        // goods, not rows another test left on the server.
        JSONObject g = GoodsSteps.goods(1, "首页电钻" + System.nanoTime(), 1, 88);
        // the operator's flash sale, begun an hour ago, ending in an hour
        JSONObject sale = GoodsSteps.goods(1, "秒杀电钻", 2, 66);
        sale.put("activity", "buyLimit");
        sale.put("storeCount", 5);
        // Both dates use the same pattern, one hour (3600000 ms) before and after now, so the sale
        // is running when the page loads.
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sale.put("startDate", time.format(System.currentTimeMillis() - 3600000L));
        sale.put("endDate", time.format(System.currentTimeMillis() + 3600000L));
        FragmentActivity home = openHome();
        // The countdown runs to endDate, which is an hour after seeding. A few hundred
        // milliseconds later it reads 00:59:59, so waiting for the "00:59:" prefix proves the sale
        // loaded and its timer ticks. It would fail only if more than a minute passed.
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_time)).getText().toString().startsWith("距离结束 00:59:"));
        // The buy button belongs to the sale entry, so the order screen must receive the sale's
        // id, not the plain goods' id.
        click(home, R.id.tv_buy);
        assertEquals(sale.getIntValue("id"), follow(home, ConfirmOrderActivity.class).getIntent().getIntExtra("goodsId", 0));
        clickRow(home, g.getString("name"));
        GoodsDetailActivity detail = follow(home, GoodsDetailActivity.class);
        assertEquals(g.getIntValue("id"), detail.getIntent().getIntExtra("GOODS_ID", 0));

        // reveal brings the shortcut into view. The click goes through performClick, and follow
        // then picks up the screen it starts.
        GoodsSteps.reveal(home.getWindow().getDecorView(), "商品").performClick(); // back up at the list head
        GoodsCategorySecondActivity goods = follow(home, GoodsCategorySecondActivity.class);
        // The goods shortcut opens the category screen with TYPE 2.
        assertEquals(2, goods.getIntent().getIntExtra("TYPE", 0));
    }

    @Test
    public void goodsWithFourImagesIsListedWithoutACrash() {
        TestSupport.loggedInTechnician();
        JSONObject g = GoodsSteps.goods(1, "四图电钻" + System.nanoTime(), 1, 88);
        // Four comma-separated image URLs. The test passes as soon as the name shows, meaning the
        // row bound these images without throwing.
        g.put("images", "u1,u2,u3,u4");
        GoodsSteps.waitForText(openHome(), g.getString("name"));
    }

    @Test
    public void preferencesAreTickedAndSavedToTheServer() {
        // me is the user record the server holds. Saving preferences updates it, which is what the
        // asserts at the end read.
        JSONObject me = TestSupport.loggedInTechnician();
        FragmentActivity home = openHome();
        click(home, R.id.iv_setting);
        PreferencesSettingActivity prefs = follow(home, PreferencesSettingActivity.class);
        // Tags load asynchronously, so the test waits for the tag text. It then clicks the text's
        // parent, the view that toggles the tag.
        waitFor(() -> GoodsSteps.text(prefs.findViewById(R.id.fl_second_hand), "维修工具") != null);
        ((android.view.View) GoodsSteps.text(prefs.findViewById(R.id.fl_second_hand), "维修工具").getParent()).performClick();
        ((android.view.View) GoodsSteps.text(prefs.findViewById(R.id.fl_service), "维修工具").getParent()).performClick();
        click(prefs, R.id.tv_action_submit);
        // The screen finishing is the sign that the save request was answered.
        waitFor(prefs::isFinishing);

        // Index 0 of the saved list is the second-hand group and index 3 the service group. Each
        // records the ticked tag's id, 2, in typeIdStr.
        JSONObject secondHand = me.getJSONArray("preferences").getJSONObject(0);
        assertEquals("1", secondHand.getString("catagoryType"));
        assertEquals("2", secondHand.getString("typeIdStr"));
        JSONObject service = me.getJSONArray("preferences").getJSONObject(3);
        assertEquals("56", service.getString("catagoryType"));
        assertEquals("2", service.getString("typeIdStr"));
    }
}
