/*
 * Taps the free-call row on the my tab of the main screen. A logged-in technician should reach
 * AnyCallActivity, and a logged-out user should be sent to LoginActivity instead.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.SocialSteps.launchApp;
import static com.melvolio.o2o.SocialSteps.next;
import static com.melvolio.o2o.SocialSteps.row;
import static com.melvolio.o2o.SocialSteps.tab;
import static com.melvolio.o2o.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Free calls (any-call) from the my tab. */
@RunWith(RobolectricTestRunner.class)
public class AnyCallActivityTest {

    @Test
    public void freeCallsOpenFromTheMyTab() {
        TestSupport.loggedInTechnician();
        MainActivity main = launchApp();
        // Index 4 counts from zero, so this taps the fifth child of the bottom switcher.
        tab(main, 4);
        // row scrolls rv_else one position at a time, laying it out at 1080 by 1920, until a row's
        // texts contain the label. It throws if no row does.
        row((RecyclerView) main.findViewById(R.id.rv_else), "免费电话").performClick();
        Activity anyCall = next(main);
        assertTrue(anyCall instanceof AnyCallActivity);
        assertTrue(texts(anyCall).contains("天天通话"));
    }

    @Test
    public void aLoggedOutUserIsSentToLogIn() {
        // Clearing and syncing happen before launchApp, so the main screen starts with no
        // logged-in user.
        TosUserInfo.getInstance().clear();
        TosUserInfo.getInstance().sync();
        MainActivity main = launchApp();
        tab(main, 4);
        row((RecyclerView) main.findViewById(R.id.rv_else), "免费电话").performClick();
        // Only the started intent's class is checked; LoginActivity itself is never created.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
