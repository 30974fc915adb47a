/*
 * Tests finishing a taken repair order with a four-digit write-off code. Each test marks the
 * order's acceptance as passed, opens the code page from the order detail's second button, and in
 * two tests has the code resent so the server row holds it. It then saves a right, a wrong or a
 * short code. A right code moves the order from status 16 to 17 and shows the completion dialog,
 * followed by a rating popup whose choices are stored on the order's evaluation. A wrong or short
 * code leaves the status at 16 and the page open.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.button;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.click;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.clickInPopup;
import static com.melvolio.o2o.mvp.ui.activity.order.RepairOrders.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;
import com.melvolio.o2o.mvp.ui.dialog.OrderRemindDialog;
import com.tuo.customview.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finishing an order with the customer's write-off code, then rating it. */
@RunWith(RobolectricTestRunner.class)
public class CheckCodeActivityTest {

    /** An order whose acceptance form the platform has passed, opened from its order page. */
    private CheckCodeActivity openFromDetail(JSONObject order) {
        // writeOffStatus 1 is what makes the detail's second button read '填写核销码', which the next
        // assertion checks before tapping.
        order.put("writeOffStatus", 1);
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        assertEquals("填写核销码", button(detail, R.id.tvBtnTwo).getText().toString());
        click(button(detail, R.id.tvBtnTwo));
        // The tap only records the started intent, so the code page is built by hand from
        // getNextStartedActivity.
        return Robolectric.buildActivity(CheckCodeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Has the code sent to the customer again, as "重新发送" does, and returns what the customer got. */
    private static String sendCode(CheckCodeActivity page, int orderId) {
        // tv_code asks for a resend behind a confirmation popup, which its right button confirms.
        // Once the '发送成功' toast appears, the code is read from the order's server row.
        click(page.findViewById(R.id.tv_code));
        clickInPopup(R.id.tv_tos_dialog_right);
        TestSupport.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return row(orderId).getString("checkCode");
    }

    /**
     * Types the code into the verification view's EditText and taps save; the page judges the
     * length and the server judges the value.
     */
    private static void enterAndSave(CheckCodeActivity page, String code) {
        ((VerificationCodeView) page.findViewById(R.id.cv_code)).getEditText().setText(code);
        click(page.findViewById(R.id.tv_save));
    }

    @Test
    public void finishesWithTheCustomersCodeThenRatesTheOrder() {
        // takenOrder is given status 16, and the tests expect the order to stay at 16 unless a
        // right code is saved.
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 16);
        int orderId = order.getIntValue("id");
        CheckCodeActivity page = openFromDetail(order);
        String code = sendCode(page, orderId);
        assertEquals(4, code.length());

        enterAndSave(page, code);
        TestSupport.waitFor(() -> row(orderId).getIntValue("orderStatus") == 17);
        // the wait dialog of the save request shows first; the "核销完成" box comes with the answer
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrderRemindDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        click(done.findViewById(R.id.tv_confirm));

        View rating = RepairOrders.popup();
        assertNotNull(rating);
        click(rating.findViewById(R.id.tv_good));
        RecyclerView tags = (RecyclerView) rating.findViewById(R.id.rv_tags);
        // The tag list fills in after a request, so this wait taps tv_good again on every check
        // until exactly two tags are shown.
        TestSupport.waitFor(() -> {
            click(rating.findViewById(R.id.tv_good));
            return tags.getChildCount() == 2;
        });
        click(tags.getChildAt(0));
        click(rating.findViewById(R.id.tv_save));

        TestSupport.waitFor(page::isFinishing);
        JSONObject rated = row(orderId);
        // Choosing good plus the first tag is expected to store appraiseStatus 1, evaluation type
        // '0' and labelIds '3'.
        assertEquals(1, rated.getIntValue("appraiseStatus"));
        assertEquals("0", rated.getJSONObject("evaluation").getString("type"));
        assertEquals("3", rated.getJSONObject("evaluation").getString("labelIds"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 16);
        int orderId = order.getIntValue("id");
        CheckCodeActivity page = openFromDetail(order);
        String code = sendCode(page, orderId);
        // Adds one, wraps at 10000 and pads to four digits, so the wrong code always differs from
        // the right one but keeps its length: '0123' gives '0124' and '9999' gives '0000'.
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);

        enterAndSave(page, wrong);
        TestSupport.waitFor(() -> "核销码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(16, row(orderId).getIntValue("orderStatus"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aShortCodeIsCaughtBeforeAnyRequest() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 16);
        // A known code is set so the only possible failure is the three-digit entry, which the
        // page refuses with a toast before any request.
        order.put("checkCode", "1234");
        CheckCodeActivity page = openFromDetail(order);
        enterAndSave(page, "123");
        assertEquals("请填写4位核销码", ShadowToast.getTextOfLatestToast());
        // Settling before the status check shows that no pending request moved the order on.
        TestSupport.settle();
        assertEquals(16, row(order.getIntValue("id")).getIntValue("orderStatus"));
        assertTrue(!page.isFinishing());
    }
}
