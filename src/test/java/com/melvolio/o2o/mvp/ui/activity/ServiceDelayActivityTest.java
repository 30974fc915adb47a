/*
 * Checks the delayed-orders list. Of two taken orders with status 8, only the one whose set time
 * has passed is listed. The reason typed on the page opened from its row is stored on that order.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The technician's delayed orders, and the delay reason posted for one of them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDelayActivityTest {

    @Test
    public void aDelayedOrderTakesTheReasonTyped() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject late = RepairOrders.takenOrder(me, 8);
        late.put("serverSetTime", "2020-01-01 09:00");
        // The second order has a set time far ahead and must not be listed.
        RepairOrders.takenOrder(me, 8).put("serverSetTime", "2030-01-01 09:00");

        // the intent Navigation.goServiceDelayPage builds
        ServiceDelayActivity page = Robolectric.buildActivity(ServiceDelayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceDelayActivity.class)).setup().get();
        TestSupport.waitFor(() -> rows(page, R.id.rv_list).size() == 1);
        // The row text is compared with its bar separators removed: the repair type followed by
        // the late order's number.
        assertEquals("空调维修" + late.getString("orderSn"), rows(page, R.id.rv_list).get(0).replace("|", ""));

        AddRemindActivity reason = tapRow(page, R.id.rv_list, 0);
        assertEquals("延期原因", text(reason, R.id.tv_title));
        type(reason, R.id.et_remark, "客户临时出差，改约下周");
        click(reason.findViewById(R.id.tv_submit));
        TestSupport.waitFor(reason::isFinishing);
        // The typed reason lands on the late order's row as delayReason.
        assertEquals("客户临时出差，改约下周", RepairOrders.row(late.getIntValue("id")).getString("delayReason"));
    }
}
