package com.melvolio.o2o.tmp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvolio.o2o.StandIn;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TmpMainTest {
    @Test
    public void opens() throws Exception {
        StandIn.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 20; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }
        System.out.println("TABS " + main.getSupportFragmentManager().getFragments());
    }
}
