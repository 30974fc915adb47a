/*
 * Parses date text with SimpleDateFormat patterns, rewrites it in a different pattern, and turns a
 * past moment into a relative label. The format interface holds the patterns this class and its
 * callers pass in.
 */
package com.melvolio.o2o.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions.
 */
public class TimeUtil {

    public interface format {
        String time_19 = "yyyy-MM-dd HH:mm:ss";
        String time_point_10 = "yyyy.MM.dd";
        String time_point_16 = "yyyy.MM.dd HH:mm";
    }

    /**
     * Rewrites a date text from one pattern to another; "" when it does not parse.
     */
    public static String getStringDate(String time, String fromPattern, String toPattern) {
        // A null time or text that does not parse gives null here, and getStringDate then returns
        // "".
        Date date = string2Date(time, fromPattern);
        return date == null ? "" : new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }

    public static Date string2Date(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            // SimpleDateFormat.parse(String) needs only a leading match, so any text after the
            // pattern is ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * How long ago: 刚刚, N分钟前, N小时前, N天前, then the date.
     */
    public static String getTimeAgo(long timeMillis) {
        // A moment in the future gives a negative difference, which falls into the first branch.
        long passed = System.currentTimeMillis() - timeMillis;
        if (passed < 60 * 1000L) {
            return "刚刚";
        } else if (passed < 60 * 60 * 1000L) {
            return passed / (60 * 1000L) + "分钟前";
        } else if (passed < 24 * 60 * 60 * 1000L) {
            // 90 minutes is 5,400,000 ms, which is under a day, and 5,400,000 / 3,600,000 = 1, so
            // the label is "1小时前".
            return passed / (60 * 60 * 1000L) + "小时前";
        } else if (passed < 30 * 24 * 60 * 60 * 1000L) {
            // The 1000L factor makes the 30-day limit a long (2,592,000,000 ms), which is larger
            // than the int range.
            return passed / (24 * 60 * 60 * 1000L) + "天前";
        }
        // Anything 30 days old or older is shown as a date such as "2020.01.31".
        return new SimpleDateFormat(format.time_point_10, Locale.getDefault()).format(new Date(timeMillis));
    }
}
