/*
 * Tests paying a goods order on the pay page, which is reached from the order's detail page. setUp
 * registers a buyer with a balance of 100.00 and logs them in. It also stores an unpaid order for
 * 30 from a second user. The tests then try balance payment behind a password dialog, a coin
 * choice made before the order loads, an empty password, and the WeChat and Alipay choices.
 * Several assertions read the order JSONObject that was handed to insert, so they rely on the
 * server updating that same object.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.order.PaySucceedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Job: pay a goods order from its detail page (balance after the password check; Alipay stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private JSONObject me;
    private JSONObject order;

    @Before
    public void setUp() {
        // The first password given here is the one the balance-payment dialog must accept later.
        me = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        me.put("balance", "100.00");
        GoodsSteps.logIn(me);
        JSONObject seller = TestSupport.registeredUser(TestSupport.newPhone(), "secret2");
        order = new JSONObject();
        order.put("userId", me.getIntValue("id"));
        order.put("sellerUserId", seller.getIntValue("id"));
        // Status 1 is the unpaid state the tests start from; a successful payment moves it to 2.
        order.put("orderStatus", 1);
        order.put("goodsType", 0);
        order.put("goodsFrom", "0");
        order.put("totalAmount", 30);
        // The nanoTime suffix keeps the order number unique across tests.
        order.put("orderSn", "G" + System.nanoTime());
        server().insert("order", order);
    }

    /** Opens the order's detail page as the buyer and taps "去支付"; returns the pay page. */
    private PayActivity openPayFromOrderDetail() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        detail.putExtra("ORDER_ID", order.getIntValue("id"));
        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        TextView payButton = (TextView) page.findViewById(R.id.tvBtnTwo);
        // The detail page loads asynchronously, so the test waits for the pay label before
        // clicking.
        waitFor(() -> "去支付".contentEquals(payButton.getText()));
        payButton.performClick();
        // Robolectric only records the start request, so the pay page is built from that recorded
        // intent.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next).setup().get();
        TextView amount = (TextView) pay.findViewById(R.id.tvAmount);
        waitFor(() -> "¥30".contentEquals(amount.getText()));
        return pay;
    }

    /**
     * Fills the password dialog's field and taps its confirm button.
     */
    private void confirmPassword(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void balancePayAfterPasswordCheckDebitsBalanceAndMarksOrderPaid() {
        PayActivity pay = openPayFromOrderDetail();
        assertEquals("(可用100元)", ((TextView) pay.findViewById(R.id.tv_balPay)).getText().toString());
        click(pay, R.id.rl_balPay);
        click(pay, R.id.tv_pay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // A wrong password must leave the dialog open, show the error toast, and leave the stored
        // balance unchanged.
        confirmPassword(dialog, "wrong-one");
        waitFor(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals("100.00", server().find("user", me.getIntValue("id")).getString("balance"));

        confirmPassword(dialog, "secret1");
        waitFor(() -> pay.isFinishing());
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySucceedActivity.class.getName(), next.getComponent().getClassName());
        // The stored balance drops from 100 to 70, that is 100 − 30 for the order total.
        assertEquals(70, server().find("user", me.getIntValue("id")).getBigDecimal("balance").intValue());
        assertEquals(2, order.getIntValue("orderStatus"));
        // A balance payment is recorded as payType 3.
        assertEquals(3, order.getIntValue("payType"));
    }

    @Test
    public void coinChoiceBeforeTheOrderAnswerStillShowsTheOrderTotal() {
        // the intent Navigation.goPayPage builds; the order answer waits on the main looper until the page shows
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("ORDER_ID", order.getIntValue("id"));
        // Only create() runs here, so the activity has not resumed when the coin result arrives.
        ActivityController<PayActivity> page = Robolectric.buildActivity(PayActivity.class, intent).create();
        PayActivity pay = page.get();
        pay.findViewById(R.id.rl_coin).performClick();
        // The result is delivered to the intent that the coin row started, with zero used income.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("usedIncome", BigDecimal.ZERO));
        page.start().resume().visible();
        // Even with the coin result handled first, the amount must still show the order total of
        // 30 once the page resumes.
        waitFor(() -> "¥30".contentEquals(((TextView) pay.findViewById(R.id.tvAmount)).getText()));
    }

    @Test
    public void emptyPasswordIsCaughtBeforeAnyRequest() {
        PayActivity pay = openPayFromOrderDetail();
        click(pay, R.id.rl_balPay);
        click(pay, R.id.tv_pay);
        // A password of only spaces counts as empty: the toast is checked at once, with no wait.
        confirmPassword(ShadowDialog.getLatestDialog(), "  ");
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        // settle lets any queued work run, so the unchanged status and the missing next activity
        // show that no request was made.
        TestSupport.settle();
        assertEquals(1, order.getIntValue("orderStatus"));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void weChatAndAlipayStayUnpaidUnlessTheAlipayStandInIsSetPaid() {
        PayActivity pay = openPayFromOrderDetail();
        // WeChat is selected and paid, then Alipay; neither may start another page or change the
        // order or the balance.
        click(pay, R.id.rl_wexPay);
        click(pay, R.id.tv_pay);
        click(pay, R.id.rl_aliPay);
        click(pay, R.id.tv_pay);
        TestSupport.settle();
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(1, order.getIntValue("orderStatus"));
        assertEquals("100.00", server().find("user", me.getIntValue("id")).getString("balance"));

        // With the next PayTask result status set, tapping pay again with Alipay still selected
        // must finish the page and open the success page.
        PayTask.setNextResultStatus("9000");
        click(pay, R.id.tv_pay);
        waitFor(() -> pay.isFinishing());
        assertEquals(PaySucceedActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}
