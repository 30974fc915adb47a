/*
 * Robolectric tests of PaymentFragment, the buyer's unpaid-order page, hosted in a bare
 * FragmentActivity. paymentPage inserts one unpaid order for the logged-in technician into the
 * test server and checks the row it shows. The tests then press the row's buttons and answer the
 * confirmation dialog. They wait on fields of the same order object, which relies on the server
 * updating the object it was given. hostPage is kept so one test can recreate the activity.
 */
package com.melvolio.o2o.mvp.ui.fragment.order;

import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 31: the buyer's goods-order list (OrderFragment's payment page, which no screen opens in any
 * version, so the page is hosted in a plain activity): pay, cancel and delete an unpaid order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCommonFragmentTest {

    private JSONObject order;
    /**
     * Kept as a controller so the recreate test can destroy and rebuild the host.
     */
    private ActivityController<FragmentActivity> hostPage;

    private FragmentActivity paymentPage() {
        JSONObject me = TestSupport.loggedInTechnician();
        order = new JSONObject();
        order.put("userId", me.getIntValue("id"));
        order.put("sellerUserId", 1);
        // Status 1 is the unpaid state the cancel and pay buttons act on. The total of 20 matches
        // two items at 10.
        order.put("orderStatus", 1);
        order.put("goodsType", 2);
        order.put("totalAmount", 20);
        order.put("orderSn", "PO" + System.nanoTime());
        // free shipping (no shippingPrice kept); two spanners at 10
        order.put("orderGoodsDetail", JSONObject.parseObject("{goodsId:1,goodsName:'扳手',num:2,price:10}"));
        // The insert gives the order its id, which the pay test expects in ORDER_ID.
        server().insert("order", order);
        hostPage = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostPage.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PaymentFragment()).commitNow();
        View row = GoodsSteps.row(host, "扳手");
        // The row shows the unit price, 10, not the total of 20, with the count shown separately
        // as x2.
        assertEquals("¥ 10.0", ((TextView) row.findViewById(R.id.tv_order_price)).getText().toString());
        assertEquals("x2", ((TextView) row.findViewById(R.id.tv_order_goods_number)).getText().toString());
        return host;
    }

    /** Taps a button of the order's row once the row shows label. */
    private void tapRowButton(FragmentActivity host, int id, String label) {
        // The same view id shows different labels by status: tv_order_to_pay reads "去支付" while
        // unpaid and "删除" once cancelled. So the wait is for the label, not just for the view.
        waitFor(() -> {
            View button = GoodsSteps.clickable(host.getWindow().getDecorView(), id);
            return button != null && label.contentEquals(((TextView) button).getText());
        });
        GoodsSteps.clickable(host.getWindow().getDecorView(), id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm() {
        // The dialog opens after the click's posted work, so the test waits for it to be showing
        // before pressing its positive button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
    }

    @Test
    public void unpaidOrderIsCancelledThenDeleted() {
        FragmentActivity host = paymentPage();
        tapRowButton(host, R.id.tv_order_second_status, "取消");
        confirm();
        // Cancelling sets orderStatus to -1.
        waitFor(() -> order.getIntValue("orderStatus") == -1);
        tapRowButton(host, R.id.tv_order_to_pay, "删除");
        confirm();
        // the list reloads without it
        waitFor(() -> order.getIntValue("deletedByBuyer") == 1 && GoodsSteps.reveal(host.getWindow().getDecorView(), "扳手") == null);
    }

    @Test
    public void theSystemRecreatingThePageListsTheSameOrders() {
        paymentPage();
        // recreate destroys and rebuilds the activity, and the fragment manager restores the page,
        // which must load the same order again.
        hostPage.recreate();
        GoodsSteps.row(hostPage.get(), "扳手");
    }

    @Test
    public void payButtonOpensThePayPage() {
        FragmentActivity host = paymentPage();
        tapRowButton(host, R.id.tv_order_to_pay, "去支付");
        // The pay page starts through posted work, so the test waits until an intent is queued
        // before taking it.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getIntValue("id"), next.getIntExtra("ORDER_ID", 0));
    }
}
