package com.melvolio.o2o.app;

/**
 * App-wide keys and flags.
 */
public class Constants {
    /** Token sent by requests made before login (register, login). */
    public static final String BASE_TOKEN = "tos_base_token";
    /** Preference key of the login token. */
    public static final String TOKEN = "token";
    /** Intent extras of the register flow. */
    public static final String PHONE_NUMBER = "phone_number";
    public static final String SMS_CODE = "sms_code";

    /** Preference screen state: which interest sections are open, and whether it is the first visit. */
    public static boolean isSecondOpen = true;
    public static boolean isNewOpen = true;
    public static boolean isRepairOpen = true;
    public static boolean isServiceOpen = true;
    public static boolean isFirstSetting = true;
}
