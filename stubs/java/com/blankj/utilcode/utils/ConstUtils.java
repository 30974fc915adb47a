// Stand-in for utilcode 1.x com.blankj.utilcode.utils.ConstUtils (the time unit used).
package com.blankj.utilcode.utils;

public class ConstUtils {
    private ConstUtils() {
    }

    public enum TimeUnit {
        MIN(60 * 1000L);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
