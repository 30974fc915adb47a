// Stand-in for RxErrorHandler 1.x me.jessyan.rxerrorhandler.core.RxErrorHandler: passes the errors
// of subscribers to the app's ResponseErroListener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErroListener mListener;

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        this.mListener = builder.responseErroListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Hands the error to the listener (wrapped when it is no Exception). */
    public void handleError(Throwable throwable) {
        if (mListener == null) return;
        Exception e = throwable instanceof Exception ? (Exception) throwable : new RuntimeException(throwable);
        mListener.handleResponseError(mContext, e);
    }

    public static final class Builder {
        private Context context;
        private ResponseErroListener responseErroListener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErroListener(ResponseErroListener listener) {
            this.responseErroListener = listener;
            return this;
        }

        public RxErrorHandler build() {
            return new RxErrorHandler(this);
        }
    }
}
