package com.melvolio.o2o;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app for a person: the stand-in server, then {@link ShowScreen} in Robolectric's sandbox. */
public final class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(ShowScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
