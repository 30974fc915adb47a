/*
 * Tests removing a goods from the logged-in technician's collection. It seeds two goods and a
 * favourite row for each, then opens the collection page from a plain intent. It taps cancel on
 * one goods and expects three results: that goods vanishes from the screen, the server keeps
 * exactly one favourite for the user, and the other goods is still listed.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.GoodsSteps.row;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: my collection; a collected goods is removed from it. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Test
    public void aRemovedGoodsLeavesTheCollection() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject kept = GoodsSteps.goods(1, "收藏的钳子" + System.nanoTime(), 0, 15);
        JSONObject removed = GoodsSteps.goods(1, "收藏的锤子" + System.nanoTime(), 0, 25);
        // One favourite row per goods, holding the user's id and the goods' id.
        for (JSONObject g : new JSONObject[]{kept, removed}) {
            JSONObject fav = new JSONObject();
            fav.put("userId", me.getIntValue("id"));
            fav.put("goodsId", g.getIntValue("id"));
            server().insert("favourite", fav);
        }
        // the intent Navigation.isLoginAndGoPage builds from the my tab's "我的收藏"
        CollectActivity page = Robolectric.buildActivity(CollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class)).setup().get();
        GoodsSteps.waitForText(page, kept.getString("name"));
        row(page, removed.getString("name")).findViewById(R.id.tv_cancel_collect).performClick();
        // The wait ends once reveal finds nothing for the removed name anywhere under the window's
        // decor view.
        waitFor(() -> GoodsSteps.reveal(page.getWindow().getDecorView(), removed.getString("name")) == null);
        waitFor(() -> server().where("favourite", "userId", me.getIntValue("id")).size() == 1);
        // The kept goods is checked again after the removal so that a cancel emptying the whole
        // list would fail.
        GoodsSteps.waitForText(page, kept.getString("name"));
    }
}
