package com.melvolio.o2o.common;

import com.melvolio.o2o.StandIn;
import com.melvolio.o2o.TestSupport;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The manifest's WEApplication as Robolectric runs it in tests (its "Test" name prefix): the stand-in
 * server is up before the app's start requests (the district list) go out, also in a JVM's first test,
 * and the answers a test's screens still have in flight land before the test ends, not in the next
 * test's set-up, where there is no application to take them.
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
        TestSupport.drain();
    }
}
