/*
 * Checks withdrawal from the wallet. setUp gives the technician a balance of 100.00, a real name,
 * an ID number and wechatSubscribe 1. pressWithdraw goes from the my tab through the wallet's
 * withdraw button, open() takes the screen that button starts, and openBound first puts an Alipay
 * account on the user. confirmWithCode asks for an SMS code in the dialog and confirms with it or
 * a wrong one, and withdrawals() counts the user's ledger rows. The tests cover binding and then
 * withdrawing, a wrong code, an amount over the balance, an account change under review, and the
 * official-account follow check.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.common.WeChatSubscribeMessageUtils;
import com.melvolio.o2o.mvp.ui.dialog.CashCodeDialog;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdrawal from the wallet: bind an Alipay account, confirm with the code sent by SMS; the limits it keeps. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawCashActivityTest {
    private JSONObject me;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        me.put("balance", "100.00");
        me.put("realName", "张三");
        me.put("idNo", "440106199001011234");
        // The last test sets wechatSubscribe to 0 to stop at the wallet instead.
        me.put("wechatSubscribe", 1);
    }

    /** my tab > wallet > 提现, through the supplement and official-account checks the wallet makes. */
    private WithdrawCashActivity open() {
        // Valid only after pressWithdraw has let the wallet's checks pass and start the withdrawal
        // screen.
        return next(pressWithdraw());
    }

    private WalletActivity pressWithdraw() {
        WalletActivity wallet = tap(MyTab.open(), R.id.ll_cash);
        View button = wallet.findViewById(R.id.tv_withdraw_cash);
        // The button becomes clickable only once the wallet has loaded, and settling after the
        // click lets the wallet's checks answer before the caller looks for the next screen.
        TestSupport.waitFor(button::isClickable);
        click(button);
        TestSupport.settle();
        return wallet;
    }

    /** The withdrawal screen with an Alipay account bound already. */
    private WithdrawCashActivity openBound() {
        // Putting the account on the user before the screen opens makes the screen show the
        // withdraw part, whose button the wait below needs.
        me.put("alipay", "zhangsan@alipay.example");
        WithdrawCashActivity w = open();
        TestSupport.waitFor(() -> w.findViewById(R.id.tv_withdraw_cash).getVisibility() == View.VISIBLE);
        return w;
    }

    /** Asks for the code, types it as the SMS brought it (or the given wrong one) and confirms. */
    private Dialog confirmWithCode(WithdrawCashActivity w, String wrongCode) {
        click(w.findViewById(R.id.tv_withdraw_cash));
        // The withdraw button opens the code dialog, which is taken as the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_send));
        // The server keeps each sent code under the phone number, so the wait ends once the code
        // for this user's number exists.
        TestSupport.waitFor(() -> TestSupport.server().smsCodes.containsKey(me.getString("mphone")));
        // A null wrongCode means the code the server sent is typed.
        String code = wrongCode != null ? wrongCode : TestSupport.server().smsCodes.get(me.getString("mphone"));
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        click(dialog.findViewById(R.id.tv_confirm));
        // Settling lets the confirm's answer land before callers check toasts, balance or rows.
        TestSupport.settle();
        return dialog;
    }

    private int withdrawals() {
        // setUp books no ledger rows, so any row for this user is a booked withdrawal.
        return TestSupport.server().where("funds", "userId", me.get("id")).size();
    }

    @Test
    public void bindAlipayThenWithdrawPartOfTheBalance() {
        WithdrawCashActivity asking = org.robolectric.Robolectric.buildActivity(WithdrawCashActivity.class).create().get();
        // A screen that is created and not yet told about the account shows neither the bind part
        // nor the cash part.
        for (int part : new int[]{R.id.ll_bind, R.id.ll_cash}) { // neither part before the account is known
            assertEquals(View.GONE, asking.findViewById(part).getVisibility());
        }
        WithdrawCashActivity w = open();
        assertTrue(w.findViewById(R.id.tv_bind).isShown()); // the bind part only
        assertFalse(w.findViewById(R.id.et_balance).isShown() || w.findViewById(R.id.tv_withdraw_cash).isShown());

        click(w.findViewById(R.id.tv_bind));
        BindAccountActivity bind = next(w);
        android.view.ViewGroup form = (android.view.ViewGroup) bind.findViewById(R.id.ll_page_body);
        ((EditText) form.getChildAt(0)).setText("zhangsan@alipay.example");
        ((EditText) form.getChildAt(1)).setText("张三");
        // The form's first child takes the account and its second the real name; the submit button
        // is found by its text 提交.
        click(find(form, "提交"));
        TestSupport.waitFor(bind::isFinishing);
        // Tapping the Alipay tab loads the account again, now the bound one.
        click(w.findViewById(R.id.tv_aliPay));
        TestSupport.waitFor(() -> "zhangsan@alipay.example".equals(text(w, R.id.et_aliPay_numb)));
        assertFalse(w.findViewById(R.id.tv_bind).isShown()); // the withdraw part only
        assertTrue(w.findViewById(R.id.et_aliPay_numb).isShown() && w.findViewById(R.id.tv_withdraw_cash).isShown());

        type(w, R.id.et_balance, "30");
        // Withdrawing 30 of 100.00 leaves the server balance at 70.00 and books one row with sign
        // -1, amount 30 and 支付宝提现; the success hint comes in a popup.
        confirmWithCode(w, null);
        PopupWindow hint = popup();
        assertEquals("提现申请已提交，请等待审核", ((TextView) hint.getContentView().findViewById(R.id.tv_tos_dialog_msg)).getText().toString());
        assertEquals("70.00", TestSupport.server().find("user", me.getIntValue("id")).getString("balance"));
        JSONObject row = TestSupport.server().where("funds", "userId", me.get("id")).get(0);
        assertEquals(-1, row.getIntValue("sign"));
        assertEquals(30, row.getIntValue("amount"));
        assertEquals("支付宝提现", row.getString("relateType"));
    }

    @Test
    public void aWrongCodeSendsNoWithdrawal() {
        WithdrawCashActivity w = openBound();
        // With an account bound, the Alipay tab shows only its own row; the bank card row and the
        // bind part stay hidden.
        assertTrue(w.findViewById(R.id.ll_aliPay).isShown()); // the chosen Alipay tab's row only
        assertFalse(w.findViewById(R.id.ll_bkCard).isShown() || w.findViewById(R.id.tv_bind).isShown());
        type(w, R.id.et_balance, "30");
        Dialog dialog = confirmWithCode(w, "000000x");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the dialog open, leaves the balance at 100.00 and books no row.
        assertTrue(dialog.isShowing());
        assertEquals("100.00", me.getString("balance"));
        assertEquals(0, withdrawals());
    }

    @Test
    public void moreThanTheBalanceIsRefusedByTheAppAndByTheServer() {
        WithdrawCashActivity w = open();
        // The test switches to the WeChat tab before withdrawing.
        click(w.findViewById(R.id.tv_wexPay));
        TestSupport.waitFor(() -> w.findViewById(R.id.tv_withdraw_cash).getVisibility() == View.VISIBLE);
        type(w, R.id.et_balance, "100.01");
        click(w.findViewById(R.id.tv_withdraw_cash));
        // The app refuses 100.01 against a balance of 100.00 by itself, without opening the code
        // dialog.
        assertEquals("提现金额大于账户余额", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CashCodeDialog);
        // The screen still holds 100.00, so it lets 30 through to the server, which refuses it
        // against the new 10.00; the balance stays and no row is booked.
        me.put("balance", "10.00"); // spent elsewhere since the screen loaded
        type(w, R.id.et_balance, "30");
        confirmWithCode(w, null);
        assertEquals("提现金额大于可提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals("10.00", me.getString("balance"));
        assertEquals(0, withdrawals());
    }

    @Test
    public void aChangedAccountWaitsForTheReviewAndBlocksWithdrawalAndASecondChange() {
        WithdrawCashActivity w = openBound();
        click(w.findViewById(R.id.tv_rebind));
        RebindAccountActivity rebind = next(w);
        android.view.ViewGroup form = (android.view.ViewGroup) rebind.findViewById(R.id.ll_page_body);
        ((EditText) form.getChildAt(0)).setText("lisi@alipay.example");
        ((EditText) form.getChildAt(1)).setText("李四");
        click(find(form, "提交"));
        // The change request is submitted and the rebind screen closes.
        TestSupport.waitFor(rebind::isFinishing);

        // under review, the old account stays in force
        click(w.findViewById(R.id.tv_aliPay));
        // While the change is under review the screen still shows the old account.
        TestSupport.settle();
        assertEquals("zhangsan@alipay.example", text(w, R.id.et_aliPay_numb));
        type(w, R.id.et_balance, "30");
        click(w.findViewById(R.id.tv_withdraw_cash));
        // A change under review blocks withdrawal, and a second change request is refused too;
        // neither opens the code dialog.
        assertEquals("变更申请审核中，暂无法申请提现", ShadowToast.getTextOfLatestToast());
        click(w.findViewById(R.id.tv_rebind));
        assertEquals("请勿重复提交变更申请", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CashCodeDialog);

        // the platform passes the review: the new account takes effect
        me.put("alipayCheckStatus", 1);
        // Once alipayCheckStatus is set to 1, reloading the Alipay tab shows the new account.
        click(w.findViewById(R.id.tv_aliPay));
        TestSupport.waitFor(() -> "lisi@alipay.example".equals(text(w, R.id.et_aliPay_numb)));
    }

    @Test
    public void withdrawingWaitsUntilTheOfficialAccountIsFollowed() {
        me.put("wechatSubscribe", 0);
        WalletActivity wallet = pressWithdraw();
        // With wechatSubscribe 0 the wallet starts no withdrawal screen.
        assertNull(shadowOf(wallet).getNextStartedActivity());
        // The subscribe result set here is reset in finally, so it can't reach other tests even
        // when the assertion fails.
        WeChatSubscribeMessageUtils.setSubscribeResult("openid-of-zhang");
        try {
            click(wallet.findViewById(R.id.tv_withdraw_cash));
            // With the result set, the withdraw button now opens FollowAccountActivity.
            assertTrue(next(wallet) instanceof FollowAccountActivity);
        } finally {
            WeChatSubscribeMessageUtils.setSubscribeResult(null);
        }
    }
}
