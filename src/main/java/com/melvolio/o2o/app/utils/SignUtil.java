package com.melvolio.o2o.app.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes of what the app sends instead of a plain password.
 */
public class SignUtil {

    /**
     * SHA-1 of the UTF-8 text, as 40 lowercase hex digits.
     */
    public static String SHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The password as the server keeps it: the same hash register and login send.
     */
    public static String password(String password) {
        return SHA1("tos_" + password + "_");
    }
}
