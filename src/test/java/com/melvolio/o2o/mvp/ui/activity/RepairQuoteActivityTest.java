/*
 * Tests the spare-part quote page for a taken repair order. Each test starts with one spare row.
 * It fills that row's fault type through the option picker and a model, and adds or removes rows
 * with the + and − controls. It then confirms and checks the sparePartOrder rows stored for the
 * order. row looks up a list item by adapter position after laidOut, so it sees the items the
 * layout manager has placed.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.activity.SpareManageActivityTest.pickOption;
import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A spare-part quote for a repair order, made of spare rows (fault type, model), + / − on the last row. */
@RunWith(RobolectricTestRunner.class)
public class RepairQuoteActivityTest {
    private JSONObject order;
    private RepairQuoteActivity page;

    @Before
    public void setUp() {
        order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 2);
        // the intent Navigation.goRepairQuotePage builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairQuoteActivity.class)
                .putExtra("orderId", order.getIntValue("id"));
        // The page is rebuilt before each test, so every test starts with a single empty row.
        page = Robolectric.buildActivity(RepairQuoteActivity.class, intent).setup().get();
    }

    private View row(int position) {
        // findViewByPosition returns null for a position that is not laid out, so callers use only
        // positions that exist.
        return laidOut((RecyclerView) page.findViewById(R.id.rv_list)).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Opens the row's fault-type picker and chooses the option by its text, then fetches the row
     * again to type the model.
     */
    private void fill(int position, String faultType, String model) {
        click(row(position).findViewById(R.id.tv_spare));
        pickOption(faultType);
        ((EditText) row(position).findViewById(R.id.et_model)).setText(model);
    }

    /**
     * Reads every quote the server stored for this order; an empty list means nothing was sent.
     */
    private List<JSONObject> quotes() {
        return TestSupport.server().where("sparePartOrder", "orderId", order.getIntValue("id"));
    }

    @Test
    public void theQuoteSendsItsSpareRows() {
        fill(0, "电气故障", "KFR-35GW");
        click(row(0).findViewById(R.id.tv_increase));
        fill(1, "其他", "YK-01");
        ((EditText) row(1).findViewById(R.id.et_spare)).setText("遥控器");
        click(page.findViewById(R.id.tv_confirm));
        TestSupport.waitFor(page::isFinishing);

        assertEquals(1, quotes().size());
        StringBuilder rows = new StringBuilder();
        for (Object spare : quotes().get(0).getJSONArray("list")) {
            JSONObject row = (JSONObject) spare;
            rows.append(row.get("faultTypeId")).append(row.get("faultTypeName")).append(row.get("sparePartsNumber")).append(';');
        }
        // Each stored spare gives id, name and model in row order: the picked fault type gives id
        // 1 with its own name. The "其他" row gives id 0 with the name typed into et_spare, which is
        // why that row has a free-text name.
        assertEquals("1电气故障KFR-35GW;0遥控器YK-01;", rows.toString());
        // Sending the quote also flags the repair order as having a spare order.
        assertEquals(1, RepairOrders.row(order.getIntValue("id")).getIntValue("hasSpareOrder"));
    }

    @Test
    public void aRowWithNoFaultTypeIsRefusedUntilRemoved() {
        fill(0, "机械故障", "M-2");
        click(row(0).findViewById(R.id.tv_increase));
        // After a row is added, the first row's quantity controls are hidden, since only the last
        // row carries + and −.
        assertEquals(View.GONE, row(0).findViewById(R.id.ll_quantity).getVisibility());
        assertEquals("请选择", ((android.widget.TextView) row(1).findViewById(R.id.tv_spare)).getText().toString());
        click(page.findViewById(R.id.tv_confirm));
        // The refusal toast appears at once, and the settled server shows that no quote was
        // stored.
        assertEquals("请选择故障备件大类", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertTrue(quotes().isEmpty());

        // Removing the unfilled last row leaves one row, and the confirm then goes through with
        // only that row's fault type.
        click(row(1).findViewById(R.id.tv_decrease));
        assertEquals(1, laidOut((RecyclerView) page.findViewById(R.id.rv_list)).getChildCount());
        click(page.findViewById(R.id.tv_confirm));
        TestSupport.waitFor(page::isFinishing);
        assertEquals("机械故障", quotes().get(0).getJSONArray("list").getJSONObject(0).getString("faultTypeName"));
    }
}
