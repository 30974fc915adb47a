/*
 * Checks the acceptance form reached from a taken repair order's detail screen. openFromDetail
 * checks that the detail's second button offers the upload, taps it and builds the form from the
 * intent the detail asked for. The form's photo lists and choice popups are filled through
 * RepairOrders helpers, and the test then reads what the server stored for the order. A second
 * test shows that the repair method can't be chosen before the real fault.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.button;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.pickInto;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The acceptance form: after-repair and form photos, the real fault and how it was repaired. */
@RunWith(RobolectricTestRunner.class)
public class UploadReceiptActivityTest {

    private UploadReceiptActivity openFromDetail(JSONObject order) {
        // The second button must read 上传验收单 before it is tapped, so a detail offering another
        // action fails here.
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        assertEquals("上传验收单", button(detail, R.id.tvBtnTwo).getText().toString());
        click(button(detail, R.id.tvBtnTwo));
        // Robolectric starts no activity by itself; building the form from the detail's next
        // started intent gives it the same extras.
        return Robolectric.buildActivity(UploadReceiptActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Opens a choice list of the form and picks its first entry. */
    private static void chooseFirst(UploadReceiptActivity form, int field) {
        click(form.findViewById(field));
        RecyclerView choices = (RecyclerView) RepairOrders.popup().findViewById(R.id.rv_reason);
        // The popup's list fills only after its answer arrives, so child 0 is taken only once rows
        // exist.
        TestSupport.waitFor(() -> choices.getChildCount() > 0);
        click(choices.getChildAt(0));
    }

    @Test
    public void uploadsTheAcceptanceForm() {
        // Set before any pick, so each pick returns form.jpg.
        PictureSelector.setGalleryFiles(RepairOrders.galleryFile("form.jpg"));
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 2);
        int orderId = order.getIntValue("id");
        UploadReceiptActivity form = openFromDetail(order);

        pickInto(form, R.id.rv_scene);
        TestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset the latest toast would still read 上传成功 from the first pick, and the
        // next wait would pass before the second upload finished.
        ShadowToast.reset();
        pickInto(form, R.id.rv_receipt);
        TestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        chooseFirst(form, R.id.tv_reality_fault);
        // The first fault in the list is 不制冷; the first repair method, checked after saving, is
        // 补充冷媒.
        assertEquals("不制冷", ((TextView) form.findViewById(R.id.tv_reality_fault)).getText().toString());
        chooseFirst(form, R.id.tv_repair_method);
        click(form.findViewById(R.id.tv_save));

        TestSupport.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject uploaded = row(orderId);
        // Saving leaves the order at orderStatus 16 and writeOffStatus 0 and stores the chosen
        // fault and method; both photo fields must point at uploaded files under /files/.
        assertEquals(16, uploaded.getIntValue("orderStatus"));
        assertEquals(0, uploaded.getIntValue("writeOffStatus"));
        assertEquals("不制冷", uploaded.getString("realityFault"));
        assertEquals("补充冷媒", uploaded.getString("realityRepairMethod"));
        assertTrue(uploaded.getString("repairAfterImages").contains("/files/"));
        assertTrue(uploaded.getString("voucherImage").contains("/files/"));
        // The form still shows a reminder dialog after the save.
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind.isShowing());
    }

    @Test
    public void theRealFaultComesBeforeTheRepairMethod() {
        UploadReceiptActivity form = openFromDetail(RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 2));
        // Tapping the repair method with no fault chosen opens no list and only shows the toast
        // checked next.
        click(form.findViewById(R.id.tv_repair_method));
        assertEquals("请先选择现场实际故障", ShadowToast.getTextOfLatestToast());
    }
}
