/*
 * Checks the launch chain against the AppStart preferences: FirstBoot decides whether the guide
 * runs, and AgreeDeal whether the privacy dialog is asked. A first launch shows the welcome
 * screen, then after a second the four-page guide, whose last page's button clears FirstBoot and
 * raises the privacy dialog. Agreeing stores AgreeDeal and opens MainActivity; refusing finishes
 * and exits with status 0. Once both flags are stored, launch goes straight to MainActivity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvolio.o2o.R;
import com.melvolio.o2o.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

/** The start chain: welcome, first-run guide, privacy consent, later launches. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SharedPreferences appStart;

    @Before
    public void setUp() {
        StandIn.server();
        // This is the preferences file the app reads, so tests preset flags here before launch and
        // read back what the app wrote.
        appStart = RuntimeEnvironment.getApplication().getSharedPreferences("AppStart", Context.MODE_PRIVATE);
    }

    private SplashActivity launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper one second, so the welcome delay runs out before the activity
        // is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    @Test
    public void firstLaunchShowsWelcomeThenFourGuidePagesWhoseLastOpensThePrivacyStep() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.cl_welcome).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.rl_guide).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_guide).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.cl_welcome).getVisibility());
        ViewPager pager = (ViewPager) splash.findViewById(R.id.viewpager_guide);
        assertEquals(4, pager.getAdapter().getCount());
        View open = splash.findViewById(R.id.btn_guide_open);
        // Jumps to the third page without animation; the open button stays hidden there and
        // appears only on the last page, index 3.
        pager.setCurrentItem(2, false);
        assertEquals(View.GONE, open.getVisibility());
        pager.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, open.getVisibility());

        open.performClick();
        // Idles the looper, so work posted by the click has run before the stored flag and the
        // dialog are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(appStart.getBoolean("FirstBoot", true));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        assertTrue(privacy.isShowing());
        // No next page is started until consent is given.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingStoresConsentAndOpensMain() {
        // commit writes synchronously, so the flag is stored before launch reads it.
        appStart.edit().putBoolean("FirstBoot", false).commit();
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(appStart.getBoolean("AgreeDeal", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingFinishesAndExits() {
        appStart.edit().putBoolean("FirstBoot", false).commit();
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        SecurityManager before = System.getSecurityManager();
        int[] exitStatus = {-1};
        // This manager allows every permission but turns System.exit into an exception, recording
        // the status so the JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            privacy.findViewById(R.id.tv_cancels).performClick();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // Restores the previous manager even when the click throws, so later tests do not run
            // under this one.
            System.setSecurityManager(before);
        }
        // exitStatus stays at -1 unless exit was called; 0 means a normal exit.
        assertEquals(0, exitStatus[0]);
        assertTrue(splash.isFinishing());
        assertFalse(appStart.getBoolean("AgreeDeal", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        appStart.edit().putBoolean("FirstBoot", false).putBoolean("AgreeDeal", true).commit();
        SplashActivity splash = launch();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // No privacy dialog is shown when consent is already stored.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
