/*
 * Checks that a technician can like and save a goods' share-material video, and that each action
 * writes one server row. The test stores a goods and a material linked to it, then opens the goods
 * detail page and waits for the goods name. It then builds the share-material page from an intent
 * and taps the material's row. It follows that tap to the video page, taps like and then download,
 * and polls the server after each tap.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.GoodsSteps.clickRow;
import static com.melvolio.o2o.GoodsSteps.follow;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;

import android.content.Intent;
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

/** Job 25: a goods' share-material video: like it and save it (goods detail > share materials > video). */
@RunWith(RobolectricTestRunner.class)
public class MaterialVideoActivityTest {

    @Test
    public void likingAndSavingAMaterialAreStored() {
        JSONObject me = TestSupport.loggedInTechnician();
        // The nanoTime suffix keeps the name unique across runs, so the later text lookups can
        // only match this run's goods.
        JSONObject goods = GoodsSteps.goods(1, "带视频的货" + System.nanoTime(), 2, 58);
        JSONObject material = new JSONObject();
        material.put("goodsId", goods.getIntValue("id"));
        material.put("description", "安装演示" + System.nanoTime());
        material.put("videoUrl", "");
        // The material's id is read only after insert returns, so this line relies on the insert
        // filling in the id. That id keys both the material row and the materialCollect lookup
        // below.
        server().insert("material", material).put("materialId", material.getIntValue("id"));

        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        detailIntent.putExtra("GOODS_ID", goods.getIntValue("id"));
        // The detail page is opened and awaited first, so the goods is known to load before the
        // share page is built straight from its intent.
        waitForText(Robolectric.buildActivity(GoodsDetailActivity.class, detailIntent).setup().get(), goods.getString("name"));
        // the intent Navigation.goShareMaterialPage builds (from the goods page's share link)
        Intent shareIntent = new Intent(RuntimeEnvironment.getApplication(), ShareMaterialActivity.class);
        shareIntent.putExtra("goodsId", goods.getIntValue("id"));
        ShareMaterialActivity share = Robolectric.buildActivity(ShareMaterialActivity.class, shareIntent).setup().get();
        clickRow(share, material.getString("description"));
        // follow turns the start request that the row tap recorded into a running video page.
        MaterialVideoActivity video = follow(share, MaterialVideoActivity.class);
        // The price shown comes from the 58 given to GoodsSteps.goods above, so seeing it proves
        // the video page loaded the linked goods.
        waitForText(video, "¥58");

        click(video, R.id.tv_like);
        // The like must store exactly one materialCollect row for this material; the like count on
        // screen is checked only after that row exists.
        waitFor(() -> server().where("materialCollect", "materialId", material.getIntValue("id")).size() == 1);
        TextView likes = (TextView) video.findViewById(R.id.tv_like);
        waitFor(() -> "1".contentEquals(likes.getText()));
        click(video, R.id.tv_download);
        // Saving is checked through a materialShare row keyed by the logged-in user's id, not by
        // the material.
        waitFor(() -> server().where("materialShare", "userId", me.getIntValue("id")).size() == 1);
    }
}
