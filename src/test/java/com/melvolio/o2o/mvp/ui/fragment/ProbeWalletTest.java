package com.melvolio.o2o.mvp.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeWalletTest {
    @Test
    public void probe() throws Exception {
        TestSupport.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("AppStart", Context.MODE_PRIVATE).edit().putBoolean("FirstBoot", false).putBoolean("AgreeDeal", true).commit();
        TestSupport.loggedInTechnician();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.main_botton_switcher_container);
        tabs.getChildAt(4).performClick();
        TestSupport.settle();
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("MyFragment");
        my.getView().findViewById(R.id.ll_cash).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("NEXT " + next);
        Object w = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup().get();
        TestSupport.settle();
        System.out.println("DONE " + w);
    }
}
