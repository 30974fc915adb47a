/*
 * Joins string lists for requests and copies text to the clipboard.
 */
package com.melvolio.o2o.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * The items joined by commas, e.g. image urls for a request: "a.jpg,b.jpg".
     */
    public static String listToString(List<String> list) {
        // The one-argument form uses "," as the separator: ["a.jpg","b.jpg"] becomes
        // "a.jpg,b.jpg".
        return listToString(list, ",");
    }

    public static String listToString(List<String> list, String separator) {
        // A null list gives "", and an empty list also gives "" through TextUtils.join.
        return list == null ? "" : TextUtils.join(separator, list);
    }

    public static void copy2Clipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is stored as plain text under the label "text", replacing whatever was on the
        // clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
