/*
 * Checks the scene-photo upload started from the technician's order list. A repair order is
 * inserted straight into the test server for this technician, RepairOrderFragment is hosted in a
 * bare FragmentActivity, and its 在现场 button starts UploadSceneActivity, which is built from that
 * intent. pickInto opens the picker from a grid cell and uses the server's upload count to know
 * when each upload has landed. The test then finishes the form and reads the images and status the
 * order ends with.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;
import com.melvolio.o2o.mvp.ui.fragment.RepairOrderFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * Job 53: the old scene-photo upload, opened by "在现场" on a taken repair order in the technician's order list
 * (RepairOrderFragment, which no screen opens in this version, so it is hosted in a plain activity).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadSceneActivityTest {

    @After
    public void letAnswersLand() {
        // Lets answers still in flight land here rather than in the next test.
        TestSupport.settle();
    }

    /** Picks the gallery picture in the photo picker that the cell opens, and waits for its upload. */
    private void pickInto(UploadSceneActivity upload, View cell, int uploadsBefore) {
        // The click only posts the picker start; idling the main looper runs it so forResult finds
        // a PhotoPickerActivity to answer, with an empty callback since nothing in the picker is
        // changed.
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GoodsSteps.forResult(upload, PhotoPickerActivity.class, picker -> { });
        // uploadsBefore is the count before this pick, so the wait ends only on this pick's own
        // upload.
        waitFor(() -> server().uploads.size() > uploadsBefore);
    }

    @Test
    public void onSiteOrderUploadsItsScenePhotosFromTheOrderList() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject order = new JSONObject();
        order.put("userId", 1);
        // sellerUserId is this technician, which lets the order appear in the technician's list;
        // orderSn gets a nanoTime suffix to stay unique.
        order.put("sellerUserId", me.getIntValue("id"));
        order.put("orderStatus", 8);
        order.put("goodsType", 4);
        order.put("totalAmount", 80);
        order.put("shippingPrice", 0);
        order.put("orderSn", "RO" + System.nanoTime());
        order.put("orderGoodsDetail", JSONObject.parseObject("{goodsId:1,goodsName:'空调维修',num:1,price:80}"));
        // The assertions at the end read this same order object.
        server().insert("order", order);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow builds the fragment's view at once, so the wait below can search the decor
        // view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RepairOrderFragment()).commitNow();
        // The 在现场 button appears only after the order list loads.
        waitFor(() -> GoodsSteps.text(host.getWindow().getDecorView(), "在现场") != null);
        GoodsSteps.text(host.getWindow().getDecorView(), "在现场").performClick();
        // The click may start the activity later, so the test polls before taking the intent.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent asked = shadowOf(host).getNextStartedActivity();
        assertEquals(UploadSceneActivity.class.getName(), asked.getComponent().getClassName());
        UploadSceneActivity upload = Robolectric.buildActivity(UploadSceneActivity.class, asked).setup().get();

        MyTab.galleryPicture("scene photo");
        // Baseline upload count; the second pick waits for one more than this, since the first
        // pick's upload is already counted.
        int files = server().uploads.size();
        pickInto(upload, ((GridView) upload.findViewById(R.id.gv_picture_1)).getChildAt(0), files);
        // In the second grid the click goes to the cell's iv_image rather than to the cell itself.
        pickInto(upload, ((GridView) upload.findViewById(R.id.gv_picture_2)).getChildAt(0).findViewById(R.id.iv_image), files + 1);
        TextView finish = (TextView) upload.findViewById(R.id.tv_finish);
        waitFor(finish::isClickable);
        finish.performClick();
        waitFor(upload::isFinishing);

        // Finishing stores the two uploaded pictures as one comma-joined images string and leaves
        // the order at orderStatus 2.
        assertEquals(2, order.getString("images").split(",").length);
        assertEquals(2, order.getIntValue("orderStatus"));
    }
}
