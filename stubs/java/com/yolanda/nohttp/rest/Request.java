// Stand-in for NoHttp 1.x com.yolanda.nohttp.rest.Request: url, method and parameters of a request,
// and how its response body is parsed (parseResponse). Parameters go in the query for GET; for
// POST they go as form fields, or as multipart when a Binary is added, or a JSON body replaces them.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final Map<String, List<Object>> params = new LinkedHashMap<>();
    private final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
    private String jsonBody;
    private Object tag;
    private volatile boolean canceled;

    public Request(String url, RequestMethod requestMethod) {
        this.url = url;
        this.method = requestMethod;
    }

    /** Turns the response body into the result handed to the listener. */
    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Throwable;

    public Request<T> add(String key, String value) {
        put(key, value == null ? "" : value);
        return this;
    }

    public Request<T> add(String key, int value) {
        put(key, Integer.toString(value));
        return this;
    }

    public Request<T> add(String key, long value) {
        put(key, Long.toString(value));
        return this;
    }

    public Request<T> add(String key, double value) {
        put(key, Double.toString(value));
        return this;
    }

    public Request<T> add(String key, float value) {
        put(key, Float.toString(value));
        return this;
    }

    public Request<T> add(String key, boolean value) {
        put(key, Boolean.toString(value));
        return this;
    }

    public Request<T> add(String key, Binary binary) {
        put(key, binary);
        return this;
    }

    private void put(String key, Object value) {
        List<Object> values = params.get(key);
        if (values == null) params.put(key, values = new ArrayList<>());
        values.add(value);
    }

    public void addHeader(String key, String value) {
        headers.add(key, value);
    }

    /** Sends the text as an application/json body instead of the parameters (POST). */
    public void setDefineRequestBodyForJson(String jsonBody) {
        this.jsonBody = jsonBody;
    }

    public Map<String, List<Object>> getParamKeyValues() {
        return params;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** A canceled request delivers nothing more to its listener. */
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    okhttp3.Request toOkHttpRequest() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) throw new IllegalArgumentException("not a http(s) url: " + url);
        if (method == RequestMethod.GET) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (Map.Entry<String, List<Object>> param : params.entrySet()) {
                for (Object value : param.getValue()) {
                    if (value instanceof String) builder.addQueryParameter(param.getKey(), (String) value);
                }
            }
            return new okhttp3.Request.Builder().url(builder.build()).headers(headers.build()).get().build();
        }
        return new okhttp3.Request.Builder().url(httpUrl).headers(headers.build()).post(body()).build();
    }

    private RequestBody body() {
        if (jsonBody != null) return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
        boolean multipart = false;
        for (List<Object> values : params.values()) {
            for (Object value : values) multipart |= value instanceof Binary;
        }
        if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<Object>> param : params.entrySet()) {
                for (Object value : param.getValue()) {
                    if (value instanceof Binary) {
                        Binary binary = (Binary) value;
                        builder.addFormDataPart(param.getKey(), binary.getFileName(), binary.toRequestBody());
                    } else {
                        builder.addFormDataPart(param.getKey(), (String) value);
                    }
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<Object>> param : params.entrySet()) {
            for (Object value : param.getValue()) builder.add(param.getKey(), (String) value);
        }
        return builder.build();
    }
}
