package com.melvolio.o2o.nohttp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.melvolio.o2o.R;
import com.melvolio.o2o.interceptor.TosHttpInterceptor;
import com.melvolio.o2o.mvp.ui.dialog.CommonWaitDialog;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

/**
 * The one request queue of the app. A request added here answers on the main thread to its
 * HttpListener: onSucceed with the parsed envelope, whatever its status, or onFailed when no
 * answer came or it could not be parsed. An expired session (status "1001") logs the user out
 * first, by TosHttpInterceptor's rule.
 */
public class CallServer {

    private static CallServer callServer;

    private final RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public static synchronized CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * @param canCancel  with isLoading: backing out of the wait dialog cancels the request
     * @param isLoading  shows a wait dialog over the activity until the answer is in
     * @param fromCache  no answers are cached, every request goes to the server
     */
    public <T> void addRequest(Context context, int what, final Request<T> request, final HttpListener<T> callback,
                               boolean canCancel, boolean isLoading, boolean fromCache) {
        final Activity activity = context instanceof Activity ? (Activity) context : null;
        final CommonWaitDialog waitDialog = isLoading && activity != null
                ? new CommonWaitDialog(activity, R.style.TransparencyTheme) : null;
        if (waitDialog != null) {
            waitDialog.setCancelable(canCancel);
            waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    request.cancel();
                }
            });
        }
        requestQueue.add(what, request, new OnResponseListener<T>() {
            @Override
            public void onStart(int what) {
                if (waitDialog != null && !activity.isFinishing()) {
                    waitDialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<T> response) {
                if (response.get() instanceof BaseEntity) {
                    // the session-expiry rule: "1001" clears the stored user
                    TosHttpInterceptor.getInstance().checkResult((BaseEntity) response.get());
                    callback.onSucceed(what, response, (BaseEntity) response.get());
                } else {
                    callback.onFailed(what, response);
                }
            }

            @Override
            public void onFailed(int what, Response<T> response) {
                callback.onFailed(what, response);
            }

            @Override
            public void onFinish(int what) {
                if (waitDialog != null && waitDialog.isShowing() && !activity.isFinishing()) {
                    waitDialog.dismiss();
                }
            }
        });
    }
}
