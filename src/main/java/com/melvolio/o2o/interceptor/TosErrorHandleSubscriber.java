/*
 * Abstract RxJava subscriber that passes errors to the supplied RxErrorHandler through
 * ErrorHandleSubscriber. Subclasses must supply retry.
 */
package com.melvolio.o2o.interceptor;

import com.melvolio.o2o.mvp.model.entity.BaseJson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class TosErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T> {

    public TosErrorHandleSubscriber(RxErrorHandler handler) {
        super(handler);
    }

    public void onNext(T t) {

        if (t instanceof BaseJson) {
            BaseJson baseJson = (BaseJson) t;
        }
    }

    /**
     * Subclasses define how the request is repeated; nothing in this class calls it.
     */
    public abstract void retry();
}
