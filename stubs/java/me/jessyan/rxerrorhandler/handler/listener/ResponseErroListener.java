// Stand-in for RxErrorHandler 1.x me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener:
// the app's one place that reacts to errors of its Rx requests.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErroListener {
    void handleResponseError(Context context, Exception e);
}
