package com.melvolio.o2o.common;

import android.app.Activity;

/**
 * Asks WeChat for a one-time subscription of the official account's messages. WeChat is not in
 * this build: a request reports nothing unless a result was set with setSubscribeResult (tests).
 */
public class WeChatSubscribeMessageUtils {
    private static String sSubscribeResult;

    private final Activity mActivity;
    private Callback mCallback;

    private WeChatSubscribeMessageUtils(Activity activity) {
        mActivity = activity;
    }

    public static WeChatSubscribeMessageUtils newInstance(Activity activity) {
        return new WeChatSubscribeMessageUtils(activity);
    }

    /** Sets what WeChat answers to the next requests (the subscribed user's openid); null for none. */
    public static void setSubscribeResult(String openId) {
        sSubscribeResult = openId;
    }

    public WeChatSubscribeMessageUtils callback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public void sendReq() {
        final String result = sSubscribeResult;
        if (result != null && mCallback != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSubscribed(result);
                }
            });
        }
    }

    public interface Callback {
        void onSubscribed(String openId);
    }
}
