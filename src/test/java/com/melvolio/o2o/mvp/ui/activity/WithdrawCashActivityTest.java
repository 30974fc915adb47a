package com.melvolio.o2o.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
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
        me.put("wechatSubscribe", 1);
    }

    /** my tab > wallet > 提现, through the supplement and official-account checks the wallet makes. */
    private WithdrawCashActivity open() {
        WalletActivity wallet = MyTab.tap(MyTab.open(), R.id.ll_cash);
        View button = wallet.findViewById(R.id.tv_withdraw_cash);
        TestSupport.waitFor(button::isClickable);
        MyTab.click(button);
        TestSupport.settle();
        return MyTab.next(wallet);
    }

    private static void type(WithdrawCashActivity w, int id, String text) {
        ((EditText) w.findViewById(id)).setText(text);
    }

    /** Asks for the code, types it as the SMS brought it (or the given wrong one) and confirms. */
    private Dialog confirmWithCode(WithdrawCashActivity w, String wrongCode) {
        MyTab.click(w.findViewById(R.id.tv_withdraw_cash));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        MyTab.click(dialog.findViewById(R.id.tv_send));
        TestSupport.waitFor(() -> TestSupport.server().smsCodes.containsKey(me.getString("mphone")));
        String code = wrongCode != null ? wrongCode : TestSupport.server().smsCodes.get(me.getString("mphone"));
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        MyTab.click(dialog.findViewById(R.id.tv_confirm));
        TestSupport.settle();
        return dialog;
    }

    private int withdrawals() {
        return TestSupport.server().where("funds", "userId", me.get("id")).size();
    }

    @Test
    public void bindAlipayThenWithdrawPartOfTheBalance() {
        WithdrawCashActivity w = open();
        assertEquals(View.VISIBLE, w.findViewById(R.id.ll_bind).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.tv_withdraw_cash).getVisibility());

        MyTab.click(w.findViewById(R.id.tv_bind));
        BindAccountActivity bind = MyTab.next(w);
        android.view.ViewGroup form = (android.view.ViewGroup) bind.findViewById(R.id.ll_page_body);
        ((EditText) form.getChildAt(0)).setText("zhangsan@alipay.example");
        ((EditText) form.getChildAt(1)).setText("张三");
        MyTab.click(MyTab.find(form, "提交"));
        TestSupport.waitFor(bind::isFinishing);
        MyTab.click(w.findViewById(R.id.tv_aliPay));
        TestSupport.waitFor(() -> "zhangsan@alipay.example".equals(MyTab.text(w, R.id.et_aliPay_numb)));

        type(w, R.id.et_balance, "30");
        confirmWithCode(w, null);
        PopupWindow hint = MyTab.popup();
        assertEquals("提现申请已提交，请等待审核", ((TextView) hint.getContentView().findViewById(R.id.tv_tos_dialog_msg)).getText().toString());
        assertEquals("70.00", TestSupport.server().find("user", me.getIntValue("id")).getString("balance"));
        JSONObject row = TestSupport.server().where("funds", "userId", me.get("id")).get(0);
        assertEquals(-1, row.getIntValue("sign"));
        assertEquals(30, row.getIntValue("amount"));
        assertEquals("支付宝提现", row.getString("relateType"));
    }

    @Test
    public void aWrongCodeSendsNoWithdrawal() {
        me.put("alipay", "zhangsan@alipay.example");
        WithdrawCashActivity w = open();
        TestSupport.waitFor(() -> w.findViewById(R.id.tv_withdraw_cash).getVisibility() == View.VISIBLE);
        type(w, R.id.et_balance, "30");
        Dialog dialog = confirmWithCode(w, "000000x");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("100.00", me.getString("balance"));
        assertEquals(0, withdrawals());
    }

    @Test
    public void moreThanTheBalanceIsRefusedByTheAppAndByTheServer() {
        WithdrawCashActivity w = open();
        MyTab.click(w.findViewById(R.id.tv_wexPay));
        TestSupport.waitFor(() -> w.findViewById(R.id.tv_withdraw_cash).getVisibility() == View.VISIBLE);
        type(w, R.id.et_balance, "100.01");
        MyTab.click(w.findViewById(R.id.tv_withdraw_cash));
        assertEquals("提现金额大于账户余额", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CashCodeDialog);
        me.put("balance", "10.00"); // spent elsewhere since the screen loaded
        type(w, R.id.et_balance, "30");
        confirmWithCode(w, null);
        assertEquals("提现金额大于可提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals("10.00", me.getString("balance"));
        assertEquals(0, withdrawals());
    }

    @Test
    public void aPendingAccountChangeBlocksWithdrawalAndASecondChange() {
        me.put("alipay", "zhangsan@alipay.example");
        me.put("alipayCheckStatus", 0);
        WithdrawCashActivity w = open();
        TestSupport.waitFor(() -> w.findViewById(R.id.tv_withdraw_cash).getVisibility() == View.VISIBLE);
        type(w, R.id.et_balance, "30");
        MyTab.click(w.findViewById(R.id.tv_withdraw_cash));
        assertEquals("变更申请审核中，暂无法申请提现", ShadowToast.getTextOfLatestToast());
        MyTab.click(w.findViewById(R.id.tv_rebind));
        assertEquals("请勿重复提交变更申请", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CashCodeDialog);
        assertFalse(w.isFinishing());
    }
}
