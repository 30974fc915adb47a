// Stand-in for MVPArms 1.x com.jess.arms.http.GlobeHttpHandler: lets the app see every request
// before it goes out and every response body once it is back.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobeHttpHandler {
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
