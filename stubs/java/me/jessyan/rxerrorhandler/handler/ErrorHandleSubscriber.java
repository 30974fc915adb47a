// Stand-in for RxErrorHandler 1.x me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber: an
// RxJava 1 Subscriber whose errors go to the RxErrorHandler; subclasses handle onNext.
package me.jessyan.rxerrorhandler.handler;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import rx.Subscriber;

public abstract class ErrorHandleSubscriber<T> extends Subscriber<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mHandler = rxErrorHandler;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        mHandler.handleError(e);
    }
}
