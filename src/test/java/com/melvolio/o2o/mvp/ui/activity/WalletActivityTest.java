/*
 * Checks the wallet reached from the my tab. setUp gives the technician a balance of 120.50 and
 * books three ledger rows: 200 of repair income, a 79.50 Alipay withdrawal with status 1, and 80
 * of repair income locked until a settlement time. It then opens the my tab and the wallet and
 * waits until the locked 80 is shown. The tests read the balance, the ledger, the analysis with
 * its per-type records and bills, this month's coin income and the amounts in settlement, all from
 * those rows; funds() books them and letAnswersLand settles after each test.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.fragment.MyFragment;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The wallet, reached from the "my" tab: balance and ledger, the analysis, income and amounts in settlement. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private JSONObject me;
    private WalletActivity wallet;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        me.put("balance", "120.50");
        funds(1, "200", "维修收入", 0, null);
        funds(-1, "79.50", "支付宝提现", 1, null);
        funds(1, "80", "维修收入", 0, "2099-01-01 00:00:00");
        MyFragment my = MyTab.open();
        // The balance is stored as 120.50 but shown without the trailing zero, as 120.5.
        assertEquals("120.5", ((android.widget.TextView) my.getView().findViewById(R.id.tv_cash)).getText().toString());
        wallet = tap(my, R.id.ll_cash);
        // Waiting for the locked amount means the wallet's answers have arrived before any test
        // starts.
        TestSupport.waitFor(() -> "80".equals(text(wallet, R.id.tv_lock_cash)));
    }

    /** The answers the screens still wait for (the user's profile among them) land in this test, not in the next one. */
    @After
    public void letAnswersLand() {
        TestSupport.settle();
    }

    /** A ledger row as the platform books it; a row with an unlock time is still in settlement. */
    private JSONObject funds(int sign, String amount, String label, int status, String unlock) {
        // sign is +1 for money in and -1 for money out; relateTypeId follows the sign, 7 or 3;
        // locked is true exactly when an unlock time is given. The inserted row is returned so a
        // caller can add fields, as the coin test does.
        JSONObject f = new JSONObject();
        f.put("userId", me.get("id"));
        f.put("sign", sign);
        // BigDecimal keeps amounts such as 79.50 exact.
        f.put("amount", new BigDecimal(amount));
        f.put("relateType", label);
        f.put("relateTypeId", sign > 0 ? 7 : 3);
        f.put("status", status);
        f.put("locked", unlock != null);
        f.put("estimatedUnlockTime", unlock);
        return TestSupport.server().insert("funds", f);
    }

    @Test
    public void walletShowsBalanceLedgerAndAmountInSettlement() {
        assertEquals("120.5", text(wallet, R.id.tv_balance));
        // None of setUp's rows carries an account field, and the income line reads 0 >.
        assertEquals("0 >", text(wallet, R.id.tv_balance_income));
        java.util.List<String> rows = rows(wallet, R.id.recycler_view);
        assertEquals(3, rows.size());
        // The withdrawal row, status 1, shows 状态：审核中; the 200 income row, status 0, shows no
        // status text.
        assertTrue(rows.get(1), rows.get(1).contains("-79.5") && rows.get(1).contains("状态：审核中"));
        assertTrue(rows.get(2), rows.get(2).contains("+200") && !rows.get(2).contains("状态"));
    }

    @Test
    public void analysisLeadsToTheRecordsOfOneTypeAndToOneBill() {
        click(wallet.findViewById(R.id.tv_analyse));
        FundAnalyseActivity analyse = next(wallet);
        // Income counts the locked 80 too: 200 + 80 = 280; the outgoing side is the 79.5
        // withdrawal.
        TestSupport.waitFor(() -> text(analyse, R.id.tv_income_amount).contains("280"));
        assertTrue(text(analyse, R.id.tv_expend_amount).contains("79.5"));
        FundDetailActivity detail = tapRow(analyse, R.id.rv_income_detail, 0);
        // Both rows labelled 维修收入, 200 and 80, make up the type's 2笔.
        assertEquals("维修收入 2笔", text(detail, R.id.tv_type));
        TestSupport.waitFor(() -> rows(detail, R.id.rv_fund).size() >= 2);
        WalletDetailActivity bill = tapRow(detail, R.id.rv_fund, 1);
        assertEquals("入账金额", text(bill, R.id.tv_amount_label));
        // Row 1 of that type's records is the 200 bill, shown as 入账金额.
        assertEquals("200", text(bill, R.id.tv_amount));
    }

    @Test
    public void coinIncomeOfThisMonthAndAmountsStillInSettlement() {
        // Only this row carries account income.
        funds(1, "42.50", "服务币收益", 0, null).put("account", "income");
        touch(wallet.findViewById(R.id.tv_balance_income)); // a finger on the amount
        WalletIncomeActivity income = next(wallet);
        // The income screen's total reads 42.50 and its row +42.5; the locked 80 of repair income
        // is not among its rows.
        TestSupport.waitFor(() -> "42.50".equals(text(income, R.id.tv_fund)));
        assertTrue(rows(income, R.id.rv_fund).get(0).contains("+42.5"));
        assertFalse(rows(income, R.id.rv_fund).toString(), rows(income, R.id.rv_fund).toString().contains("+80"));

        click(wallet.findViewById(R.id.tv_lock_cash));
        WalletLockedActivity locked = next(wallet);
        TestSupport.waitFor(() -> !rows(locked, R.id.rv_fund).isEmpty());
        // A locked row shows its estimatedUnlockTime as the settlement time.
        assertTrue(rows(locked, R.id.rv_fund).get(0).contains("结算时间：2099-01-01"));
    }
}
