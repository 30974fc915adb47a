/*
 * Drives three lists opened from the my page against the test server reached through
 * TestSupport.server(): the user's own published goods, favourites and distribution goods. Each
 * test logs in a technician, seeds rows on the server, builds the activity with Robolectric, and
 * then checks what the list shows or that a tap changes the server's row. Goods names carry a
 * System.nanoTime() suffix, so a row found by name is one this test made.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import static com.melvolio.o2o.GoodsSteps.clickRow;
import static com.melvolio.o2o.GoodsSteps.follow;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.DistributionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 23: my published goods, my collection and my distribution goods (the lists the my page opens). */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsListsTest {

    @Test
    public void mySecondHandListShowsOnlyMineTakesOneOffSaleAndOpensIt() {
        JSONObject me = TestSupport.loggedInTechnician();
        // One tag is shared by all three goods, so the two that must stay hidden can also be
        // looked up by their exact names.
        String tag = String.valueOf(System.nanoTime());
        // Only this goods row, owned by the logged-in user and with third argument 1, should be
        // listed: the same owner's row with 0 and user 1's row with 1 must not appear.
        JSONObject mine = GoodsSteps.goods(me.getIntValue("id"), "我的二手" + tag, 1, 50);
        mine.put("storeCount", 3);
        GoodsSteps.goods(me.getIntValue("id"), "我的新品" + tag, 0, 60);
        GoodsSteps.goods(1, "别人的二手" + tag, 1, 70);

        MyIssueSecondHandActivity page = Robolectric.buildActivity(MyIssueSecondHandActivity.class).setup().get();
        View row = GoodsSteps.row(page, mine.getString("name"));
        // reveal returns null when no view shows that text, so these two checks prove the list is
        // narrowed both to the owner and by the third argument.
        assertNull(GoodsSteps.reveal(page.getWindow().getDecorView(), "我的新品" + tag));
        assertNull(GoodsSteps.reveal(page.getWindow().getDecorView(), "别人的二手" + tag));
        // mine is read again on every poll, so the take-off request must change this very server
        // object before isSale reads 0.
        row.findViewById(R.id.tv_issue_goods_putAway).performClick();
        waitFor(() -> mine.getIntValue("isSale") == 0);

        // The row still opens after going off sale.
        clickRow(page, mine.getString("name"));
        follow(page, GoodsDetailActivity.class); // only recycling goods (5, 6) open the demand page
    }

    @Test
    public void myCollectionOpensACollectedGoodsAndRemovesIt() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject goods = GoodsSteps.goods(1, "收藏的货" + System.nanoTime(), 0, 9);
        JSONObject fav = new JSONObject();
        fav.put("userId", me.getIntValue("id"));
        fav.put("goodsId", goods.getIntValue("id"));
        // The favourite is inserted straight into the server, and fav.getIntValue("id") at the end
        // relies on insert having put the new id into this object.
        server().insert("favourite", fav);
        MyCollectActivity page = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // The list fills asynchronously, so the test waits for a clickable item_layout before
        // tapping it.
        waitFor(() -> GoodsSteps.clickable(root, R.id.item_layout) != null);
        GoodsSteps.clickable(root, R.id.item_layout).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        // getIntExtra falls back to 0 when GOODS_ID is missing, so a missing extra fails the
        // comparison.
        assertEquals(goods.getIntValue("id"), detail.getIntExtra("GOODS_ID", 0));

        GoodsSteps.clickable(root, R.id.tv_goods_delete).performClick();
        // Success means the favourite row is gone from the server, not just from the screen.
        waitFor(() -> server().find("favourite", fav.getIntValue("id")) == null);
    }

    @Test
    public void myDistributionGoodsCanBeRemoved() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject goods = GoodsSteps.goods(1, "分销的货" + System.nanoTime(), 0, 19);
        JSONObject d = new JSONObject();
        d.put("userId", me.getIntValue("id"));
        d.put("goodsId", goods.getIntValue("id"));
        server().insert("distribute", d);
        DistributionActivity page = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        // row finds the entry by goods name, and its tv_delete button must delete the matching
        // distribute row on the server.
        GoodsSteps.row(page, goods.getString("name")).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> server().find("distribute", d.getIntValue("id")) == null);
    }
}
