// Stand-in helper for the old Context-free utilcode API (com.blankj.utilcode.utils): the
// application context, taken from the running app.
package com.blankj.utilcode.utils;

import android.content.Context;

final class Utils {
    private Utils() {
    }

    static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
