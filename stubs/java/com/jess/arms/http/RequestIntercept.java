// Stand-in for MVPArms 1.x com.jess.arms.http.RequestIntercept: the OkHttp interceptor that hands
// requests and response bodies to the app's GlobeHttpHandler.
package com.jess.arms.http;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestIntercept implements Interceptor {
    private final GlobeHttpHandler mHandler;

    @Inject
    public RequestIntercept(GlobeHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) request = mHandler.onHttpRequestBefore(chain, request);
        // Nothing is logged around this call, unlike the library's interceptor, which logs each
        // request and response.
        Response response = chain.proceed(request);
        if (mHandler != null) {
            String body = response.peekBody(Long.MAX_VALUE).string();
            return mHandler.onHttpResultResponse(body, chain, response);
        }
        return response;
    }
}
