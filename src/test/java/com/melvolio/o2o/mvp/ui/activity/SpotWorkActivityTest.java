/*
 * Runs the on-site work pages over steps stored per repair type. Each step row has a type id, a
 * name and a field type of photo or text, and the work page shows one step at a time with an
 * upload button. The main test uploads a photo step and then a text step, and reads both back in
 * order from the order's stepsDone. The other tests check how the guide web view handles links and
 * that an empty text step is refused.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.button;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The on-site work steps the platform sets for the order's repair type, one upload each. */
@RunWith(RobolectricTestRunner.class)
public class SpotWorkActivityTest {

    private static JSONObject step(int typeId, String name, String fieldType) {
        JSONObject step = new JSONObject();
        // Each step takes a fresh server id as its process id, which stepsDone later reports.
        step.put("customAcceptanceProcessId", TestSupport.server().nextId());
        step.put("customProcessType", 1);
        step.put("typeId", typeId);
        step.put("fieldName", name);
        step.put("fieldType", fieldType);
        // Returns the inserted row, so callers can add fields such as the guide link.
        return TestSupport.server().insert("processStep", step);
    }

    /** Opens the upload page for the step SpotWork shows now, as its "上传" button does. */
    private static OrderUploadActivity openStep(SpotWorkActivity work, String name) {
        // Waits until the page shows this step's name, so the upload page opened is for that step.
        TestSupport.waitFor(() -> name.contentEquals(((TextView) work.findViewById(R.id.tv_marks)).getText()));
        click(work.findViewById(R.id.tv_click));
        // Builds the upload page from the intent the work page started, keeping its extras.
        Intent next = shadowOf(work).getNextStartedActivity();
        return Robolectric.buildActivity(OrderUploadActivity.class, next).setup().get();
    }

    @Test
    public void doesTheWorkStepsOneByOne() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 2);
        int typeId = TestSupport.server().nextId();
        order.put("typeId", typeId);
        // Turns on the custom process for this order, which makes the detail's second button read
        // 现场作业.
        order.put("showRepairOrderCustomProcess", 1);
        JSONObject photoStep = step(typeId, "拆机照片", "photo");
        JSONObject textStep = step(typeId, "维修说明", "text");
        JSONObject tip = new JSONObject();
        tip.put("orderId", order.get("id"));
        tip.put("customProcessType", 1);
        tip.put("tip", "拆机前先断电");
        // A tip for this order and process type, which the work page shows in tv_check.
        TestSupport.server().insert("processTip", tip);
        ActivityController<OrderDetailActivity> detailPage = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("ORDER_ID", order.getIntValue("id"))).setup();
        OrderDetailActivity detail = detailPage.get();
        TestSupport.waitFor(() -> "现场作业".contentEquals(button(detail, R.id.tvBtnTwo).getText()));
        click(button(detail, R.id.tvBtnTwo));
        ActivityController<SpotWorkActivity> workPage = Robolectric.buildActivity(SpotWorkActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        TestSupport.waitFor(() -> "拆机前先断电".contentEquals(((TextView) workPage.get().findViewById(R.id.tv_check)).getText()));

        OrderUploadActivity first = openStep(workPage.get(), "拆机照片");
        PictureSelector.setGalleryFiles(RepairOrders.galleryFile("open.jpg"));
        RepairOrders.pickInto(first, R.id.rv_photo);
        TestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(first.findViewById(R.id.tv_upload));
        TestSupport.waitFor(first::isFinishing);
        // Pausing and resuming the work page makes it reload, so it moves on to the next step.
        workPage.pause().resume();

        OrderUploadActivity last = openStep(workPage.get(), "维修说明");
        ((EditText) last.findViewById(R.id.et_words)).setText("更换启动电容");
        click(last.findViewById(R.id.tv_upload));
        // The last step's upload finishes both the upload page and the work page.
        TestSupport.waitFor(() -> last.isFinishing() && workPage.get().isFinishing());

        // stepsDone keeps upload order: the photo step first with its file path, then the text
        // step with the typed words.
        JSONArray done = row(order.getIntValue("id")).getJSONArray("stepsDone");
        assertEquals(photoStep.getIntValue("customAcceptanceProcessId"), done.getJSONObject(0).getIntValue("customAcceptanceProcessId"));
        assertTrue(done.getJSONObject(0).getString("uploadContents").contains("/files/"));
        assertEquals(textStep.getIntValue("customAcceptanceProcessId"), done.getJSONObject(1).getIntValue("customAcceptanceProcessId"));
        assertEquals("更换启动电容", done.getJSONObject(1).getString("uploadContents"));
        // Resumes the detail page so it reloads; with every step done, its second button reads
        // 上传验收单.
        detailPage.pause().resume();
        TestSupport.waitFor(() -> "上传验收单".contentEquals(button(detail, R.id.tvBtnTwo).getText()));
    }

    @Test
    public void theGuideLoadsLinksOnItsOwnSiteAndSendsOthersOutside() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 2);
        int typeId = TestSupport.server().nextId();
        order.put("typeId", typeId);
        step(typeId, "拆机照片", "photo").put("constructionGuidance", "https://guide.example/open.html");
        SpotWorkActivity work = Robolectric.buildActivity(SpotWorkActivity.class, new Intent()
                .putExtra("orderId", order.getIntValue("id")).putExtra("confirmType", 1)).setup().get();
        WebView guide = (WebView) work.findViewById(R.id.wv_guide);
        // The guide link set on the step is loaded in the page's web view.
        TestSupport.waitFor(() -> "https://guide.example/open.html".equals(shadowOf(guide).getLastLoadedUrl()));
        WebViewClient client = shadowOf(guide).getWebViewClient();
        // A link on the guide's own host is loaded in the same web view.
        client.shouldOverrideUrlLoading(guide, "https://guide.example/next.html");
        assertEquals("https://guide.example/next.html", shadowOf(guide).getLastLoadedUrl());
        // A link to another host leaves the web view on its last page and is handed to a new
        // activity as its data.
        client.shouldOverrideUrlLoading(guide, "https://elsewhere.example/page.html");
        assertEquals("https://guide.example/next.html", shadowOf(guide).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/page.html", shadowOf(work).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTextStepCannotBeSentEmpty() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 2);
        int typeId = TestSupport.server().nextId();
        order.put("typeId", typeId);
        step(typeId, "维修说明", "text");
        SpotWorkActivity work = Robolectric.buildActivity(SpotWorkActivity.class, new Intent()
                .putExtra("orderId", order.getIntValue("id")).putExtra("confirmType", 1)).setup().get();
        OrderUploadActivity upload = openStep(work, "维修说明");
        click(upload.findViewById(R.id.tv_upload));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        // No step was stored, so the order has no stepsDone at all.
        assertEquals(null, row(order.getIntValue("id")).get("stepsDone"));
    }
}
