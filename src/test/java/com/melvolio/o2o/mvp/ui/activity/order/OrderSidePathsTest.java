/*
 * Robolectric tests that drive the detail page of a taken repair order through each side path and
 * then check what the test server stored. Each test makes an order with RepairOrders.takenOrder
 * and opens OrderDetailActivity with RepairOrders.openDetail. It then taps buttons, popups and the
 * screens the page starts, using click, popup, row and next. Most server answers arrive
 * asynchronously, so the tests wait with TestSupport.waitFor on a toast, a finishing screen or a
 * changed record before they assert anything.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import static com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps.next;
import static com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps.row;
import static com.melvolio.o2o.mvp.ui.activity.order.OrderSideSteps.text;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.button;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.clickInPopup;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.AddRemindActivity;
import com.melvolio.o2o.mvp.ui.activity.ComplaintOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.ComplaintRecordActivity;
import com.melvolio.o2o.mvp.ui.activity.FreaksOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.PictureCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The side paths of a taken repair order, from its detail page: hang up, cancel or return, complain, call, fix photos. */
@RunWith(RobolectricTestRunner.class)
public class OrderSidePathsTest {

    /**
     * Looks the order up again by id, so assertions see the server's current record and not the
     * JSONObject the test holds.
     */
    private static JSONObject stored(JSONObject order) {
        return TestSupport.server().find("order", order.getIntValue("id"));
    }

    /**
     * Waits instead of asserting at once because the toast appears only after the asynchronous
     * server answer, and only the latest toast is compared.
     */
    private static void toast(String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void hangsUpWithAReasonThenCancelsTheHangUp() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 2);
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        // For an order taken at status 2, the first button of the detail page offers 挂起.
        assertEquals("挂起", button(detail, R.id.tvBtnOne).getText().toString());
        click(button(detail, R.id.tvBtnOne));
        // popup() returns null when no popup is showing, so this line throws if the hang-up sheet
        // did not open.
        RecyclerView reasons = (RecyclerView) popup().findViewById(R.id.rv_hangup);
        // Tapping row 0 and waiting for its text to start with 客户不在家 picks that reason; the second
        // tap on the same row leads to the AddRemindActivity screen that next expects.
        click(row(reasons, 0));
        TestSupport.waitFor(() -> text(row(reasons, 0)).startsWith("客户不在家"));
        click(row(reasons, 0));

        // next throws an AssertionError when the last started screen is not AddRemindActivity.
        AddRemindActivity remark = next(detail, AddRemindActivity.class);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("客户出差，下周再约");
        click(remark.findViewById(R.id.tv_submit));
        // the screen closes with the server's answer, when the server has written the whole hang-up
        TestSupport.waitFor(remark::isFinishing);
        // A hang-up stores hangUpStatus 1 together with the chosen reason and the remark typed on
        // the remark screen.
        assertEquals(1, stored(order).getIntValue("hangUpStatus"));
        assertEquals("客户不在家", stored(order).getString("hangUpReason"));
        assertEquals("客户出差，下周再约", stored(order).getString("hangUpMark"));
        // the hung-up orders' list (Navigation.goFreaksOrderPage, 4) shows when it was hung up
        Intent hungUp = new Intent(RuntimeEnvironment.getApplication(), FreaksOrderActivity.class).putExtra("orderType", 4);
        View list = Robolectric.buildActivity(FreaksOrderActivity.class, hungUp).setup().get().getWindow().getDecorView();
        // text() ends each visible text with "|", so the regex needs a full yyyy-MM-dd HH:mm:ss
        // directly before a separator, and (?s) lets .* cross the newlines between rows.
        TestSupport.waitFor(() -> text(list).matches("(?s).*预约时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\|.*"));

        // A freshly opened detail page loads the hung-up state, so its first button now offers
        // 取消挂起.
        OrderDetailActivity again = RepairOrders.openDetail(order.getIntValue("id"));
        assertEquals("取消挂起", button(again, R.id.tvBtnOne).getText().toString());
        click(button(again, R.id.tvBtnOne));
        // The right-hand button of the question popup confirms the cancel, and hangUpStatus
        // returns to 0.
        clickInPopup(R.id.tv_tos_dialog_right);
        TestSupport.waitFor(() -> stored(order).getIntValue("hangUpStatus") == 0);
        toast("取消成功");
        // The same page switches back to 挂起 after the cancel without being reopened.
        assertEquals("挂起", button(again, R.id.tvBtnOne).getText().toString());
    }

    @Test
    public void cancelsATakenOrderWithAReasonBackToTheHall() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 8);
        // Gives the order a set time so that the later null check can show the cancel clears it.
        order.put("serverSetTime", "2026-12-20 10:00");
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        assertEquals("取消接单", button(detail, R.id.tvBtnOne).getText().toString());
        click(button(detail, R.id.tvBtnOne));
        View sheet = popup();
        // Confirming with no reason chosen only toasts; the stored status stays at 8.
        click(sheet.findViewById(R.id.tv_confirm));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertEquals(8, stored(order).getIntValue("orderStatus"));

        click(GoodsSteps.text(sheet, "平台原因"));
        ((EditText) sheet.findViewById(R.id.et_remark)).setText("客户已自行修好");
        click(sheet.findViewById(R.id.tv_confirm));
        // the page closes with the server's answer, when the server has put the whole order back
        TestSupport.waitFor(detail::isFinishing);
        List<JSONObject> log = TestSupport.server().where("orderLog", "orderId", order.getIntValue("id"));
        // The newest log entry joins 取消订单, the reason and the remark with single spaces; get(size
        // - 1) throws if the server wrote no log.
        assertEquals("取消订单 平台原因 客户已自行修好", log.get(log.size() - 1).getString("content"));
        // The order goes back to the hall state that hallOrder creates: status 7 and sellerUserId
        // 0.
        assertEquals(7, stored(order).getIntValue("orderStatus"));
        assertEquals(0, stored(order).getIntValue("sellerUserId"));
        assertNull(stored(order).get("serverSetTime"));
        toast("取消成功");
    }

    @Test
    public void returnsAnOrderTheTeamLeaderGaveToHim() {
        JSONObject leader = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        JSONObject member = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        // teamStatus 2 and teamLeaderId make the member part of the leader's team once loggedIn
        // stores him as the app's user.
        member.put("teamStatus", 2);
        member.put("teamLeaderId", leader.get("id"));
        JSONObject order = RepairOrders.takenOrder(OrderSideSteps.loggedIn(member), 8);
        // With a group leader set and sellerUserChanged at 1, the same 取消接单 button asks a yes/no
        // question instead of opening the reason sheet.
        order.put("groupLeaderUserId", leader.get("id"));
        order.put("sellerUserChanged", 1);
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        assertEquals("取消接单", button(detail, R.id.tvBtnOne).getText().toString());
        click(button(detail, R.id.tvBtnOne));
        clickInPopup(R.id.tv_tos_dialog_right);
        // Returning hands the order to the leader and keeps status 8 instead of sending it back to
        // the hall.
        TestSupport.waitFor(() -> stored(order).getIntValue("sellerUserId") == leader.getIntValue("id"));
        assertEquals(8, stored(order).getIntValue("orderStatus"));
        toast("退回成功");
    }

    @Test
    public void complainsAboutTheOrderAndFindsItInTheRecord() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 2);
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        click(detail.findViewById(R.id.tv_complaint));
        ComplaintOrderActivity complaint = next(detail, ComplaintOrderActivity.class);
        click(complaint.findViewById(R.id.tv_confirm));
        // Submitting an empty complaint fails first on the missing role.
        assertEquals("请选择投诉角色", ShadowToast.getTextOfLatestToast());

        click(complaint.findViewById(R.id.tv_role));
        // The tv_person choice is stored as role 2.
        click(popup().findViewById(R.id.tv_person));
        click(complaint.findViewById(R.id.tv_type));
        RecyclerView first = (RecyclerView) popup().findViewById(R.id.rv_first);
        RecyclerView second = (RecyclerView) popup().findViewById(R.id.rv_second);
        // The first row of each category list is picked, and complaintMark stores both names
        // joined by "|".
        click(row(first, 0));
        click(row(second, 0));
        ((TextView) complaint.findViewById(R.id.et_feedback)).setText("派单信息与现场不符");
        click(complaint.findViewById(R.id.tv_confirm));
        toast("投诉成功");
        List<JSONObject> filed = TestSupport.server().where("complaint", "orderId", order.get("id"));
        // Exactly one complaint is filed for this order, so submitting does not create duplicates.
        assertEquals(1, filed.size());
        assertEquals("服务问题|态度差", filed.get(0).getString("complaintMark"));
        assertEquals(2, filed.get(0).getIntValue("role"));

        // tv_right on the complaint screen opens the complaint record list.
        click(complaint.findViewById(R.id.tv_right));
        ComplaintRecordActivity record = next(complaint, ComplaintRecordActivity.class);
        RecyclerView list = (RecyclerView) record.findViewById(R.id.rv_record);
        // The record list loads asynchronously, so this waits until row 0 shows this order's
        // orderSn.
        TestSupport.waitFor(() -> text(row(list, 0)).contains(order.getString("orderSn")));
        String shown = text(row(list, 0));
        // The row text is passed as the failure message so it shows which part was missing.
        assertTrue(shown, shown.contains("派单信息与现场不符") && shown.contains("投诉分类：态度差") && shown.contains("处理中"));
    }

    @Test
    public void callsTheCustomerThroughAMaskedNumber() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject order = RepairOrders.takenOrder(me, 8);
        JSONObject customer = TestSupport.server().find("user", order.getIntValue("userId"));
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        // Waits until the loaded order is on screen so the call button acts on real order data.
        TestSupport.waitFor(() -> text(detail.getWindow().getDecorView()).contains(order.getString("orderSn")));
        click(detail.findViewById(R.id.tv_serve_contact_call));
        Dialog call = ShadowDialog.getLatestDialog();
        EditText caller = (EditText) call.findViewById(R.id.et_caller);
        // The caller field is filled in advance with the logged-in technician's phone number.
        assertEquals(me.getString("mphone"), caller.getText().toString());

        click(call.findViewById(R.id.tv_change));
        caller.setText("12345");
        click(call.findViewById(R.id.tv_confirm));
        // A five-digit number is rejected with a toast and the dialog stays open.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        caller.setText(me.getString("mphone"));
        click(call.findViewById(R.id.tv_confirm));

        // The dialog closes only after the server has bound the masked number.
        TestSupport.waitFor(() -> !call.isShowing());
        // The midNum record binds the customer as called and the technician as caller.
        JSONObject bound = TestSupport.server().where("midNum", "orderId", order.get("id")).get(0);
        assertEquals(customer.getString("mphone"), bound.getString("called"));
        assertEquals(me.getString("mphone"), bound.getString("caller"));
        // getNextStartedActivity consumes the intent, so this reads the dial intent the dialog
        // started.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + bound.getString("midNum"), dial.getDataString());
        // The dialer receives the masked number and not the customer's own number.
        assertNotEquals(customer.getString("mphone"), bound.getString("midNum"));
    }

    @Test
    public void replacesARejectedReceiptPhoto() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 2);
        order.put("voucherImage", "http://127.0.0.1/files/old.jpg");
        // rejectReceipt 1, with the reason under rejected.voucherImage, marks only the receipt
        // photo as rejected.
        order.put("rejectReceipt", 1);
        JSONObject rejected = new JSONObject();
        rejected.put("voucherImage", "验收单不清晰");
        order.put("rejected", rejected);
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        // For a rejected receipt the second button offers 重新上传.
        assertEquals("重新上传", button(detail, R.id.tvBtnTwo).getText().toString());
        click(button(detail, R.id.tvBtnTwo));
        PictureCheckActivity check = next(detail, PictureCheckActivity.class);
        // the receipt section is visible from the layout on; the answer puts the rejected photo into its grid
        RecyclerView receipts = (RecyclerView) check.findViewById(R.id.rv_receipt);
        // The grid holds one item once the answer has put the old photo into it.
        TestSupport.waitFor(() -> receipts.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_receipt).getVisibility());
        // The reason is shown with the 原因： prefix.
        assertEquals("原因：验收单不清晰", ((TextView) check.findViewById(R.id.tv_receipt)).getText().toString());
        assertEquals(View.GONE, check.findViewById(R.id.ll_scene).getVisibility());
        click(check.findViewById(R.id.tv_save));
        // Saving before any photo is replaced is refused with a toast.
        assertEquals("请替换验收单照片", ShadowToast.getTextOfLatestToast());

        // galleryPhoto registers a temporary JPEG with PictureSelector; tapping the old photo
        // starts the picker for a result, and pick feeds the picker's result back to the screen.
        OrderSideSteps.galleryPhoto();
        click(row(receipts, 0));
        OrderSideSteps.pick(check);
        // The photo is uploaded as soon as it is picked, before anything is saved.
        toast("上传成功");
        click(check.findViewById(R.id.tv_save));
        // Saving asks for confirmation through the question popup.
        clickInPopup(R.id.tv_tos_dialog_right);
        toast("保存成功");
        assertEquals(0, stored(order).getIntValue("rejectReceipt"));
        String photo = stored(order).getString("voucherImage");
        // The part of the stored URL after its last '/' must be a file name the server received as
        // an upload.
        assertTrue(photo, TestSupport.server().uploads.containsKey(photo.substring(photo.lastIndexOf('/') + 1)));
        // After the save the stored order status is 16.
        assertEquals(16, stored(order).getIntValue("orderStatus"));
        // No wait is needed here because the earlier wait for the save toast already covered the
        // server answer.
        assertTrue(check.isFinishing());
    }
}
