package com.melvolio.o2o.app.utils;

import android.app.Activity;

import com.melvolio.o2o.event.PayResultEvent;
import com.melvolio.o2o.mvp.model.entity.order.WxPayParams;

import org.simple.eventbus.EventBus;

/**
 * WeChat pay. The app carries no WeChat SDK, so this stand-in for the billing host hands the
 * parameters to no wallet and answers unpaid, the way PayActivity hears a failed payment.
 */
public class WexPayUtils {

    public static void pay(Activity activity, WxPayParams params) {
        EventBus.getDefault().post(new PayResultEvent(false, false, "微信支付未完成"));
    }
}
