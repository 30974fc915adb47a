/*
 * Sends the IM client's incoming-call broadcast from caller 8801 and checks which screen the app
 * starts, if any. Before each test, setUp stores a logged-in technician and launches the app
 * through to the main screen. One test answers a voice call and then hangs it up. The other checks
 * that a video call starts no screen, and that a voice call starts none either once IM is logged
 * out.
 */
package com.melvolio.o2o.chat.receiver;

import static com.melvolio.o2o.SocialSteps.launchApp;
import static com.melvolio.o2o.SocialSteps.open;
import static com.melvolio.o2o.SocialSteps.texts;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.chat.ui.act.CallActivity;
import com.melvolio.o2o.chat.ui.act.VoiceCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An incoming IM voice call, announced by the IM client's broadcast while the main screen runs. */
@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The technician is stored before launchApp so that the main screen starts logged in.
        TestSupport.loggedInTechnician();
        launchApp();
    }

    private void ring(String type) {
        // The action comes from the IM client's call manager, not from a literal; the extras give
        // the caller and the kind of call.
        app.sendBroadcast(new Intent(EMClient.getInstance().callManager().getIncomingCallBroadcastAction())
                .putExtra("from", "8801").putExtra("type", type));
        TestSupport.settle();
    }

    @Test
    public void anIncomingVoiceCallIsAnsweredAndHungUp() {
        ring("voice");
        // The intent is read from the application's shadow, so the call screen has to be started
        // through the application context.
        Intent incoming = shadowOf(app).getNextStartedActivity();
        Activity call = open(incoming);
        assertTrue(call instanceof VoiceCallActivity);
        // texts puts one visible text per line, so this expects the caller and the invite text as
        // two consecutive TextViews.
        assertTrue(texts(call).contains("8801\n邀请你语音通话"));

        call.findViewById(R.id.btn_call_answer).performClick();
        assertTrue(texts(call).contains("通话中"));
        call.findViewById(R.id.btn_call_hangup).performClick();
        assertTrue(call.isFinishing());
        // CallActivity.txt is static and holds the summary after hang-up. Only the prefix is
        // checked, because the seconds depend on timing.
        assertTrue(CallActivity.txt.startsWith("[语音通话] 通话时长 00:"));
    }

    @Test
    public void callsAreIgnoredWithoutAnImSessionOrWhenNotVoice() {
        ring("video");
        // Each read takes the next started intent off the list; null means nothing was started
        // since the last read.
        assertNull(shadowOf(app).getNextStartedActivity());
        // With the IM session ended, the same voice ring must now start nothing.
        EMClient.getInstance().logout(true);
        ring("voice");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
