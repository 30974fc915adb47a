package com.melvolio.o2o.nohttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.mvp.model.api.Api;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.RestRequest;
import com.yolanda.nohttp.rest.StringRequest;

/**
 * A request to the app's server whose JSON answer is parsed into clazz (BaseEntity: the envelope).
 * A path without a scheme (what TosUrls gives) is taken relative to Api.APP_DOMAIN. The user's
 * token goes along as the parameter "token", or the given one (the any-call server's).
 */
public class BaseRequest<T> extends RestRequest<T> {

    private final Class<T> clazz;

    public BaseRequest(String url, RequestMethod requestMethod, Class<T> clazz) {
        this(url, requestMethod, clazz, TosUserInfo.getInstance().getToken());
    }

    public BaseRequest(String url, RequestMethod requestMethod, Class<T> clazz, String token) {
        super(url.startsWith("http://") || url.startsWith("https://") ? url : Api.APP_DOMAIN + url, requestMethod);
        this.clazz = clazz;
        if (token != null) {
            add("token", token);
        }
    }

    /**
     * Sends the object as an application/json body in place of the parameters.
     */
    public void setRequestBodyForJson(JSONObject json) {
        setDefineRequestBodyForJson(json.toJSONString());
    }

    @Override
    public T parseResponse(Headers responseHeaders, byte[] responseBody) {
        return JSON.parseObject(StringRequest.parseResponseString(responseHeaders, responseBody), clazz);
    }
}
