// Stand-in for NoHttp 1.x com.yolanda.nohttp.NoHttp: makes request queues and requests. Requests
// go out over OkHttp; results arrive on the main thread.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.JsonObjectRequest;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

import org.json.JSONObject;

public class NoHttp {
    private NoHttp() {
    }

    /** Nothing to set up here: requests need no context and keep no cookies or cache. */
    public static void initialize(Context context) {
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue(3);
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod requestMethod) {
        return new JsonObjectRequest(url, requestMethod);
    }
}
