// Stand-in for NoHttp 1.x com.yolanda.nohttp.rest.StringRequest: the body as text, decoded with
// the charset of the Content-Type (UTF-8 when none is given).
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public class StringRequest extends RestRequest<String> {
    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    public static String parseResponseString(Headers responseHeaders, byte[] responseBody) {
        if (responseBody == null || responseBody.length == 0) return "";
        String contentType = responseHeaders.getContentType();
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        Charset charset = mediaType == null ? null : mediaType.charset();
        return new String(responseBody, charset == null ? Charset.forName("UTF-8") : charset);
    }

    @Override
    public String parseResponse(Headers responseHeaders, byte[] responseBody) {
        return parseResponseString(responseHeaders, responseBody);
    }
}
