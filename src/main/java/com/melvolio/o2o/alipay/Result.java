/*
 * Pulls the resultStatus value out of a payment result string by text search, without a full
 * parse.
 */
package com.melvolio.o2o.alipay;

/**
 * Alipay's answer "resultStatus={9000};memo={...};result={...}": its status ("9000" paid,
 * "8000" pending, "6001" cancelled).
 */
public class Result {
    public String resultStatus;

    public Result(String rawResult) {
        String key = "resultStatus={";
        // When the input is null or lacks the key, resultStatus stays null.
        int start = rawResult == null ? -1 : rawResult.indexOf(key);
        if (start >= 0) {
            int end = rawResult.indexOf('}', start);
            // When there is no closing brace, everything after the key up to the end of the string
            // becomes the status.
            resultStatus = rawResult.substring(start + key.length(), end < 0 ? rawResult.length() : end);
        }
    }
}
