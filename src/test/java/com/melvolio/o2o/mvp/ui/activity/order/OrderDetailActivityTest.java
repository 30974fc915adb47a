/*
 * Drives the technician's order detail page against the test server. RepairOrders seeds hall or
 * taken orders, opens the page by order id and reads the stored row back. Each test taps the
 * page's action buttons and its popups or dialogs, then checks the server row, the toasts and the
 * buttons' new labels. The tests cover taking an order gated by a course exam and the terms,
 * booking or excusing the visit time, departing, insuring, the route map and the shown details.
 * Static fields shared with the app are set or read here: MajorFragment.mTextType and
 * MainActivity.mOrderId.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.button;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.clickInPopup;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.AddRemindActivity;
import com.melvolio.o2o.mvp.ui.activity.CollegeDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.activity.MapActivity;
import com.melvolio.o2o.mvp.ui.dialog.OrderInsureDialog;
import com.melvolio.o2o.mvp.ui.fragment.MajorFragment;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The technician's order page: accept, book the visit, depart, see the way on the map. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    public void acceptsAHallOrderAfterAgreeingToTheTermsOnceItsCourseIsPassed() {
        JSONObject me = TestSupport.loggedInTechnician();
        // The assertions below show the hall order starting at status 7 and moving to 8 once
        // taken.
        JSONObject order = RepairOrders.hallOrder();
        // the order's category asks for a course the technician has not passed
        JSONObject subject = TestSupport.server().insert("subject", JSONObject.parseObject("{name:'柜机维修课'}"));
        // examId points at the subject itself, so passing later is an examPass row with this id.
        subject.put("examId", subject.get("id"));
        // A category that needs this subject, set as the order's type.
        JSONObject category = TestSupport.server().insert("goodsType", JSONObject.parseObject("{name:'柜机维修',parentId:3,category:3}"));
        category.put("subjectId", subject.get("id"));
        order.put("typeId", category.get("id"));
        // This static field is set before the page opens; the class never resets it.
        MajorFragment.mTextType = 1;
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        assertEquals("接 单", button(detail, R.id.tvBtnOne).getText().toString());
        assertFalse(detail.findViewById(R.id.ll_spare).isShown()); // the spare-part bar and its reject button wait for a spare order
        assertFalse(detail.findViewById(R.id.tvBtnFou).isShown());

        click(button(detail, R.id.tvBtnOne));
        // The first accept tap shows the agreement dialog, which appears asynchronously.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Main-looper time moves on six seconds before the agree area is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        click(agreement.findViewById(R.id.ll_agree));
        // Without an examPass row the page sends the technician to study instead of taking the
        // order.
        waitForQuestion("您当前还没有该维修类目的接单权限，赶快去示例学院学习");
        clickInPopup(R.id.tv_tos_dialog_right);
        Intent study = shadowOf(detail).getNextStartedActivity();
        assertEquals(CollegeDetailActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(subject.getIntValue("id"), study.getIntExtra("subjectId", 0));
        // The order is left at status 7, untaken.
        assertEquals(7, row(order.getIntValue("id")).getIntValue("orderStatus"));

        // with the course's exam passed, the order is taken
        JSONObject pass = new JSONObject();
        pass.put("userId", me.get("id"));
        pass.put("examId", subject.get("examId"));
        TestSupport.server().insert("examPass", pass);
        // Once the pass row exists, the second accept tap goes straight to the grab question, with
        // no agreement dialog this time.
        click(button(detail, R.id.tvBtnOne));
        waitForQuestion("是否确定抢单？");
        clickInPopup(R.id.tv_tos_dialog_right);

        // Taking the order sets status 8 and sellerUserId on the row, and agreementNew 1 on the
        // user.
        TestSupport.waitFor(() -> row(order.getIntValue("id")).getIntValue("orderStatus") == 8);
        assertEquals(me.getIntValue("id"), row(order.getIntValue("id")).getIntValue("sellerUserId"));
        assertEquals(1, me.getIntValue("agreementNew"));
        TestSupport.waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预约上门时间", button(detail, R.id.tvBtnTwo).getText().toString());
        assertEquals("取消接单", button(detail, R.id.tvBtnOne).getText().toString());
    }

    /**
     * Polls until the RepairOrders popup exists and its message equals question exactly;
     * contentEquals compares the CharSequence without building a String.
     */
    private static void waitForQuestion(String question) {
        TestSupport.waitFor(() -> RepairOrders.popup() != null
                && question.contentEquals(((TextView) RepairOrders.popup().findViewById(R.id.tv_tos_dialog_msg)).getText()));
    }

    @Test
    public void booksTheVisitTime() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject order = RepairOrders.takenOrder(me, 8);
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));

        // before and after bracket the opening of the picker, so the time the page took as now
        // lies between them.
        Calendar before = Calendar.getInstance();
        click(button(detail, R.id.tvBtnTwo));
        View sheet = RepairOrders.popup();
        click(sheet.findViewById(R.id.tv_server_set_time));
        Calendar after = Calendar.getInstance();
        // the picker's day is the first with an hour up to 20:00 still ahead; it offers each hour ahead and no hour past
        View picker = RepairOrders.popup();
        SeekBar bar = (SeekBar) picker.findViewById(R.id.sb_time);
        List<Integer> offered = new ArrayList<>();
        // Moves the seek bar through every position and records the hour each one shows, parsing
        // text such as 14:00 to 14.
        for (int progress = 0; progress <= bar.getMax(); progress++) {
            bar.setProgress(progress);
            offered.add(Integer.parseInt(((TextView) picker.findViewById(R.id.tv_time)).getText().toString().replace(":00", "")));
        }
        Calendar day = ((MaterialCalendarView) picker.findViewById(R.id.mcv_date)).getSelectedDate().getCalendar();
        // On the selected day an offered hour must lie after before, and a hidden one must not lie
        // after after; opened at 15:30, that means hours 16 to 20 are offered and 8 to 15 are not.
        for (int hour = 8; hour <= 20; hour++) {
            day.set(Calendar.HOUR_OF_DAY, hour);
            assertTrue(hour + ":00", offered.contains(hour) ? day.after(before) : !day.after(after));
        }
        // With the hour left at 20, 20:00 on the day before must already be past, so no earlier
        // day could still offer an hour.
        day.add(Calendar.DATE, -1);
        assertFalse(day.after(after));
        clickInPopup(R.id.tv_confirm);
        String time = ((TextView) sheet.findViewById(R.id.tv_server_set_time)).getText().toString();
        // The confirmed time fills the sheet as yyyy-MM-dd HH:00, and that same string must be
        // stored on the server.
        assertTrue(time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:00"));
        ((EditText) sheet.findViewById(R.id.tv_server_set_time_remarks)).setText("先电话联系");
        // btn_close submits the sheet together with the remark.
        click(sheet.findViewById(R.id.btn_close));

        TestSupport.waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(time, row(order.getIntValue("id")).getString("serverSetTime"));
        assertEquals("先电话联系", row(order.getIntValue("id")).getString("serverSetTimeRemarks"));
        // Once booked, the second button turns into the departure step.
        assertEquals("出发", button(detail, R.id.tvBtnTwo).getText().toString());
    }

    @Test
    public void aVisitTimeIsRequiredBeforeBooking() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject order = RepairOrders.takenOrder(me, 8);
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));

        click(button(detail, R.id.tvBtnTwo));
        // Submitting with no time chosen only shows a toast, and settle then confirms
        // serverSetTime was never written.
        click(RepairOrders.popup().findViewById(R.id.btn_close));
        assertEquals("预约上门时间必填", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertNull(row(order.getIntValue("id")).get("serverSetTime"));
    }

    @Test
    public void givesAReasonWhenTheVisitTimeCannotBeFixed() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject order = RepairOrders.takenOrder(me, 8);
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));

        click(button(detail, R.id.tvBtnTwo));
        click(RepairOrders.popup().findViewById(R.id.tv_reason));
        RecyclerView reasons = (RecyclerView) RepairOrders.popup().findViewById(R.id.rv_reason);
        // The wait needs both the adapter's two reasons and a bound child view before the first
        // one is tapped.
        TestSupport.waitFor(() -> reasons.getAdapter().getItemCount() == 2 && reasons.getChildCount() > 0);
        click(reasons.getChildAt(0));

        // Choosing a reason opens AddRemindActivity, whose submit stores the first reason's text
        // and the remark on the order.
        Intent next = shadowOf(detail).getNextStartedActivity();
        AddRemindActivity remind = Robolectric.buildActivity(AddRemindActivity.class, next).setup().get();
        ((EditText) remind.findViewById(R.id.et_remark)).setText("客户出差，下周再约");
        click(remind.findViewById(R.id.tv_submit));
        TestSupport.waitFor(remind::isFinishing);
        assertEquals("客户电话未接通", row(order.getIntValue("id")).getString("appointReason"));
        assertEquals("客户出差，下周再约", row(order.getIntValue("id")).getString("appointRemark"));
    }

    @Test
    public void departsAtOnceWithTheTripTrackedAndSignInOffered() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject order = RepairOrders.takenOrder(me, 8);
        // A visit time that is already set makes the second button read depart, as checked below.
        order.put("serverSetTime", "2030-01-01 09:00");
        // the order page opens over the main screen, which keeps the trip tracking (MainActivity.mLocationUtils)
        Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        assertEquals("出发", button(detail, R.id.tvBtnTwo).getText().toString());

        // deviceAt gives the device position used when departing.
        MyTab.deviceAt(23.13, 113.33, "广东省", "广州市", "天河区", "天河路100号");
        click(button(detail, R.id.tvBtnTwo));
        RepairOrders.departed(order.getIntValue("id"));
        // After departing, the second button becomes sign-in and the first becomes navigation.
        assertEquals("现场签到", button(detail, R.id.tvBtnTwo).getText().toString());
        assertEquals("地址导航", button(detail, R.id.tvBtnOne).getText().toString());
    }

    /** Nothing opens the insurance dialog any more; shown on its own over the order page, it still insures the order. */
    @Test
    public void theInsuranceDialogInsuresTheOrder() {
        JSONObject me = TestSupport.loggedInTechnician();
        me.put("realName", "张师傅");
        me.put("idNo", "440101199001011234");
        JSONObject order = RepairOrders.takenOrder(me, 8);
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        // The dialog is built straight over the page, and the order id must be set before show.
        OrderInsureDialog insure = new OrderInsureDialog(detail, R.style.TranslucentTheme);
        insure.setOrderId(order.getIntValue("id"));
        insure.show();

        // Confirming before agreeing only shows a toast; agreeing and then confirming insures the
        // order.
        click(insure.findViewById(R.id.tv_confirm));
        assertEquals("请确认保险条款", ShadowToast.getTextOfLatestToast());
        click(insure.findViewById(R.id.tv_agree));
        click(insure.findViewById(R.id.tv_confirm));

        TestSupport.waitFor(() -> MainActivity.mOrderId == order.getIntValue("id")); // insured, it goes on to the trip (goMapPage)
        // Both insured and setOut become 1 on the order row.
        assertEquals(1, row(order.getIntValue("id")).getIntValue("insured"));
        assertEquals(1, row(order.getIntValue("id")).getIntValue("setOut"));
    }

    @Test
    public void theMapShowsTheOrdersAddressAndThePositionsPostedOnTheWay() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject order = RepairOrders.takenOrder(me, 8);
        order.put("serverSetTime", "2030-01-01 09:00");
        // setOut 1 and showCancel 0 put the order on the way, where the first button reads address
        // navigation.
        order.put("setOut", 1);
        order.put("showCancel", 0);
        JSONObject demand = TestSupport.server().find("goods", order.getIntValue("goodsId"));
        // locationX holds the latitude and locationY the longitude, as the first marker shows.
        demand.put("locationX", "23.13");
        demand.put("locationY", "113.33");
        // the fixes as MainActivity posts them on the way (saveOrUpdateServerPosition4)
        for (String fix : new String[]{"latitude:'23.10',longitude:'113.30'", "latitude:'23.12',longitude:'113.32'"}) {
            // Each fix is stored as a position row for this order and user, in the order the array
            // lists them.
            TestSupport.server().insert("position", JSONObject.parseObject("{orderId:" + order.get("id") + ",userId:" + me.get("id") + "," + fix + "}"));
        }
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        assertEquals("地址导航", button(detail, R.id.tvBtnOne).getText().toString());

        click(button(detail, R.id.tvBtnOne));
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The map page resolves the region text asynchronously, so the test waits for it before
        // reading the markers.
        TestSupport.waitFor(() -> "广东省,广州市,天河区".contentEquals(((TextView) map.findViewById(R.id.tv_address)).getText()));
        StringBuilder marks = new StringBuilder();
        // The markers come out with the order's address first, then each posted position in insert
        // order; doubles print without trailing zeros, so 23.10 appears as 23.1.
        for (OverlayOptions mark : ((MapView) map.findViewById(R.id.mv_map)).getMap().getOverlays()) {
            marks.append(((MarkerOptions) mark).getPosition().latitude).append(',').append(((MarkerOptions) mark).getPosition().longitude).append(' ');
        }
        assertEquals("23.13,113.33 23.1,113.3 23.12,113.32 ", marks.toString());
    }

    @Test
    public void showsTheOrderAndItsProgress() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject order = RepairOrders.takenOrder(me, 8);
        order.put("serverSetTime", "2030-01-01 09:00");
        order.put("serverSetTimeRemarks", "带梯子");
        // The contact shown is the nickname of the customer who placed the order.
        String customer = TestSupport.server().find("user", order.getIntValue("userId")).getString("nickname");
        // the customer's address the demand was placed with
        JSONObject address = TestSupport.server().insert("address", JSONObject.parseObject(
                "{userId:" + order.get("userId") + ",provinceName:'广东省',cityName:'广州市',areaName:'天河区',address:'体育西路1号'}"));
        // Linking the goods row to this address makes the page show its parts joined with no
        // separator, followed by the icon text.
        TestSupport.server().find("goods", order.getIntValue("goodsId")).put("addressId", address.get("id"));
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));

        TestSupport.waitFor(() -> customer.contentEquals(text(detail, R.id.tv_serve_contact)));
        assertEquals("2030-01-01 09:00", text(detail, R.id.tv_serve_appoint));
        assertEquals("¥120", text(detail, R.id.tv_order_prices));
        assertEquals("广东省广州市天河区体育西路1号 icon", text(detail, R.id.tv_serve_address));
        // The timing section fills later than the top of the page, so it gets its own wait.
        TestSupport.waitFor(() -> "2030-01-01 09:00".contentEquals(text(detail, R.id.tv_timing_time)));
        assertEquals("备注：带梯子", text(detail, R.id.tv_timing_mark));
        assertTrue(text(detail, R.id.tv_accept_time).length() > 0);
    }

    /**
     * Reads a TextView's text by id; any other kind of view fails with a ClassCastException.
     */
    private static String text(OrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
