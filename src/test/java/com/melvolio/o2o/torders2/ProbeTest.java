package com.melvolio.o2o.torders2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Temporary probe (t-orders2): which screens open. Deleted before the report. */
@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    static StringBuilder out = new StringBuilder();

    private void run(String name, String cls, Intent extras) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.melvolio.o2o.mvp.ui.activity." + cls);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        if (extras != null) i.putExtras(extras);
        try {
            Activity a = Robolectric.buildActivity(c, i).setup().get();
            TestSupport.settle();
            StringBuilder t = new StringBuilder();
            texts(a.getWindow().getDecorView(), t);
            out.append("OK ").append(name).append(": ").append(t.length() > 600 ? t.substring(0, 600) : t).append('\n');
        } catch (Throwable e) {
            StringWriter w = new StringWriter();
            e.printStackTrace(new PrintWriter(w));
            String[] lines = w.toString().split("\n");
            out.append("FAIL ").append(name).append(": ");
            for (int k = 0; k < Math.min(18, lines.length); k++) out.append(lines[k]).append('\n');
        }
    }

    static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) texts(((ViewGroup) v).getChildAt(k), sb);
    }

    @Test
    public void probe() throws Exception {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject cust = TestSupport.registeredUser(TestSupport.newPhone(), "x");
        JSONObject o = new JSONObject();
        o.put("userId", cust.getIntValue("id")); o.put("sellerUserId", me.getIntValue("id"));
        o.put("orderStatus", 2); o.put("goodsType", 4); o.put("goodsFrom", "0"); o.put("cancelStatus", 1);
        o.put("totalAmount", 20); o.put("orderSn", "SN1"); o.put("typeName", "空调"); o.put("location", "广东省广州市天河区");
        TestSupport.server().insert("order", o);
        int id = o.getIntValue("id");
        Intent x = new Intent(); x.putExtra("ORDER_ID", id);
        run("Detail", "order.OrderDetailActivity", x);
        x = new Intent(); x.putExtra("orderId", id); x.putExtra("checkStatus", 1);
        run("PictureCheck", "PictureCheckActivity", x);
        x = new Intent(); x.putExtra("orderId", id);
        run("VainTrip", "VainTripActivity", x);
        run("Complaint", "ComplaintOrderActivity", x);
        run("ComplaintRecord", "ComplaintRecordActivity", null);
        x = new Intent(); x.putExtra("orderType", 1);
        run("Normal", "NormalOrderActivity", x);
        x = new Intent(); x.putExtra("orderType", 4);
        run("Freaks", "FreaksOrderActivity", x);
        x = new Intent(); x.putExtra("pagePosition", 2);
        run("ByStatus", "MyRepairOrderListByStatusActivity", x);
        x = new Intent(); x.putExtra("type", 0);
        run("MainPage", "RepairOrderMainPageActivity", x);
        run("Issue", "issue.IssueRepairOrderActivity", null);
        x = new Intent(); x.putExtra("orderId", id); x.putExtra("confirmType", 1);
        run("SpotWork", "SpotWorkActivity", x);
        System.out.println("=====PROBE\n" + out + "=====END");
    }
}
