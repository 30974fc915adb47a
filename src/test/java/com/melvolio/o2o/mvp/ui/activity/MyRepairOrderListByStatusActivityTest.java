/*
 * Checks rating a finished repair order from the completed-orders page and the scores the rating
 * produces. The test takes an order for a logged-in technician and opens the completed-orders
 * page. It finds the order's row by order number, taps rate, picks the fair grade and a tag, and
 * saves. It then reopens the list and reads the score popup. The helpers search the page's view
 * tree for the list that is currently shown and poll until the row appears.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rating a finished order from my completed orders, and its scores. */
@RunWith(RobolectricTestRunner.class)
public class MyRepairOrderListByStatusActivityTest {

    @Test
    public void ratesAFinishedOrderAndShowsItsScores() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 5);
        MyRepairOrderListByStatusActivity page = finishedOrders();
        View item = rowOf(page, order.getString("orderSn"));
        // Before any rating, the row's score field reads 0.
        assertEquals("0", ((TextView) item.findViewById(R.id.tv_order_score)).getText().toString());

        TextView rate = (TextView) item.findViewById(R.id.tv_button_1);
        assertEquals("评价", rate.getText().toString());
        click(rate);
        View rating = RepairOrders.popup();
        RecyclerView tags = (RecyclerView) rating.findViewById(R.id.rv_tags);
        // Each poll taps the fair grade again until exactly one tag row is laid out, because the
        // tags appear only after the grade is chosen.
        TestSupport.waitFor(() -> {
            click(rating.findViewById(R.id.tv_fair));
            return tags.getChildCount() == 1;
        });
        click(tags.getChildAt(0));
        click(rating.findViewById(R.id.tv_save));
        // the form closes with the server's answer, when the server has stored the whole rating
        TestSupport.waitFor(() -> RepairOrders.popup() == null);
        // The stored order must be marked appraised (1) and carry an evaluation of type 2.
        assertEquals(1, row(order.getIntValue("id")).getIntValue("appraiseStatus"));
        assertEquals("2", row(order.getIntValue("id")).getJSONObject("evaluation").getString("type"));

        // listed again, the order carries the scores of its rating: 3 for the fair grade, 1 for the label
        click(rowOf(finishedOrders(), order.getString("orderSn")).findViewById(R.id.tv_order_score));
        View scores = RepairOrders.popup();
        assertEquals("3", ((TextView) scores.findViewById(R.id.tv_price_1)).getText().toString());
        assertEquals("1", ((TextView) scores.findViewById(R.id.tv_price_2)).getText().toString());
        // The third score is the sum of the other two: 3 + 1 = 4.
        assertEquals("4", ((TextView) scores.findViewById(R.id.tv_price_3)).getText().toString());
    }

    /** My completed orders (page 5), opened as the dashboard opens them. */
    private static MyRepairOrderListByStatusActivity finishedOrders() {
        return Robolectric.buildActivity(MyRepairOrderListByStatusActivity.class, new Intent().putExtra("pagePosition", 5)).setup().get();
    }

    /** The row of the shown page's list that carries this order number, once it is in. */
    private static View rowOf(MyRepairOrderListByStatusActivity page, String orderSn) {
        // The one-element array lets the lambda write its result back, since a lambda can capture
        // only effectively final locals.
        View[] item = new View[1];
        TestSupport.waitFor(() -> (item[0] = findRow(page, orderSn)) != null);
        return item[0];
    }

    /**
     * Walks the view tree breadth-first from the pager, using a queue. Each shown RecyclerView has
     * its direct children matched against the order number, while any other ViewGroup only adds
     * its children to the queue.
     */
    private static View findRow(MyRepairOrderListByStatusActivity page, String orderSn) {
        View pager = page.findViewById(R.id.vp_pages);
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(pager);
        while (!views.isEmpty()) {
            View v = views.poll();
            // The isShown check skips lists on pager pages that are not on screen, so a match can
            // only come from the visible tab.
            if (v instanceof RecyclerView && v.isShown()) {
                RecyclerView list = (RecyclerView) v;
                for (int i = 0; i < list.getChildCount(); i++) {
                    // The match uses contains on the row's whole text, so the order number need
                    // not be the full content of any one view.
                    if (RepairOrders.textOf(list.getChildAt(i)).contains(orderSn)) {
                        return list.getChildAt(i);
                    }
                }
            } else if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        // Returning null lets rowOf keep polling until the list has loaded the order.
        return null;
    }
}
