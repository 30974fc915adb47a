package com.melvolio.o2o.common;

import com.melvolio.o2o.StandIn;

/**
 * The manifest's WEApplication as Robolectric runs it in tests (its "Test" name prefix): the stand-in
 * server is up before the app's start requests (the district list) go out, also in a JVM's first test.
 */
public class TestWEApplication extends WEApplication {
    @Override
    public void onCreate() {
        StandIn.server();
        super.onCreate();
    }
}
