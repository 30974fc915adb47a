// Stand-in for NoHttp 1.x com.yolanda.nohttp.rest.Response: the outcome of one request (the parsed
// result, or the exception that stopped it).
package com.yolanda.nohttp.rest;

public class Response<T> {
    private final Request<T> request;
    private final int responseCode;
    private final T result;
    private final Exception exception;

    Response(Request<T> request, int responseCode, T result, Exception exception) {
        this.request = request;
        this.responseCode = responseCode;
        this.result = result;
        this.exception = exception;
    }

    public Request<T> request() {
        return request;
    }

    /** The HTTP status, 0 when no response came. */
    public int responseCode() {
        return responseCode;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Object getTag() {
        return request.getTag();
    }
}
