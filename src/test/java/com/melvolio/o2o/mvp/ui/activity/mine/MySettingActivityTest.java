/*
 * Covers the settings page: changing the bound phone with an SMS code, deleting the account, and
 * logging out. setUp logs in a technician and builds MySettingActivity. row and tap find a
 * settings row by its exact text and click it; tap also returns the activity the page then
 * started, so the next page can be built from that same intent. Each check reads both the server's
 * user object, me, and the local TosUserInfo singleton, which must agree.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.WriteOffActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings page: change the bound phone, delete the account, log out. */
@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {
    private JSONObject me;
    private MySettingActivity settings;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        // as MyFragment opens it: Navigation.isLoginAndGoPage(context, MySettingActivity.class)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySettingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Every test starts on a fresh settings page with a freshly logged-in technician held in
        // me.
        settings = Robolectric.buildActivity(MySettingActivity.class, intent).setup().get();
    }

    /**
     * Searches only the direct TextView children of ll_page_body for an exact text match, so
     * nested views are skipped; when nothing matches, the test fails with an AssertionError.
     */
    private View row(String text) {
        LinearLayout body = (LinearLayout) settings.findViewById(R.id.ll_page_body);
        for (int i = 0; i < body.getChildCount(); i++) {
            View child = body.getChildAt(i);
            if (child instanceof android.widget.TextView
                    && text.equals(((android.widget.TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Clicks the row, then idles the main looper so posted work runs before the started activity
     * is read; the result is null if nothing was started.
     */
    private Intent tap(String text) {
        row(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void changesTheBoundPhoneWithAnSmsCode() {
        Intent intent = tap("更换手机号");
        // The intent the settings page produced is replayed to open the change-phone page just as
        // the app would.
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, intent).setup().get();
        String newPhone = TestSupport.newPhone();
        ((EditText) change.findViewById(R.id.et_phone)).setText(newPhone);
        change.findViewById(R.id.tv_sendcode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The server records each sent code under its phone number: once the key exists, the send
        // has landed, and its value is typed in as the code.
        TestSupport.waitFor(() -> TestSupport.server().smsCodes.containsKey(newPhone));
        ((EditText) change.findViewById(R.id.et_code)).setText(TestSupport.server().smsCodes.get(newPhone));
        ((EditText) change.findViewById(R.id.et_pwd)).setText("secret1");
        change.findViewById(R.id.tv_action_submit).performClick();
        TestSupport.waitFor(change::isFinishing);

        // me is the server's user object, so the new phone must show there and in the local
        // singleton alike.
        assertEquals(newPhone, me.getString("mphone"));
        assertEquals(newPhone, TosUserInfo.getInstance().getMphone());
    }

    @Test
    public void deletesTheAccountAfterConfirmation() {
        Intent intent = tap("注销账号");
        assertEquals(WriteOffActivity.class.getName(), intent.getComponent().getClassName());
        WriteOffActivity writeOff = Robolectric.buildActivity(WriteOffActivity.class, intent).setup().get();
        writeOff.findViewById(R.id.tv_apply).performClick();
        // Applying only opens a confirmation popup, taken here as the application's latest popup.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        // nothing is sent before the confirmation
        TestSupport.settle();
        assertEquals(me, TestSupport.server().find("user", me.getIntValue("id")));

        // The right-hand popup button confirms; the write-off page then deletes the user and
        // finishes with RESULT_OK.
        confirm.getContentView().findViewById(R.id.tv_tos_dialog_right).performClick();
        TestSupport.waitFor(writeOff::isFinishing);
        assertNull(TestSupport.server().find("user", me.getIntValue("id")));
        assertEquals(Activity.RESULT_OK, shadowOf(writeOff).getResultCode());

        // The two activities were built separately, so the result is handed to settings through
        // receiveResult, as onActivityResult would receive it; settings must then log out locally
        // and finish.
        shadowOf(settings).receiveResult(intent, Activity.RESULT_OK, shadowOf(writeOff).getResultIntent());
        assertFalse(TosUserInfo.getInstance().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void logsOut() {
        // The token from before logout, kept for the comparison below.
        String token = me.getString("token");
        row("退出登录").performClick();
        TestSupport.waitFor(settings::isFinishing);

        assertFalse(TosUserInfo.getInstance().isLogin());
        // the server no longer takes the old token
        assertNotEquals(token, me.getString("token"));
    }
}
