package com.melvolio.o2o.nohttp;

import com.yolanda.nohttp.rest.Response;

/**
 * What a screen hears back from CallServer for the request it queued under what. The answer is
 * always a BaseEntity; several screens implement the raw type.
 */
public interface HttpListener<T> {

    void onSucceed(int what, Response<T> response, BaseEntity entity);

    void onFailed(int what, Response<T> response);
}
