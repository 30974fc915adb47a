package com.melvolio.o2o.mvp.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.dialog.OrderInsureDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the repair-order job tests: orders as the platform holds them, and taps on the screens. */
public final class RepairOrders {
    private RepairOrders() {
    }

    /** A customer's repair order waiting in the hall, as insertMaintenanceOrder stores it. */
    public static JSONObject hallOrder() {
        JSONObject customer = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        JSONObject goods = new JSONObject();
        goods.put("userId", customer.get("id"));
        goods.put("goodsType", 4);
        goods.put("title", "空调不制冷");
        goods.put("typeId", 31);
        TestSupport.server().insert("goods", goods);
        JSONObject order = new JSONObject();
        order.put("orderSn", "R" + System.nanoTime());
        order.put("userId", customer.get("id"));
        order.put("sellerUserId", 0);
        order.put("goodsId", goods.get("id"));
        order.put("goodsType", 4);
        order.put("goodsFrom", "0");
        order.put("orderStatus", 7);
        order.put("cancelStatus", 1);
        order.put("serviceType", 0);
        order.put("typeId", 31);
        order.put("typeName", "空调维修");
        order.put("location", "广东省,广州市,天河区");
        order.put("fault", "空调不制冷");
        order.put("totalAmount", 120);
        return TestSupport.server().insert("order", order);
    }

    /** A hall order already taken by the technician and brought to the given status. */
    public static JSONObject takenOrder(JSONObject technician, int status) {
        JSONObject order = hallOrder();
        order.put("sellerUserId", technician.get("id"));
        order.put("orderStatus", status);
        order.put("showCancel", 1);
        order.put("accepteDate", System.currentTimeMillis());
        return order;
    }

    /** The order detail page as Navigation.goOrderDetailPage opens it, after its first load. */
    public static OrderDetailActivity openDetail(int orderId) {
        Intent intent = new Intent().putExtra("ORDER_ID", orderId);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> button(detail, com.melvolio.o2o.R.id.tvBtnOne).getParent() != null
                && detailLoaded(detail));
        return detail;
    }

    private static boolean detailLoaded(OrderDetailActivity detail) {
        for (int id : new int[]{com.melvolio.o2o.R.id.tvBtnOne, com.melvolio.o2o.R.id.tvBtnTwo}) {
            // before the order is in, the buttons show the layout's own text (t-orders2)
            if (button(detail, id).getVisibility() == View.VISIBLE && !button(detail, id).getText().toString().startsWith("tvBtn")) {
                return true;
            }
        }
        return false;
    }

    public static TextView button(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    /** Clicks a view and lets the click (ButterKnife debounce, posted work) run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup window shown last (question boxes, bottom sheets). */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? null : window.getContentView();
    }

    /** Waits for the latest popup to show the view, then clicks it. */
    public static void clickInPopup(int id) {
        TestSupport.waitFor(() -> popup() != null && popup().findViewById(id) != null);
        click(popup().findViewById(id));
    }

    /** A picture file in the device gallery (PictureSelector stand-in). */
    public static String galleryFile(String name) {
        try {
            java.io.File file = java.io.File.createTempFile("gallery", name);
            java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
            return file.getPath();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the last ("add") tile of a grid: the picker the screen starts hands the gallery files back to it. */
    public static void pickInto(Activity screen, int grid) {
        android.support.v7.widget.RecyclerView tiles = (android.support.v7.widget.RecyclerView) screen.findViewById(grid);
        TestSupport.waitFor(() -> tiles.getChildCount() > 0);
        click(tiles.getChildAt(tiles.getChildCount() - 1));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorActivity.class, pick).create().get();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** All texts shown in a view and its children, joined. */
    public static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.append(textOf(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    public static JSONObject row(int orderId) {
        return TestSupport.server().find("order", orderId);
    }

    /** 出发 started the trip at once: no insurance dialog, the order tracked, its position uploaded. */
    public static void departed(int orderId) {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof OrderInsureDialog);
        }
        assertEquals(orderId, MainActivity.mOrderId);
        TestSupport.waitFor(() -> !TestSupport.server().where("position", "orderId", orderId).isEmpty());
    }
}
