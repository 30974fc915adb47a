package com.melvolio.o2o.common;

import com.melvolio.o2o.StandIn;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The manifest's WEApplication as Robolectric runs it in tests (its "Test" name prefix): the stand-in
 * server is up before the app's start requests (the district list) go out, also in a JVM's first test,
 * and, when a test ends, the trip tracking the app keeps across screens (MainActivity.mLocationUtils, started
 * by departing) stops and the answers its screens still have in flight land, not in the next test's set-up,
 * where there is no application to take them.
 */
public class TestWEApplication extends WEApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        StandIn.server();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        if (MainActivity.mLocationUtils != null) {
            MainActivity.mLocationUtils.stopBDLocation();
        }
        MyTab.leavePlaces();
        TestSupport.drain();
    }
}
