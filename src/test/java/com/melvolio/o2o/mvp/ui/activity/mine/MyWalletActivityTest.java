/*
 * Checks the wallet page: it must show the balance stored on the server user, changed after login,
 * and its withdraw entry must open WithdrawActivity. The @After settle lets answers to requests
 * still in flight land before the next test starts.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import static com.melvolio.o2o.GoodsSteps.follow;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 66: the old wallet (opened by MineFragment's grid with Navigation.goPage): the balance and the way to withdraw. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @After
    public void letAnswersLand() {
        TestSupport.settle();
    }

    @Test
    public void oldWalletShowsTheServersBalanceAndOpensWithdrawal() {
        JSONObject me = TestSupport.loggedInTechnician();
        me.put("balance", "321.50"); // paid in since the login
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        TextView balance = (TextView) wallet.findViewById(R.id.tv_account_balance);
        // Waiting for exactly 321.50 shows the page read the balance after the change, not a value
        // from before it.
        waitFor(() -> "321.50".equals(balance.getText().toString()));
        assertTrue(balance.isShown());

        TextView withdraw = GoodsSteps.text(wallet.getWindow().getDecorView(), "提现");
        ((android.view.View) withdraw.getParent()).performClick();
        follow(wallet, WithdrawActivity.class);
    }
}
