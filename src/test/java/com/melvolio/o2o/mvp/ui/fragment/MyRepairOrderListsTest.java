/*
 * Robolectric tests of a technician's repair-order lists: the orders tab in MainActivity, the
 * RepairOrderMainPageActivity dashboard, and the normal-flow and abnormal lists it opens. orders()
 * seeds two orders for the logged-in technician with statuses 2 and 8, plus a status-2 order of
 * another user that none of the lists may show. A pager's page is found through its
 * FragmentManager by matching one argument key and value. shows then waits until the list holds
 * exactly the expected number of orders and checks each order number is present. RepairOrders and
 * OrderSideSteps provide order creation, clicks and row text.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import static com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps.next;
import static com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps.row;
import static com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps.rowsText;
import static com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps.text;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.FreaksOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.activity.MyRepairOrderListByStatusActivity;
import com.melvolio.o2o.mvp.ui.activity.NormalOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.RepairOrderMainPageActivity;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My repair orders: the orders tab by status, the dashboard, the normal-flow and the abnormal lists. */
@RunWith(RobolectricTestRunner.class)
public class MyRepairOrderListsTest {
    private JSONObject me;
    private JSONObject repairing;
    private JSONObject taken;

    /**
     * Fills the fields: repairing is the status-2 order and taken the status-8 order.
     */
    private void orders() {
        me = TestSupport.loggedInTechnician();
        repairing = RepairOrders.takenOrder(me, 2);
        taken = RepairOrders.takenOrder(me, 8);
        // An order held by another technician. Because shows checks exact counts, any list that
        // lets it in fails.
        RepairOrders.takenOrder(TestSupport.registeredUser(TestSupport.newPhone(), "secret1"), 2);
    }

    /** The list shown by the fragment of a pager whose arguments hold this value. */
    private static RecyclerView list(FragmentManager fragments, String key, Object value, int listId) {
        // Pager pages attach later than the screen, so the lookup is repeated until a matching
        // page has a view.
        TestSupport.waitFor(() -> find(fragments, key, value) != null);
        View view = find(fragments, key, value).getView();
        // A listId of 0 means the page's root view is itself the RecyclerView.
        return (RecyclerView) (listId == 0 ? view : view.findViewById(listId));
    }

    private static Fragment find(FragmentManager fragments, String key, Object value) {
        for (Fragment f : fragments.getFragments()) {
            // Both sides go through String.valueOf, so an int 4 argument matches a value of 4. A
            // missing key compares as "null" and does not match a real value.
            if (f != null && f.isAdded() && f.getView() != null && f.getArguments() != null
                    && String.valueOf(value).equals(String.valueOf(f.getArguments().get(key)))) {
                return f;
            }
        }
        return null;
    }

    private static void shows(RecyclerView list, JSONObject... orders) {
        // Each row's text contains "订单号：". Two orders split into 3 pieces, so the length must
        // equal the order count plus one.
        TestSupport.waitFor(() -> rowsText(list).split("订单号：").length == orders.length + 1);
        for (JSONObject order : orders) {
            // The list's text is the failure message, so a mismatch shows what was actually
            // listed.
            assertTrue(rowsText(list), rowsText(list).contains(order.getString("orderSn")));
        }
    }

    /** The dashboard's header, the first row of its order list. */
    private static View header(RepairOrderMainPageActivity page) {
        TestSupport.waitFor(() -> page.findViewById(R.id.recycler_view) != null);
        // Row 0 is the header, so order rows start at 1. The later tests use row 1 and row 2 for
        // that reason.
        return row((RecyclerView) page.findViewById(R.id.recycler_view), 0);
    }

    private static String shown(View header, int id) {
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    private static RepairOrderMainPageActivity dashboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairOrderMainPageActivity.class).putExtra("type", 0);
        RepairOrderMainPageActivity page = Robolectric.buildActivity(RepairOrderMainPageActivity.class, intent).setup().get();
        TestSupport.settle();
        return page;
    }

    @Test
    public void ordersTabListsMyOrdersByStatusAndDepartsFromARow() {
        orders();
        // A booked time gives the taken order the "出发" action on its row.
        taken.put("serverSetTime", "2030-01-01 09:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((LinearLayout) main.findViewById(R.id.main_botton_switcher_container)).getChildAt(1).performClick();
        TestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("OrderFragment") != null);
        FragmentManager tabs = main.getSupportFragmentManager().findFragmentByTag("OrderFragment").getChildFragmentManager();
        RecyclerView all = list(tabs, "title", "全部", 0);
        shows(all, repairing, taken);

        // "出发" on the booked order's row starts the trip tracking at once and offers the sign-in, with no insurance dialog
        int at = text(row(all, 0)).contains(taken.getString("orderSn")) ? 0 : 1;
        assertEquals("出发", ((TextView) row(all, at).findViewById(R.id.tv_button_2)).getText().toString());
        // The device location is fixed before "出发" is tapped.
        MyTab.deviceAt(23.13, 113.33, "广东省", "广州市", "天河区", "天河路100号");
        click(row(all, at).findViewById(R.id.tv_button_2));
        RepairOrders.departed(taken.getIntValue("id"));
        assertEquals("现场签到", ((TextView) row(all, at).findViewById(R.id.tv_button_2)).getText().toString());

        // its first position set it out: reloaded, the order stays at the sign-in step; another booked order still offers 出发
        JSONObject booked = RepairOrders.takenOrder(me, 8);
        booked.put("serverSetTime", "2030-01-02 09:00");
        click(main.findViewById(R.id.tv_state_2));
        RecyclerView accepted = list(tabs, "title", "已接单", 0);
        shows(accepted, taken, booked);
        // The departed order must offer "现场签到" and no cancel, while the newly booked one still
        // offers "出发" and "取消接单".
        for (int i = 0; i < 2; i++) {
            View shown = row(accepted, i);
            boolean departed = text(shown).contains(taken.getString("orderSn"));
            assertEquals(departed ? "现场签到" : "出发", ((TextView) shown.findViewById(R.id.tv_button_2)).getText().toString());
            assertEquals(!departed, text(shown).contains("取消接单"));
        }
        OrderDetailActivity detail = RepairOrders.openDetail(taken.getIntValue("id"));
        assertEquals("现场签到", RepairOrders.button(detail, R.id.tvBtnTwo).getText().toString());
        // The detail screen must also hide the cancel action for the departed order.
        assertFalse(RepairOrders.textOf(detail.findViewById(R.id.tvBtnOne).getRootView()).contains("取消接单"));

        click(main.findViewById(R.id.tv_state_3));
        RecyclerView repairs = list(tabs, "title", "维修中", 0);
        shows(repairs, repairing);

        // tapping the row opens the order
        click(row(repairs, 0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(repairing.getIntValue("id"), opened.getIntExtra("ORDER_ID", 0));
    }

    @Test
    public void dashboardCountsAndOpensMyOrdersByStatus() {
        orders();
        RepairOrderMainPageActivity page = dashboard();
        View header = header(page);
        // The count of 1 is the single status-2 order of this technician. The other user's
        // status-2 order is not counted.
        TestSupport.waitFor(() -> "1".equals(shown(header, R.id.tv_order_type_3_count)));
        click(header.findViewById(R.id.tv_order_type_3));
        MyRepairOrderListByStatusActivity byStatus = next(page, MyRepairOrderListByStatusActivity.class);
        shows(list(byStatus.getSupportFragmentManager(), "title", "维修中", 0), repairing);
    }

    @Test
    public void anOrderWhoseCustomerAccountIsGoneIsListedWithItsButtons() {
        me = TestSupport.loggedInTechnician();
        JSONObject order = RepairOrders.takenOrder(me, 8);
        // A fresh id that belongs to no user leaves the order without a customer account.
        order.put("userId", TestSupport.server().nextId());
        // The header's parent is the dashboard's order list.
        RecyclerView list = (RecyclerView) header(dashboard()).getParent();
        shows(list, order);
        // Row 1 is the only order. Its tv_button_1 must still be visible.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_button_1).getVisibility());
    }

    @Test
    public void cancellingTheLastDashboardRowDropsThatOrder() {
        me = TestSupport.loggedInTechnician();
        JSONObject a = RepairOrders.takenOrder(me, 8), b = RepairOrders.takenOrder(me, 8);
        RecyclerView list = (RecyclerView) header(dashboard()).getParent();
        shows(list, a, b);
        // With two orders, row 2 is the last one.
        View last = row(list, 2);
        JSONObject gone = text(last).contains(a.getString("orderSn")) ? a : b;
        click(last.findViewById(R.id.tv_button_1));
        // The cancel is done by picking a reason in the popup and then confirming.
        RepairOrders.clickInPopup(R.id.tv_reason_2);
        RepairOrders.clickInPopup(R.id.tv_confirm);
        // Only the other order may remain in the list.
        shows(list, gone == a ? b : a);
        assertFalse(rowsText(list).contains(gone.getString("orderSn")));
    }

    @Test
    public void normalFlowListsMyOrdersAtTheirStep() {
        orders();
        RepairOrderMainPageActivity page = dashboard();
        click(header(page).findViewById(R.id.ll_reserve));
        NormalOrderActivity normal = next(page, NormalOrderActivity.class);
        // The orderType 1 page must list the status-8 order, and the orderType 4 page the status-2
        // order.
        shows(list(normal.getSupportFragmentManager(), "orderType", 1, R.id.rv_normal), taken);
        shows(list(normal.getSupportFragmentManager(), "orderType", 4, R.id.rv_normal), repairing);
    }

    @Test
    public void abnormalListsShowLateAndHungUpOrders() {
        orders();
        // An accepteDate of 2 × 3600000 ms, two hours back, together with the hang-up below, is
        // expected to make both header counters read 1.
        taken.put("accepteDate", System.currentTimeMillis() - 2 * 3600000L);
        repairing.put("hangUpStatus", 1);
        repairing.put("hangUpName", "客户不在家");
        repairing.put("hangUpMark", "");
        RepairOrderMainPageActivity page = dashboard();
        View header = header(page);
        TestSupport.waitFor(() -> "1".equals(shown(header, R.id.tv_pending)));
        assertEquals("1", shown(header, R.id.tv_appoint));
        click(header.findViewById(R.id.ll_pending));
        FreaksOrderActivity freaks = next(page, FreaksOrderActivity.class);
        RecyclerView hungUp = list(freaks.getSupportFragmentManager(), "orderType", 4, R.id.rv_hangup);
        shows(hungUp, repairing);
        // The hang-up reason is shown after "挂起原因：". The mark is empty, so only the name appears.
        assertTrue(rowsText(hungUp).contains("挂起原因：客户不在家"));
        shows(list(freaks.getSupportFragmentManager(), "orderType", 1, R.id.rv_freaks), taken);
        // The orderType 2 page must contain no order rows at all.
        assertFalse(rowsText(list(freaks.getSupportFragmentManager(), "orderType", 2, R.id.rv_freaks)).contains("订单号"));
    }
}
