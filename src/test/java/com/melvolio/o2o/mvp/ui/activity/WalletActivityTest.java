package com.melvolio.o2o.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.fragment.MyFragment;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The wallet, reached from the "my" tab: balance and ledger, the analysis, income and amounts in settlement. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private JSONObject me;
    private WalletActivity wallet;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        me.put("balance", "120.50");
        funds(1, "200", "维修收入", 2, 1, null);
        funds(-1, "79.50", "支付宝提现", 3, 0, null);
        funds(1, "80", "维修收入", 2, 2, "2099-01-01 00:00:00");
        MyFragment my = MyTab.open();
        assertEquals("120.5", text(my, R.id.tv_cash));
        wallet = MyTab.tap(my, R.id.ll_cash);
        TestSupport.waitFor(() -> "80".equals(MyTab.text(wallet, R.id.tv_lock_cash)));
    }

    private void funds(int sign, String amount, String label, int typeId, int status, String unlock) {
        JSONObject f = new JSONObject();
        f.put("userId", me.get("id"));
        f.put("sign", sign);
        f.put("amount", new java.math.BigDecimal(amount));
        f.put("relateType", label);
        f.put("relateTypeId", typeId);
        f.put("status", status);
        f.put("estimatedUnlockTime", unlock);
        TestSupport.server().insert("funds", f);
    }

    private static String text(MyFragment my, int id) {
        return ((android.widget.TextView) my.getView().findViewById(id)).getText().toString();
    }

    private static RecyclerView list(android.app.Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    @Test
    public void walletShowsBalanceLedgerAndAmountInSettlement() {
        assertEquals("120.5", MyTab.text(wallet, R.id.tv_balance));
        assertEquals(3, list(wallet, R.id.recycler_view).getAdapter().getItemCount());
        assertEquals("0 >", MyTab.text(wallet, R.id.tv_balance_income));
    }

    @Test
    public void analysisLeadsToTheRecordsOfOneTypeAndToOneBill() {
        MyTab.click(wallet.findViewById(R.id.tv_analyse));
        FundAnalyseActivity analyse = MyTab.next(wallet);
        TestSupport.waitFor(() -> MyTab.text(analyse, R.id.tv_income_amount).contains("280"));
        assertTrue(MyTab.text(analyse, R.id.tv_expend_amount).contains("79.5"));
        RecyclerView income = list(analyse, R.id.rv_income_detail);
        MyTab.click(income.getChildAt(0));
        FundDetailActivity detail = MyTab.next(analyse);
        assertEquals("维修收入 2笔", MyTab.text(detail, R.id.tv_type));
        TestSupport.waitFor(() -> list(detail, R.id.rv_fund).getChildCount() == 2);
        MyTab.click(list(detail, R.id.rv_fund).getChildAt(1));
        WalletDetailActivity bill = MyTab.next(detail);
        assertEquals("200", MyTab.text(bill, R.id.tv_amount));
        assertEquals("入账金额", MyTab.text(bill, R.id.tv_amount_label));
    }

    @Test
    public void incomeOfThisMonthAndAmountsStillInSettlement() {
        MyTab.click(wallet.findViewById(R.id.ll_balance_income));
        WalletIncomeActivity income = MyTab.next(wallet);
        TestSupport.waitFor(() -> "280.00".equals(MyTab.text(income, R.id.tv_fund)));
        assertEquals(2, list(income, R.id.rv_fund).getAdapter().getItemCount());

        MyTab.click(wallet.findViewById(R.id.tv_lock_cash));
        WalletLockedActivity locked = MyTab.next(wallet);
        TestSupport.waitFor(() -> list(locked, R.id.rv_fund).getChildCount() == 1);
    }
}
