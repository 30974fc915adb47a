/*
 * Tests grabbing a local order from the grab hall, and what happens when a second technician then
 * tries the same order. technicianIn logs in a new technician for a given city and pushes that
 * user into TosUserInfo. rowView polls the hall's list, scrolling down each time, until it finds a
 * row with the order's type name. The second technician's hall is opened first, so its button
 * still offers the grab after the first technician has taken the order. The user is switched by
 * rewriting TosUserInfo.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.clickInPopup;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The grab hall of the older home page (MainFragment's service entry, Navigation.goRepairOrderHome). */
@RunWith(RobolectricTestRunner.class)
public class RepairOrderHomeActivityTest {

    /**
     * The city is set on the JSON before it is parsed into TosUser, and sync runs after update, so
     * the hall sees the new city.
     */
    private static JSONObject technicianIn(String city) {
        JSONObject tech = TestSupport.loggedInTechnician();
        tech.put("serverCityName", city);
        TosUserInfo.getInstance().update(JSON.parseObject(tech.toJSONString(), TosUser.class));
        TosUserInfo.getInstance().sync();
        return tech;
    }

    private static RepairOrderHomeActivity openHall() {
        return Robolectric.buildActivity(RepairOrderHomeActivity.class, new Intent()).setup().get();
    }

    /** The grab button of the local-order row of this order, once the hall shows it. */
    private static TextView grabButton(RepairOrderHomeActivity hall, String typeName) {
        return (TextView) rowView(hall, typeName, R.id.tv_button);
    }

    /** The view of this id in the first row of the order that has one (tv_button: a local row, item: a history row). */
    private static View rowView(RepairOrderHomeActivity hall, String typeName, int id) {
        // Each miss scrolls the list by 200 pixels, so rows further down get bound on later polls.
        RecyclerView list = (RecyclerView) hall.findViewById(R.id.recycler_view);
        View[] found = new View[1];
        TestSupport.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View type = list.getChildAt(i).findViewById(R.id.type_name);
                View view = list.getChildAt(i).findViewById(id);
                // A row matches only if it has a view of the requested id, which tells local rows
                // (tv_button) apart from history rows (item).
                if (view != null && typeName.contentEquals(((TextView) type).getText())) {
                    found[0] = view;
                    return true;
                }
            }
            list.scrollBy(0, 200);
            return false;
        });
        return found[0];
    }

    @Test
    public void grabsALocalOrderAndASecondTechnicianThenCannot() {
        JSONObject order = RepairOrders.hallOrder();
        int orderId = order.getIntValue("id");
        // Adding the order id to the type name makes it unique, so rowView cannot match another
        // test's order.
        String type = "柜机维修" + orderId;
        order.put("typeName", type);
        JSONObject second = technicianIn("广州市");
        // This hall loads while the order is still free, so its button remains the grab button
        // after the order is taken.
        RepairOrderHomeActivity staleHall = openHall();
        TextView staleButton = grabButton(staleHall, type);
        JSONObject first = technicianIn("广州市");

        RepairOrderHomeActivity hall = openHall();
        TextView button = grabButton(hall, type);
        assertEquals("抢 单", button.getText().toString());
        click(button);
        clickInPopup(R.id.tv_tos_dialog_right);
        TestSupport.waitFor(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent detail = shadowOf(hall).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getIntExtra("ORDER_ID", 0));
        assertEquals(first.getIntValue("id"), row(orderId).getIntValue("sellerUserId"));
        // After the grab, the stored order belongs to the first technician and has status 8.
        assertEquals(8, row(orderId).getIntValue("orderStatus"));

        // Makes the second technician the current user again before the old hall's button is
        // tapped.
        TosUserInfo.getInstance().update(JSON.parseObject(second.toJSONString(), TosUser.class));
        TosUserInfo.getInstance().sync();
        click(staleButton);
        clickInPopup(R.id.tv_tos_dialog_right);
        TestSupport.waitFor(() -> "该订单已被抢！".equals(ShadowToast.getTextOfLatestToast()));
        // The button is looked up again on each poll, because the row may be rebound when the hall
        // refreshes after the failed grab.
        TestSupport.waitFor(() -> "已被抢单".contentEquals(grabButton(staleHall, type).getText()));
        // The failed grab must leave the first technician as the order's seller.
        assertEquals(first.getIntValue("id"), row(orderId).getIntValue("sellerUserId"));

        // reopened, the hall lists the taken order among the history rows, and no taken order of another city
        JSONObject elsewhere = RepairOrders.takenOrder(second, 8);
        elsewhere.put("location", "广东省,深圳市,南山区");
        elsewhere.put("typeName", "深圳柜机维修" + elsewhere.get("id"));
        RepairOrderHomeActivity reopened = openHall();
        rowView(reopened, type, R.id.item);
        // reveal is expected to find nothing for that type name anywhere in the reopened hall.
        assertNull(GoodsSteps.reveal(reopened.getWindow().getDecorView(), elsewhere.getString("typeName")));
    }
}
