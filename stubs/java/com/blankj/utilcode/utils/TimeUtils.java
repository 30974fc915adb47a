// Stand-in for utilcode 1.x com.blankj.utilcode.utils.TimeUtils; the default pattern is
// "yyyy-MM-dd HH:mm:ss".
package com.blankj.utilcode.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The time in milliseconds, or -1 when the text does not match the default pattern. */
    public static long string2Millis(String time) {
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** The distance between the time and now, in whole units. */
    public static long getTimeSpanByNow(long millis, ConstUtils.TimeUnit unit) {
        return Math.abs(getNowTimeMills() - millis) / unit.millis;
    }
}
