/*
 * Drives the service-deposit flow against the in-memory test server, for a logged-in technician
 * with an 800.00 balance who starts on the my tab. The helpers select, choose, press and records
 * each click something and then take the activity the previous screen started, using next. Each
 * helper therefore expects the screen it is given to be the one in front. Assertions read the UI
 * (toasts, headings, list rows), the server's bondPay rows and the technician's own JSON object.
 * The tests read balance and bond back from that same object after the screens act.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.fragment.MyFragment;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The service deposit from the "my" tab: choose an amount, pay it, take it out and see the review. */
@RunWith(RobolectricTestRunner.class)
public class DepositSelectActivityTest {
    /**
     * The technician's server-side record; tests write balance and bond into it and read them back
     * after paying or withdrawing.
     */
    private JSONObject me;
    private MyFragment my;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        // A two-decimal string, so the balance payment of 500 is expected to leave exactly 300.00.
        me.put("balance", "800.00");
        my = MyTab.open();
    }

    /** my tab > 保证金 with no deposit yet: the amounts the platform asks for (and 其他金额). */
    private DepositSelectActivity select() {
        DepositSelectActivity select = tap(my, R.id.ll_bond);
        // Waits for three cards, so the card indices used by choose and by the first test refer to
        // a loaded list.
        TestSupport.waitFor(() -> rows(select, R.id.rv_deposit).size() == 3);
        return select;
    }

    /** Picks the amount's card and goes on to pay it. */
    private static DepositPaymentActivity choose(DepositSelectActivity select, String amount) {
        // indexOf matches a whole row string, so the card's text must be exactly the amount plus
        // the trailing separator. laidOut gives the RecyclerView child views before getChildAt
        // uses that index.
        click(laidOut((RecyclerView) select.findViewById(R.id.rv_deposit))
                .getChildAt(rows(select, R.id.rv_deposit).indexOf(amount + "|")));
        click(select.findViewById(R.id.tv_confirm));
        // next only yields the payment page if tv_confirm accepted the chosen amount.
        return next(select);
    }

    private static void press(DepositPaymentActivity pay, String button) {
        click(find(pay.findViewById(R.id.ll_page_body), button));
        // settle lets the payment request and its callbacks finish before the caller checks toasts
        // or dialogs.
        TestSupport.settle();
    }

    private List<JSONObject> payments() {
        // Every bondPay row of this technician, paid or not.
        return TestSupport.server().where("bondPay", "userId", me.get("id"));
    }

    /** The deposit records, as the deposit screen's "保证金记录" opens them. */
    private static List<String> records(DepositActionActivity action) {
        click(find(action.findViewById(R.id.ll_page_body), "保证金记录"));
        DepositRecordActivity records = next(action);
        // The list gets its adapter only when the records answer arrives, so reading rows earlier
        // would see nothing.
        TestSupport.waitFor(() -> ((RecyclerView) records.findViewById(R.id.rv_page_list)).getAdapter() != null);
        return rows(records, R.id.rv_page_list);
    }

    @Test
    public void belowTheMinimumIsRefusedThenTheDepositIsPaidFromTheBalanceAfterThePasswordCheck() {
        DepositSelectActivity select = select();
        // Confirming with no card chosen is refused before any amount check.
        click(select.findViewById(R.id.tv_confirm));
        assertEquals("请选择金额", ShadowToast.getTextOfLatestToast());
        RecyclerView cards = (RecyclerView) select.findViewById(R.id.rv_deposit);
        // A relayout and settle give the grid children at their on-screen positions before child 2
        // is clicked.
        cards.requestLayout();
        TestSupport.settle();
        click(cards.getChildAt(2)); // 其他金额: the grid's second row, as laid out on the screen
        ((EditText) select.findViewById(R.id.et_deposit)).setText("300");
        click(select.findViewById(R.id.tv_confirm));
        // 300 typed into the other-amount box is under the 500 minimum, so it is refused and the
        // picker stays open for choose.
        assertEquals("保证金单次最低缴纳金额为500元", ShadowToast.getTextOfLatestToast());
        DepositPaymentActivity pay = choose(select, "500");
        // The payment page shows the integer card amount as a decimal: 500 becomes 500.0.
        assertTrue(find(pay.findViewById(R.id.ll_page_body), "缴纳金额：500.0元") != null);
        press(pay, "支付宝支付");
        // The cancelled Alipay try leaves an unpaid bondPay row, which the records check at the
        // end must not list.
        TestSupport.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        press(pay, "余额支付");
        Dialog check = ShadowDialog.getLatestDialog();
        ((EditText) check.findViewById(R.id.et_password)).setText("secret1");
        click(check.findViewById(R.id.tv_confirm));
        // The payment page finishes itself on success, and only then has the status screen been
        // started.
        TestSupport.waitFor(pay::isFinishing);

        DepositStatusActivity done = next(pay);
        assertEquals("恭喜您成为平台精选服务商", text(done, R.id.tv_head));
        // 800.00 − 500 = 300.00, with the deposit stored as 500.0.
        assertEquals("300.00", me.getString("balance"));
        assertEquals("500.0", me.getBigDecimal("bond").toPlainString());
        // the records list the balance payment, not the Alipay try left unpaid
        List<String> records = records(tap(my, R.id.ll_bond));
        assertEquals(1, records.size());
        assertTrue(records.get(0), records.get(0).startsWith("保证金充值(余额)|+500.0|") && records.get(0).contains("|充值成功|"));
    }

    @Test
    public void alipayAndWechatLeaveTheDepositUnpaid() {
        DepositPaymentActivity pay = choose(select(), "1000");
        press(pay, "支付宝支付");
        TestSupport.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        press(pay, "微信支付");
        TestSupport.waitFor(() -> "微信支付未完成".equals(ShadowToast.getTextOfLatestToast()));

        // Neither channel completes, so no status screen is started.
        assertNull(shadowOf(pay).getNextStartedActivity());
        // Each failed try still leaves its own bondPay row, two in all, and every one of them is
        // flagged unpaid.
        assertEquals(2, payments().size());
        for (JSONObject payment : payments()) {
            assertTrue(payment.getBooleanValue("unpaid"));
        }
        assertNull(me.get("bond"));
        assertEquals("800.00", me.getString("balance"));
    }

    @Test
    public void takingThePaidDepositOutWaitsForReview() {
        // A deposit already paid makes the bond entry open the deposit action screen instead of
        // the amount picker.
        me.put("bond", 500);
        DepositActionActivity action = tap(my, R.id.ll_bond);
        ViewGroup body = (ViewGroup) action.findViewById(R.id.ll_page_body);
        TestSupport.waitFor(() -> find(body, "已缴纳保证金：500元") != null);
        click(find(body, "提取保证金"));
        DepositExtractActivity extract = next(action);
        ViewGroup form = (ViewGroup) extract.findViewById(R.id.ll_page_body);
        ((EditText) form.getChildAt(1)).setText("600");
        click(find(form, "提交申请"));
        assertEquals("请输入正确的提取金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getChildAt(1)).setText("200");
        click(find(form, "提交申请"));
        // 200 of the 500 is accepted, and the form closes itself.
        TestSupport.waitFor(extract::isFinishing);
        assertEquals(0, me.getJSONObject("bondStatus").getIntValue("status"));
        List<String> records = records(action);
        assertEquals(1, records.size());
        // A withdrawal is listed as -200 with no decimals, unlike the +500.0 of a payment, and
        // shown as under review.
        assertTrue(records.get(0), records.get(0).startsWith("保证金提取|-200|") && records.get(0).contains("|审核中|"));

        // With the withdrawal pending, the bond entry now leads to the status screen.
        DepositStatusActivity status = tap(my, R.id.ll_bond);
        assertEquals("提现申请已提交，等待人工审核", text(status, R.id.tv_head));
        // Only the date's year-month-day shape is checked, because the expected review date
        // depends on the day the test runs.
        assertTrue(text(status, R.id.tv_body), text(status, R.id.tv_body).matches("预计\\d{4}-\\d{2}-\\d{2}前审核完成"));
    }
}
