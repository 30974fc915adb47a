/*
 * Tests accepting an order through the order hall and its detail page, and that a second
 * technician's older detail page can no longer accept it. The second technician logs in first and
 * opens the order's detail page, which is kept as late. The first technician then opens the hall,
 * scrolls until the order's row appears, and accepts it on the detail page that the row starts.
 * Switching back to the second user, tapping late's accept button must fail and leave that button
 * inactive.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.button;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.clickInPopup;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;
import com.melvolio.o2o.mvp.ui.fragment.MajorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The order hall (MajorFragment's hall entry opens this page on its hall tab). */
@RunWith(RobolectricTestRunner.class)
public class RepairOrderMainPageActivityTest {

    @Test
    public void grabsAnOrderFromTheHallAndASecondTechnicianThenCannot() {
        JSONObject order = RepairOrders.hallOrder();
        int orderId = order.getIntValue("id");
        order.put("fault", "不制冷" + orderId);
        JSONObject second = TestSupport.loggedInTechnician();
        // Both technicians get agreementNew set to 1 before the pages that use them are opened.
        second.put("agreementNew", 1);
        MajorFragment.mTextType = 1; // as the hall's row sets it on opening the order
        // This detail page is built while the order is still open, so its accept button is still
        // live after the first technician accepts.
        OrderDetailActivity late = RepairOrders.openDetail(orderId);
        JSONObject first = TestSupport.loggedInTechnician();
        first.put("agreementNew", 1);

        RepairOrderMainPageActivity hall = Robolectric.buildActivity(RepairOrderMainPageActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        RecyclerView list = (RecyclerView) hall.findViewById(R.id.rv_server);
        TestSupport.waitFor(() -> {
            // Each poll jumps to the last loaded position so the list pages in more rows until the
            // order's fault text shows.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rowOf(list, "不制冷" + orderId) != null;
        });
        click(rowOf(list, "不制冷" + orderId));
        // The detail page is built from the intent that the row tap recorded.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> "接 单".contentEquals(button(detail, R.id.tvBtnOne).getText()));
        click(button(detail, R.id.tvBtnOne));
        clickInPopup(R.id.tv_tos_dialog_right);
        TestSupport.waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored order's seller is now the first technician.
        assertEquals(first.getIntValue("id"), row(orderId).getIntValue("sellerUserId"));

        TosUserInfo.getInstance().update(JSON.parseObject(second.toJSONString(), TosUser.class));
        TosUserInfo.getInstance().sync();
        click(button(late, R.id.tvBtnOne));
        clickInPopup(R.id.tv_tos_dialog_right);
        TestSupport.waitFor(() -> "订单已被接".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast, late's button turns into the taken label.
        TestSupport.waitFor(() -> "已接单".contentEquals(button(late, R.id.tvBtnOne).getText()));
        assertEquals(first.getIntValue("id"), row(orderId).getIntValue("sellerUserId"));
        // The taken label must not react to taps any more.
        assertFalse(button(late, R.id.tvBtnOne).hasOnClickListeners());
    }

    /** The hall row showing this fault text, or null. */
    private static android.view.View rowOf(RecyclerView list, String fault) {
        // Only the rows now bound as children are searched, and rows with no tv_content are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = (TextView) list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null && fault.contentEquals(content.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
