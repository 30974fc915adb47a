package com.melvolio.o2o.chat.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text helpers for the chat and message lists.
 */
public class DateTimeUtil {
    /**
     * "yyyy-MM-dd HH:mm:ss" text to a Date; null when the text does not parse.
     */
    public static Date strToDateLong(String strDate) {
        if (strDate == null) return null;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate, new ParsePosition(0));
    }
}
