/*
 * Robolectric tests of the goods-order page in the orders tab and of a goods order's detail
 * screen. Each test logs a user in and puts order rows into the test server. ordersTab then builds
 * MainActivity and switches to the orders tab, and the test waits until the RadioGroup holds the
 * tabs that user type gets. part and act find an order's row by its "orderSn  ¥60" text, so they
 * only work for orders made by goodsOrder. ordersTab keeps its ActivityController in a field so
 * the last test can cycle the lifecycle and make the list reload.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import static com.melvolio.o2o.GoodsSteps.clickRow;
import static com.melvolio.o2o.GoodsSteps.follow;
import static com.melvolio.o2o.GoodsSteps.row;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.GoodsOrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 30 and 33: the orders tab's goods-order page, a goods order's detail, and the buyer's cancel, delete and receipt. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderFragmentTest {

    /** The answers the main screen still waits for (the user's profile among them) land in this test, not in the next one. */
    @After
    public void letAnswersLand() {
        TestSupport.settle();
    }

    /**
     * Set by ordersTab and null before it is called. The receipt test uses it to restart the
     * screen.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity ordersTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.main_botton_switcher_container)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void goodsOrdersPageListsMyOrdersAndOpensTheirDetail() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject order = new JSONObject();
        order.put("userId", me.getIntValue("id"));
        order.put("orderStatus", 2);
        order.put("goodsType", 2);
        order.put("totalAmount", 45);
        // The nanoTime suffix keeps the order number unique, so clickRow finds this order's row
        // only.
        order.put("orderSn", "GO" + System.nanoTime());
        order.put("customerName", "张三");
        order.put("customerPhone", "13800000000");
        order.put("customerAddress", "广州市天河区");
        server().insert("order", order);

        MainActivity main = ordersTab();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_class);
        waitFor(() -> tabs.getChildCount() == 3); // a certified technician sees repair, goods and shared orders
        GoodsSteps.click(main, R.id.rb_goods);
        clickRow(main, order.getString("orderSn"));
        GoodsOrderDetailActivity detail = follow(main, GoodsOrderDetailActivity.class);
        // The total of 45 must show as "¥45" and status 2 as "待发货". createTime is read from the
        // row after insert, so the value the server filled in is the one expected.
        waitForText(detail, "订单编号：" + order.getString("orderSn") + "\n金额：¥45\n收货人：张三 13800000000\n地址：广州市天河区\n下单时间："
                + order.getString("createTime") + "\n状态：待发货");
    }

    @Test
    public void aPlainCustomerSeesOnlyTheGoodsOrdersPage() {
        JSONObject me = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        // userType 1 with serverStatus 0 makes a plain customer, whose page must show the goods
        // tab only.
        me.put("userType", 1);
        me.put("serverStatus", 0);
        // The login comes after these edits, so the session starts with the changed values.
        GoodsSteps.logIn(me);
        MainActivity main = ordersTab();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_class);
        waitFor(() -> tabs.getChildCount() == 1);
        assertEquals(R.id.rb_goods, tabs.getChildAt(0).getId());
    }

    private JSONObject goodsOrder(JSONObject buyer, int orderStatus) {
        JSONObject order = new JSONObject();
        order.put("userId", buyer.getIntValue("id"));
        order.put("orderStatus", orderStatus);
        // Every order from this helper totals 60, which is the "  ¥60" suffix (two spaces) that
        // part, act and the tests search for.
        order.put("cancelStatus", 1);
        order.put("goodsType", 2);
        order.put("totalAmount", 60);
        order.put("orderSn", "GO" + System.nanoTime());
        return server().insert("order", order);
    }

    private TextView part(MainActivity main, JSONObject order, int id) {
        return (TextView) row(main, order.getString("orderSn") + "  ¥60").findViewById(id);
    }

    /** The order's row shows its state and offers the action; tapping it runs it. */
    private void act(MainActivity main, JSONObject order, String state, String action) {
        // getText returns a CharSequence, hence contentEquals. The poll repeats until the list has
        // reloaded into the expected state.
        waitFor(() -> state.contentEquals(part(main, order, R.id.tv_order_status).getText()));
        TextView button = part(main, order, R.id.tv_order_action);
        assertEquals(action, button.getText().toString());
        button.performClick();
    }

    @Test
    public void theBuyerCancelsAnUnpaidOrderDeletesItAndConfirmsReceiptOfAShippedOne() {
        JSONObject me = TestSupport.loggedInTechnician();
        // Status 1 shows as "待支付" with a cancel action, and status 3 stands for shipped.
        JSONObject unpaid = goodsOrder(me, 1);
        JSONObject shipped = goodsOrder(me, 3); // the operator marked it shipped
        MainActivity main = ordersTab();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_class);
        waitFor(() -> tabs.getChildCount() == 3);
        GoodsSteps.click(main, R.id.rb_goods);

        act(main, unpaid, "待支付", "取消订单");
        // Cancelling sets the server row's orderStatus to -1. The row then shows "已取消" and offers
        // delete.
        waitFor(() -> unpaid.getIntValue("orderStatus") == -1);
        act(main, unpaid, "已取消", "删除订单");
        // reveal returns null once no view shows the text, so this waits until the row leaves the
        // list. The server keeps the order and marks it deletedByBuyer.
        waitFor(() -> GoodsSteps.reveal(main.getWindow().getDecorView(), unpaid.getString("orderSn") + "  ¥60") == null);
        assertEquals(1, unpaid.getIntValue("deletedByBuyer"));

        clickRow(main, shipped.getString("orderSn") + "  ¥60");
        GoodsOrderDetailActivity detail = follow(main, GoodsOrderDetailActivity.class);
        waitForText(detail, "确认收货");
        GoodsSteps.click(detail, R.id.tv_confirm);
        waitFor(() -> GoodsSteps.reveal(detail.getWindow().getDecorView(), "确认收货") == null);
        // Confirming receipt on the detail screen sets status 4 on the server row.
        assertEquals(4, shipped.getIntValue("orderStatus"));
        controller.pause().stop().restart().start().resume(); // back on the list, which reloads
        // After the reload, the order must show "已完成" and its action view must be gone.
        waitFor(() -> "已完成".contentEquals(part(main, shipped, R.id.tv_order_status).getText())
                && part(main, shipped, R.id.tv_order_action).getVisibility() == View.GONE);
    }
}
