// Stand-in for NoHttp 1.x com.yolanda.nohttp.rest.RequestQueue: runs the requests on worker
// threads with OkHttp and calls the listener on the main looper: onStart, then onSucceed when a
// response came and parsed (whatever its status) or onFailed with the exception, then onFinish.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.Headers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RequestQueue {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final ExecutorService mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RequestQueue(int threadPoolSize) {
        mExecutor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "NoHttp-RequestQueue");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) return;
                deliver(request, new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                });
                final Response<T> response = execute(request);
                deliver(request, new Runnable() {
                    @Override
                    public void run() {
                        if (response.getException() == null) listener.onSucceed(what, response);
                        else listener.onFailed(what, response);
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    private void deliver(final Request<?> request, final Runnable callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) callback.run();
            }
        });
    }

    private static <T> Response<T> execute(Request<T> request) {
        int code = 0;
        try (okhttp3.Response response = CLIENT.newCall(request.toOkHttpRequest()).execute()) {
            code = response.code();
            byte[] body = response.body() == null ? new byte[0] : response.body().bytes();
            T result = request.parseResponse(new Headers(code, response.headers()), body);
            return new Response<>(request, code, result, null);
        } catch (Exception e) {
            return new Response<>(request, code, null, e);
        } catch (Throwable t) {
            return new Response<>(request, code, null, new RuntimeException(t));
        }
    }
}
