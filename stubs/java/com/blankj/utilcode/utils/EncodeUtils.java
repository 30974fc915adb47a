// Stand-in for utilcode 1.x com.blankj.utilcode.utils.EncodeUtils.
package com.blankj.utilcode.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EncodeUtils {
    private EncodeUtils() {
    }

    /** UTF-8 URL encoding. */
    public static String urlEncode(String input) {
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }
}
