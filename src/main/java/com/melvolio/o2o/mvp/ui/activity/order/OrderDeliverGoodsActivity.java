/*
 * Supplies OrderFormActivity's hooks for shipping: a fixed title, a hint with the order number
 * from the intent, and a submit that sends the order id and the entered text as shippingCode to
 * sendGoods under the current user's id. The call runs on the io scheduler and delivers on the
 * main thread. A successful reply calls onSubmitted, a failed one shows its message, and stream
 * errors go to the app's rxErrorHandler.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.OrderFormActivity;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发货：为商品订单填写快递单号。
 */
public class OrderDeliverGoodsActivity extends OrderFormActivity {

    @Override
    protected String getPageTitle() {
        return "发货";
    }

    @Override
    protected String getHint() {
        // If ORDER_NUMBER is missing, getStringExtra gives null and the hint reads 订单编号：null.
        return "订单编号：" + getIntent().getStringExtra("ORDER_NUMBER") + "\n请填写快递单号";
    }

    @Override
    protected void submit(String text) {
        TosMap params = new TosMap();
        // 0 when ORDER_ID is absent from the intent.
        params.put("orderId", getIntent().getIntExtra("ORDER_ID", 0));
        params.put("shippingCode", text);
        AppComponent component = WEApplication.getInstance().getAppComponent();
        component.serviceManager().getCommonService().sendGoods(TosUserInfo.getInstance().getId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(component.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson<Integer> json) {
                        if (json.isSuccess()) {
                            onSubmitted();
                        } else {
                            UiUtils.makeText(json.getMessage());
                        }
                    }
                });
    }
}
