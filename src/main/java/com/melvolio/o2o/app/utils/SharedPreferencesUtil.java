/*
 * Reads and writes int and string values in one private preferences file, "tos_settings". Every
 * method opens the file through the context it is given.
 */
package com.melvolio.o2o.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept between runs (city, default user).
 */
public class SharedPreferencesUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("tos_settings", Context.MODE_PRIVATE);
    }

    public static int getIntValue(Context context, String key) {
        // A missing int key reads as 0, so a stored 0 cannot be told apart from no value.
        return preferences(context).getInt(key, 0);
    }

    public static String getStringValue(Context context, String key) {
        // A missing string key reads as null.
        return preferences(context).getString(key, null);
    }

    public static void saveIntValue(Context context, String key, int value) {
        // apply() writes to disk in the background, but a read made right after it already sees
        // the new value.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static void saveStringValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
