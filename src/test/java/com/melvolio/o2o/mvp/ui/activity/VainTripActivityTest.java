/*
 * Applies for a wasted trip from the on-site work page. A taken order with
 * showRepairOrderCustomProcess set opens its detail, whose second button leads to
 * SpotWorkActivity, and the wasted-trip entry there opens VainTripActivity. The form is first
 * submitted empty to check that a reason is required, then given a reason, a remark and a proof
 * photo and submitted. The test reads the dryRun object the server stored on the order and reopens
 * the work page to see the entry gone.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps.next;
import static com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps.row;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.button;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A wasted trip, applied for from the on-site work page. */
@RunWith(RobolectricTestRunner.class)
public class VainTripActivityTest {

    @Test
    public void appliesForAWastedTripWithReasonAndProofOnce() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 2);
        // With this flag set the detail's second button must read 现场作业, as asserted next.
        order.put("showRepairOrderCustomProcess", 1);
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        assertEquals("现场作业", button(detail, R.id.tvBtnTwo).getText().toString());
        click(button(detail, R.id.tvBtnTwo));
        SpotWorkActivity work = next(detail, SpotWorkActivity.class);
        // The wasted-trip entry shows only after the work page has loaded.
        TestSupport.waitFor(() -> work.findViewById(R.id.ll_vain).getVisibility() == View.VISIBLE);
        click(work.findViewById(R.id.ll_vain));

        VainTripActivity vain = next(work, VainTripActivity.class);
        click(vain.findViewById(R.id.tv_submit));
        // Submitting with no reason category is refused with this toast.
        assertEquals("请选择原因分类", ShadowToast.getTextOfLatestToast());
        click(vain.findViewById(R.id.tv_reason));
        // Row 1 of the reason popup is 现场用户原因, the reason checked on the server afterwards.
        click(row((RecyclerView) popup().findViewById(R.id.rv_reason), 1));
        ((EditText) vain.findViewById(R.id.et_remark)).setText("到场后客户不在家，电话不通");
        // The gallery photo is set before row 0 of the proof list opens the picker, and pick()
        // answers that picker.
        OrderSideSteps.galleryPhoto();
        click(row((RecyclerView) vain.findViewById(R.id.rv_proofs), 0));
        OrderSideSteps.pick(vain);
        TestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(vain.findViewById(R.id.tv_submit));

        TestSupport.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(vain.isFinishing());
        // The application is stored on the order row as its dryRun object.
        JSONObject applied = TestSupport.server().find("order", order.getIntValue("id")).getJSONObject("dryRun");
        assertEquals("现场用户原因", applied.getString("reason"));
        assertEquals("到场后客户不在家，电话不通", applied.getString("reasonRemark"));
        String proof = applied.getString("images");
        // The proof URL's last path segment must be a file name the server received; for a URL
        // ending in /files/a.jpg the key checked is a.jpg.
        assertTrue(proof, TestSupport.server().uploads.containsKey(proof.substring(proof.lastIndexOf('/') + 1)));

        // waiting for review: the work page no longer offers the entry
        SpotWorkActivity back = Robolectric.buildActivity(SpotWorkActivity.class, work.getIntent()).setup().get();
        // The work page is rebuilt from its own intent so it loads again; while the application
        // waits for review the entry is gone.
        TestSupport.waitFor(() -> back.findViewById(R.id.ll_vain).getVisibility() == View.GONE);
    }
}
