// Stand-in for NoHttp 1.x com.yolanda.nohttp.Headers: the status and headers of a response.
package com.yolanda.nohttp;

public class Headers {
    private final int responseCode;
    private final okhttp3.Headers headers;

    public Headers(int responseCode, okhttp3.Headers headers) {
        this.responseCode = responseCode;
        this.headers = headers;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getContentType() {
        return headers.get("Content-Type");
    }
}
