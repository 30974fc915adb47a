/*
 * Evaluation form on OrderFormActivity. submit sends goodsId, orderId, goodsType and the entered
 * text to goodsComments under the current user's id. It works on the io scheduler and delivers on
 * the main thread. Success calls onSubmitted, a failed reply shows its message through
 * UiUtils.makeText, and stream errors go to rxErrorHandler.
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
 * 评价商品订单（买家）。
 */
public class OrderEvaluatePayActivity extends OrderFormActivity {

    @Override
    protected String getPageTitle() {
        return "评价";
    }

    @Override
    protected String getHint() {
        return "请填写评价内容";
    }

    @Override
    protected void submit(String text) {
        TosMap params = new TosMap();
        // Missing extras default to 0, so a form opened without GOODS_ID, ORDER_ID or ORDER_TYPE
        // still submits 0 for them.
        params.put("goodsId", getIntent().getIntExtra("GOODS_ID", 0));
        params.put("orderId", getIntent().getIntExtra("ORDER_ID", 0));
        // goodsType comes from the ORDER_TYPE extra; the key and parameter names differ.
        params.put("goodsType", getIntent().getIntExtra("ORDER_TYPE", 0));
        params.put("content", text);
        AppComponent component = WEApplication.getInstance().getAppComponent();
        // OrderEvaluateReceiveActivity inherits this submit unchanged.
        component.serviceManager().getCommonService().goodsComments(TosUserInfo.getInstance().getId(), params)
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
