/*
 * Checks the main screen against the test server: which bottom tabs need a login, how logging in
 * unlocks them and the session ending when the stored token no longer matches. It also covers the
 * certification card and its dialog, the version check and the location upload while travelling to
 * an order. open starts MainActivity as the splash screen does and settles pending work. tab
 * clicks a bottom tab, idles the main looper and returns any activity the click started, so null
 * means the tab was shown in place. shown reports whether a fragment with a given tag exists and
 * is not hidden.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.chat.receiver.CallReceiver;
import com.melvolio.o2o.common.ArtCustomDialog;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerIdentificationActivity;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;
import com.melvolio.o2o.mvp.ui.dialog.OrderInsureDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The main shell: tab gates, session expiry, certification card, update check, location upload. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Touches the test server first, so it exists before any screen sends a request; the
        // return value is not needed.
        TestSupport.server();
    }

    /** The answers the main screen still waits for (the user's profile, asked on each tab tap) land in this test, not in the next one. */
    @After
    public void letAnswersLand() {
        TestSupport.settle();
    }

    /** As SplashActivity opens it: Navigation.goPage(this, MainActivity.class). */
    private static MainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup drives the activity through create, start, resume and visible, so the tab bar
        // exists when open returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.settle();
        return main;
    }

    private static Intent tab(MainActivity main, int index) {
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.main_botton_switcher_container);
        tabs.getChildAt(index).performClick();
        // Idling runs the click's posted work, so a started activity or a fragment switch has
        // happened before returning.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also removes the intent it returns, so each call sees only what
        // this click started.
        return shadowOf(main).getNextStartedActivity();
    }

    private static boolean shown(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment added once but later hidden by another tab counts as not shown.
        return fragment != null && !fragment.isHidden();
    }

    private static String target(Intent intent) {
        // null passes through, so a tab that opened nothing compares equal to null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The call receivers registered now; the manifest's own one is registered at start. */
    private static long callReceivers() {
        // Counts registered receivers that are CallReceiver instances, whatever their intent
        // filter.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(registered -> registered.broadcastReceiver instanceof CallReceiver).count();
    }

    @Test
    public void closingTheMainScreenUnregistersItsCallReceiver() {
        long atStart = callReceivers();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Setting up the main screen adds exactly one registration.
        assertEquals(atStart + 1, callReceivers());
        // Destroying it takes the count back to where it started.
        main.pause().stop().destroy();
        assertEquals(atStart, callReceivers());
    }

    @Test
    public void homeAndMyOpenForAnyoneTheOtherTabsAskToLogIn() {
        MainActivity main = open();
        assertTrue(shown(main, "MajorFragment"));
        // Tabs 1 to 3 each send a guest to login; tab 0 is shown at start, and tab 4 opens in
        // place.
        for (int i = 1; i <= 3; i++) {
            assertEquals(LoginActivity.class.getName(), target(tab(main, i)));
        }
        // Redirected to login, the order tab never adds its fragment.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("OrderFragment"));
        assertNull(tab(main, 4));
        assertTrue(shown(main, "MyFragment"));
    }

    @Test
    public void afterLoggingInTheGateLetsTheUserThrough() {
        String phone = TestSupport.newPhone();
        TestSupport.registeredUser(phone, "secret1");
        MainActivity main = open();
        Intent login = tab(main, 1);
        // The login page is built from the intent tab 1 started, so finishing it returns to this
        // same main screen.
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) page.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.et_login_pwd)).setText("secret1");
        page.findViewById(R.id.tv_login_submit).performClick();
        // The login page finishes itself after a successful login.
        TestSupport.waitFor(page::isFinishing);

        // a certified technician now reaches orders, store and messages
        String[] tags = {"OrderFragment", "MyStoreFragment", "MessageFragment"};
        // The same tabs now start nothing and show their fragments, matched to tags by index.
        for (int i = 1; i <= 3; i++) {
            assertNull(tab(main, i));
            assertTrue(tags[i - 1], shown(main, tags[i - 1]));
        }
    }

    @Test
    public void storeTabListsOwnGoodsWithFourImagesWithoutACrash() {
        // Goods owned by the logged-in technician, so the store tab lists it.
        JSONObject g = GoodsSteps.goods(TestSupport.loggedInTechnician().getIntValue("id"), "四图店货" + System.nanoTime(), 0, 12);
        // Four comma-separated images; the test passes if the store list renders this goods
        // without crashing.
        g.put("images", "u1,u2,u3,u4");
        MainActivity main = open();
        tab(main, 2);
        GoodsSteps.waitForText(main, g.getString("name"));
    }

    @Test
    public void storeTabSendsAnUncertifiedUserToTheCertificationIntroduction() {
        JSONObject me = TestSupport.loggedInTechnician();
        // The status is set on both the server record and the local TosUserInfo, so the gate reads
        // 0 whichever copy it checks.
        me.put("serverStatus", 0);
        TosUserInfo.getInstance().setServerStatus(0);
        MainActivity main = open();
        assertEquals(AuthenticationIntroduceActivity.class.getName(), target(tab(main, 2)));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MyStoreFragment"));
    }

    @Test
    public void anAnswerOf1001LogsTheUserOut() {
        JSONObject me = TestSupport.loggedInTechnician();
        // the user logged in on another device: the server holds a new token
        me.put("token", "elsewhere");
        // The screens opened here send the token stored locally, which no longer matches the
        // server's.
        open();
        TestSupport.waitFor(() -> !TosUserInfo.getInstance().isLogin());
        assertFalse(TosUserInfo.getInstance().isLogin());
    }

    @Test
    public void certificationCardShowsTheRejectionAndLeadsToRetry() {
        JSONObject me = TestSupport.loggedInTechnician();
        // Status 8 with a remark set is the case the card shows as a failed certification; the
        // remark becomes the rejection reason.
        me.put("serverStatus", 8);
        me.put("serverRemarks", "营业执照不清晰");
        MainActivity main = open();
        View card = main.findViewById(R.id.cv_certs);
        TestSupport.waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("申请合作商认证失败", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());

        card.performClick();
        Dialog cert = ShadowDialog.getLatestDialog();
        assertTrue(cert.isShowing());
        TextView reason = (TextView) cert.findViewById(R.id.tv_repel);
        // The reason is filled in after the dialog opens, so it is waited for.
        TestSupport.waitFor(() -> reason.getText().toString().equals("拒绝原因：营业执照不清晰"));
        // Retrying starts ServerIdentificationActivity and closes the dialog.
        cert.findViewById(R.id.tv_start).performClick();
        assertEquals(ServerIdentificationActivity.class.getName(), target(shadowOf(main).getNextStartedActivity()));
        assertFalse(cert.isShowing());
    }

    @Test
    public void aNewerBuildOnTheServerRaisesTheUpdateDialogTheSameBuildDoesNot() {
        // The server's version config is changed in place; the finally block puts build back to 1,
        // so later tests open without an update dialog.
        JSONObject version = TestSupport.server().config.getJSONObject("version");
        open();
        // With the server's build unchanged, no update dialog is shown.
        assertNull(updateDialog());

        version.put("build", 2);
        version.put("clientVersion", "1.1");
        version.put("description", "修复问题|提升速度");
        try {
            open();
            Dialog update = updateDialog();
            assertTrue(update.isShowing());
            assertEquals("1.1更新提示", ((TextView) update.findViewById(R.id.tv_update_title)).getText().toString());
            // The description's | separators become line breaks in the message.
            assertEquals("修复问题\n提升速度", ((TextView) update.findViewById(R.id.tv_update_message)).getText().toString());
        } finally {
            version.put("build", 1);
        }
    }

    private static Dialog updateDialog() {
        // Returns the first ArtCustomDialog among every dialog shown so far, or null when none was
        // shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ArtCustomDialog) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void whileTravellingToAnOrderEachFixIsPostedToTheServer() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject order = new JSONObject();
        // The order is tied to this technician through serverId.
        order.put("serverId", me.getIntValue("id"));
        TestSupport.server().insert("order", order);
        MainActivity main = open();

        // the technician departs: OrderInsureDialog "稍后处理" (goMapPage)
        LocationClient.setDevicePosition(fix(23.12, 113.32));
        OrderInsureDialog insure = new OrderInsureDialog(main, R.style.TranslucentTheme);
        insure.setOrderId(order.getIntValue("id"));
        insure.show();
        // Cancel (稍后处理) records the order in MainActivity.mOrderId, the order whose positions are
        // then uploaded.
        insure.findViewById(R.id.tv_cancel).performClick();
        assertEquals(order.getIntValue("id"), MainActivity.mOrderId);
        // Idling hands the first fix, 23.12 and 113.32, to the location listener.
        shadowOf(Looper.getMainLooper()).idle();
        // the next fix comes seconds later, when this one is in (requests run on several threads)
        TestSupport.waitFor(() -> TestSupport.server().where("position", "orderId", order.getIntValue("id")).size() == 1);
        // The second fix is set only after the first upload landed, so the two rows come back in
        // order.
        LocationClient.setDevicePosition(fix(23.13, 113.33));

        TestSupport.waitFor(() -> TestSupport.server().where("position", "orderId", order.getIntValue("id")).size() == 2);
        List<JSONObject> track = TestSupport.server().where("position", "orderId", order.getIntValue("id"));
        // Row 0 carries the first fix's latitude 23.12 and row 1 the second fix's longitude
        // 113.33, both under the technician's id.
        assertEquals(me.getIntValue("id"), track.get(0).getIntValue("userId"));
        assertEquals("23.12", track.get(0).getString("latitude"));
        assertEquals("113.33", track.get(1).getString("longitude"));
    }

    @Test
    public void departingWithNoFixPostsNoPositionAndDoesNotSetTheOrderOut() {
        JSONObject order = RepairOrders.takenOrder(TestSupport.loggedInTechnician(), 8);
        MainActivity main = open();
        // No device fix at all.
        LocationClient.setDevicePosition(null);
        OrderInsureDialog insure = new OrderInsureDialog(main, R.style.TranslucentTheme);
        insure.setOrderId(order.getIntValue("id"));
        insure.show();
        insure.findViewById(R.id.tv_cancel).performClick();
        // drain runs every pending task, so the empty check below does not pass merely because an
        // upload is still in flight.
        TestSupport.drain();
        assertTrue(TestSupport.server().where("position", "orderId", order.getIntValue("id")).isEmpty());
        // setOut stays 0, so without a fix the order is not marked as departed.
        assertEquals(0, order.getIntValue("setOut"));
    }

    /**
     * A location fix with only latitude and longitude set.
     */
    private static BDLocation fix(double lat, double lng) {
        BDLocation location = new BDLocation();
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }
}
