/*
 * Runs an Alipay payment on a new thread and reports the outcome as a PayResultEvent on the
 * default EventBus.
 */
package com.melvolio.o2o.app.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.melvolio.o2o.alipay.Result;
import com.melvolio.o2o.event.PayResultEvent;

import org.simple.eventbus.EventBus;

public class AlipayUtils {

    /**
     * @param payInfo 服务器返回的支付参数
     */
    public static void pay(final Activity activity, final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo);
                // Result wraps the raw string returned by alipay.pay; only its resultStatus field
                // is read to choose the event.
                Result resultObj = new Result(result);
                String resultStatus = resultObj.resultStatus;

                // 判断resultStatus 为"9000"则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(new PayResultEvent(true, false, null));
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // 判断resultStatus 为"8000"则代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    EventBus.getDefault().post(new PayResultEvent(false, false, "支付失败 status=" + resultStatus));
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // Status 6001 posts a cancellation message; any status other than 9000 or
                    // 6001, including 8000, posts a failure message carrying the status, e.g.
                    // "支付失败 status=4000".
                    EventBus.getDefault().post(new PayResultEvent(false, false, "支付取消"));
                } else {
                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                    EventBus.getDefault().post(new PayResultEvent(false, false, "支付失败 status=" + resultStatus));
                }
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // pay returns at once; the event is posted later from the worker thread, not the calling
        // thread.
        payThread.start();
    }
}
