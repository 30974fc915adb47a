/*
 * Follows a customer's repair order from the publish screen to a technician's order list. The
 * customer gets a default address row on the server, which the screen loads into its contact
 * fields. Publish is first refused for a missing title. The test then fills the title and message,
 * picks a category on SelectCategoryActivity (whose result is fed back by hand), and enters the
 * wanted price. After the stored order is checked, a technician opens the order list with
 * orderType 0 and waits for a fragment of that type to list the order's message.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import static com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps.row;
import static com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps.rowsText;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.NormalOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A customer places a repair order; it waits in the hall for technicians. */
@RunWith(RobolectricTestRunner.class)
public class IssueRepairOrderActivityTest {

    /**
     * Reads a view's text as a String and throws if the id is not a TextView.
     */
    private static String text(IssueRepairOrderActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void placesARepairOrderThatTechniciansFindInTheHall() {
        JSONObject customer = OrderSideSteps.loggedIn(TestSupport.registeredUser(TestSupport.newPhone(), "secret1"));
        JSONObject address = new JSONObject();
        address.put("userId", customer.get("id"));
        address.put("contact", "王女士");
        address.put("contactPhone", customer.get("mphone"));
        address.put("provinceName", "广东省");
        address.put("cityName", "广州市");
        address.put("areaName", "天河区");
        address.put("address", "体育西路1号");
        // isDefault 1 marks this as the address the screen loads on opening, which the wait for
        // "王女士" below confirms.
        address.put("isDefault", 1);
        TestSupport.server().insert("address", address);

        IssueRepairOrderActivity page = Robolectric.buildActivity(IssueRepairOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IssueRepairOrderActivity.class)).setup().get();
        TestSupport.waitFor(() -> "王女士".equals(text(page, R.id.tv_contact_name)));
        click(page.findViewById(R.id.tv_order_issue));
        // With every field still empty, the title check fires first.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_order_title)).setText("空调不制冷");
        ((EditText) page.findViewById(R.id.et_order_message)).setText("开机十分钟后出热风");
        click(page.findViewById(R.id.rl_category));
        // The category screen is built from the exact intent the page asked for, so its extras
        // match a real start.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        SelectCategoryActivity categories = Robolectric.buildActivity(SelectCategoryActivity.class, asked.intent).setup().get();
        RecyclerView list = (RecyclerView) categories.findViewById(R.id.rv_select_category);
        // The first tap picks the parent category at row 0. The wait lets the list refill with
        // child categories, the first starting with "空调配件", and the second tap picks that row and
        // closes the screen.
        click(row(list, 0));
        TestSupport.waitFor(() -> rowsText(list).startsWith("空调配件"));
        click(row(list, 0));
        assertTrue(categories.isFinishing());
        // The two screens were built separately, so the category screen's result code and intent
        // are handed back to the page by hand.
        shadowOf(page).receiveResult(asked.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("空调配件", text(page, R.id.tv_choice_category));
        ((EditText) page.findViewById(R.id.et_order_want_price)).setText("150");
        click(page.findViewById(R.id.tv_order_issue));

        TestSupport.waitFor(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        List<JSONObject> placed = TestSupport.server().where("order", "userId", customer.get("id"));
        assertEquals(1, placed.size());
        // A new order is stored with orderStatus 7 and the address parts joined without
        // separators. The wanted price of 150 is stored as totalAmount.
        assertEquals(7, placed.get(0).getIntValue("orderStatus"));
        assertEquals("广东省广州市天河区体育西路1号", placed.get(0).getString("location"));
        assertEquals(150, placed.get(0).getIntValue("totalAmount"));

        // a technician's "to take" list is the hall
        TestSupport.loggedInTechnician();
        NormalOrderActivity normal = Robolectric.buildActivity(NormalOrderActivity.class,
                new Intent().putExtra("orderType", 0)).setup().get();
        // The order list holds several fragments, so the wait scans for one whose arguments say
        // orderType 0 and whose rv_server rows contain the order's message. Fragments without a
        // view yet are skipped.
        TestSupport.waitFor(() -> {
            for (Fragment f : normal.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getArguments().getInt("orderType") == 0
                        && rowsText((RecyclerView) f.getView().findViewById(R.id.rv_server)).contains("开机十分钟后出热风")) {
                    return true;
                }
            }
            return false;
        });
    }
}
