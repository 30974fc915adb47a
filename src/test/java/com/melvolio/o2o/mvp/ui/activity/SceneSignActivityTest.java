/*
 * Drives an on-site sign-in of a repair order the way a user would. Each test builds a departed
 * order, opens its detail page and follows the second button into SceneSignActivity. The main path
 * picks one gallery file into each of the two photo lists, waits for each upload toast, saves, and
 * reads the stored order back. The other path saves with nothing picked and checks that the order
 * is unchanged.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.button;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.pickInto;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.luck.picture.lib.PictureSelector;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing in on site: door and before-repair photos, the position, from the order page. */
@RunWith(RobolectricTestRunner.class)
public class SceneSignActivityTest {

    /**
     * Checks that the second button reads 现场签到 before tapping it. The sign-in page is then built
     * from the intent the detail page started, so it gets the extras a real tap passes.
     */
    private SceneSignActivity openFromDetail(JSONObject order) {
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        assertEquals("现场签到", button(detail, R.id.tvBtnTwo).getText().toString());
        click(button(detail, R.id.tvBtnTwo));
        return Robolectric.buildActivity(SceneSignActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /**
     * Builds a taken order with status 8, a set time far ahead and the set-out flag at 1, the
     * state in which the detail page offers sign-in.
     */
    private static JSONObject departedOrder() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 8);
        order.put("serverSetTime", "2030-01-01 09:00");
        order.put("setOut", 1);
        return order;
    }

    @Test
    public void signsInWithPhotosAndThePosition() {
        BDLocation here = new BDLocation();
        here.setLatitude(23.125);
        here.setLongitude(113.36);
        // The device position is set before the page opens, so the saved latitude and longitude
        // are exactly these values.
        LocationClient.setDevicePosition(here);
        PictureSelector.setGalleryFiles(RepairOrders.galleryFile("door.jpg"));
        JSONObject order = departedOrder();
        SceneSignActivity sign = openFromDetail(order);

        pickInto(sign, R.id.rv_scene);
        TestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the first toast; otherwise the second wait would match the first upload's 上传成功 at
        // once.
        ShadowToast.reset();
        pickInto(sign, R.id.rv_receipt);
        TestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(sign.findViewById(R.id.tv_save));

        TestSupport.waitFor(sign::isFinishing);
        JSONObject signed = row(order.getIntValue("id"));
        // A successful sign-in moves the order from status 8 to 2.
        assertEquals(2, signed.getIntValue("orderStatus"));
        assertEquals(23.125, signed.getDoubleValue("latitude"), 1e-9);
        assertEquals(113.36, signed.getDoubleValue("longitude"), 1e-9);
        assertTrue(signed.getString("images").contains("/files/"));
        assertTrue(signed.getString("repairFrontImages").contains("/files/"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDoorPhotoIsRequiredBeforeSigningIn() {
        JSONObject order = departedOrder();
        SceneSignActivity sign = openFromDetail(order);
        click(sign.findViewById(R.id.tv_save));
        assertEquals("请上传现场门头照片/视频", ShadowToast.getTextOfLatestToast());
        // Runs queued work, so any request that was sent would reach the server before the status
        // is read.
        TestSupport.settle();
        assertEquals(8, row(order.getIntValue("id")).getIntValue("orderStatus"));
    }
}
