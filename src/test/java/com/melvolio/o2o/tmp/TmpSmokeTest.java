package com.melvolio.o2o.tmp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.melvolio.o2o.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TmpSmokeTest {
    @Test
    public void all() throws Exception {
        StandIn.server();
        String only = System.getProperty("only", "");
        ActivityInfo[] acts = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int ok = 0, bad = 0;
        for (ActivityInfo a : acts) {
            if (!a.name.contains(only)) continue;
            try {
                Class<? extends Activity> c = Class.forName(a.name).asSubclass(Activity.class);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                Activity act = Robolectric.buildActivity(c, i).setup().get();
                for (int k = 0; k < 5; k++) { Thread.sleep(60); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); }
                ok++;
            } catch (Throwable t) {
                bad++;
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StringWriter sw = new StringWriter(); r.printStackTrace(new PrintWriter(sw));
                String[] lines = sw.toString().split("\n");
                StringBuilder b = new StringBuilder();
                int n = 0;
                for (String l : lines) { if (n == 0 || l.contains("melvolio") || l.contains("stubs")) { b.append(l).append('\n'); if (++n > 4) break; } }
                System.out.println("SMOKE FAIL " + a.name + "\n" + b);
            }
        }
        System.out.println("SMOKE ok=" + ok + " bad=" + bad);
    }
}
