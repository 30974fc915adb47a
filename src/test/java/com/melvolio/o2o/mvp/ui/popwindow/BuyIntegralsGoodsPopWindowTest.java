/*
 * Drives the points-goods redemption form end to end under Robolectric against TestSupport's
 * server. openForm must run first. It logs in a new user with a chosen balance, kept in me, adds a
 * 500-point goods, and clicks through the points list and the detail screen until the form's popup
 * shows. submit then fills in the phone, presses sure and accepts the confirmation dialog.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import static com.melvolio.o2o.GoodsSteps.follow;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.IntegralsGoodsDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyBuyIntegralGoodsActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyIntegralsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 27: redeem points goods through the exchange form (my points > goods > 立即兑换). */
@RunWith(RobolectricTestRunner.class)
public class BuyIntegralsGoodsPopWindowTest {

    /**
     * The current test's user record, set by openForm; the assertions read its id and integrals
     * from it.
     */
    private JSONObject me;

    /** A virtual points goods (type 1: only a phone is asked) and the form opened on it. */
    private IntegralsGoodsDetailActivity openForm(int userIntegrals) {
        me = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        me.put("integrals", userIntegrals);
        GoodsSteps.logIn(me);
        JSONObject goods = new JSONObject();
        // The nanoTime suffix makes the row text clicked below name only this goods.
        goods.put("name", "话费券" + System.nanoTime());
        goods.put("goodsType", 1);
        goods.put("serverNeededIntegrals", 500);
        server().insert("integralsGoods", goods);
        MyIntegralsActivity mine = Robolectric.buildActivity(MyIntegralsActivity.class).setup().get();
        // The row must read the name, two spaces, then the points, e.g. 话费券123  500积分.
        waitForText(mine, goods.getString("name") + "  500积分").performClick();
        IntegralsGoodsDetailActivity detail = follow(mine, IntegralsGoodsDetailActivity.class);
        waitForText(detail, "立即兑换").performClick();
        // Lets the work posted by the click run, so the popup exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private void submit(String phone) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View form = popup.getContentView();
        ((EditText) form.findViewById(R.id.et_buy_phone)).setText(phone);
        form.findViewById(R.id.btn_sure).performClick();
        // Once a phone is typed, the form's own check passes and a confirmation dialog opens; its
        // positive button goes on with the redemption.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void redeemingStoresTheOrderDebitsThePointsAndOpensTheRecords() {
        IntegralsGoodsDetailActivity detail = openForm(800);
        submit("13900001111");
        // the server debits the points, then stores the order: the order is the last write of the request
        waitFor(() -> !server().where("integralsOrder", "userId", me.getIntValue("id")).isEmpty());
        // 800 starting points minus the goods' 500 leaves 300, read back from me.
        assertEquals(300, me.getIntValue("integrals"));
        JSONObject order = server().where("integralsOrder", "userId", me.getIntValue("id")).get(0);
        assertEquals("13900001111", order.getString("mphone"));
        assertEquals(500, order.getIntValue("integrals"));
        // peekNextStartedActivity leaves the intent queued, so follow can still take the records
        // screen.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        follow(detail, MyBuyIntegralGoodsActivity.class);
    }

    @Test
    public void tooFewPointsAreRefusedAndAnEmptyPhoneIsCaughtFirst() {
        IntegralsGoodsDetailActivity detail = openForm(100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Pressing sure before any phone is typed must give the toast at once, with no dialog to
        // accept.
        popup.getContentView().findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        submit("13900002222");
        // The refusal arrives asynchronously, so the toast is waited for; 100 points is below the
        // 500 needed.
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server().where("integralsOrder", "userId", me.getIntValue("id")).isEmpty());
        assertEquals(100, me.getIntValue("integrals"));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
