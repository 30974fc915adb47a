// Stand-in for NoHttp 1.x com.yolanda.nohttp.rest.JsonObjectRequest: the body as an org.json object.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import org.json.JSONObject;

public class JsonObjectRequest extends RestRequest<JSONObject> {
    /**
     * Sends no Accept header, unlike the library's JsonObjectRequest, which asks for
     * application/json.
     */
    public JsonObjectRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    public JSONObject parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        return new JSONObject(StringRequest.parseResponseString(responseHeaders, responseBody));
    }
}
