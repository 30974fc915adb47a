/*
 * Serves the pay screen with four independent model calls. Each runs on the io scheduler, handles
 * its reply on the main thread and sends transport failures to the injected RxErrorHandler.
 * getOrderDetailInfo reads the order for the current TosUserInfo user and passes it to
 * initPaySuccess. The three pay methods instead take the user id and a ready-made parameter map
 * from the caller and pass both to the model unchanged. Successful Alipay and WeChat replies hand
 * their data to the view, while the balance reply only signals success; any unsuccessful reply
 * toasts the server message.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.mvp.contract.order.PayContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.order.WxPayParams;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the amount due and asks the server for an Alipay order string, WeChat pay parameters or
 * a balance payment (payType 1, 2, 3 in the params the activity builds).
 */
@ActivityScope
public class PayPresenter extends BasePresenter<PayContract.Model, PayContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public PayPresenter(PayContract.Model model, PayContract.View rootView
            , AppManager appManager, Application application
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    //订单应付金额
    public void getOrderDetailInfo(int orderId) {
        TosMap param = new TosMap();
        param.put("orderId", orderId);
        // Unlike the pay methods, this one takes the user id from the TosUserInfo singleton rather
        // than from the caller.
        mModel.getQueryOrderInfo(TosUserInfo.getInstance().getId(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosGoodsOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosGoodsOrder> json) {
                        if (json.isSuccess() && json.getData() != null) {
                            mRootView.initPaySuccess(json.getData());
                        } else {
                            UiUtils.makeText(json.getMessage());
                        }
                    }
                });
    }

    //支付宝
    public void goAlipay(int userId, Map<String, Object> params) {
        // params goes to the model as given; this presenter neither adds keys nor checks them.
        mModel.getPayParams(userId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> json) {
                        // A successful reply with null data is treated like a failure and toasts
                        // the message instead of calling getPayPage.
                        if (json.isSuccess() && json.getData() != null) {
                            mRootView.getPayPage(json.getData());
                        } else {
                            UiUtils.makeText(json.getMessage());
                        }
                    }
                });
    }

    //微信
    public void goWxpay(int userId, Map<String, Object> params) {
        // Same flow as goAlipay, but through getWxPayParams, whose reply data is a WxPayParams
        // object.
        mModel.getWxPayParams(userId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<WxPayParams>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WxPayParams> json) {
                        if (json.isSuccess() && json.getData() != null) {
                            // The WxPayParams object reaches the view only when it is non-null.
                            mRootView.getWxPaY(json.getData());
                        } else {
                            UiUtils.makeText(json.getMessage());
                        }
                    }
                });
    }

    //余额
    public void balancePay(int userId, Map<String, Object> params) {
        // Only isSuccess is tested here, so the Integer data may be null and is not read.
        mModel.getBalancePay(userId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> json) {
                        if (json.isSuccess()) {
                            // On success, the only step this presenter takes is to call the view's
                            // showLoading.
                            mRootView.showLoading();
                        } else {
                            UiUtils.makeText(json.getMessage());
                        }
                    }
                });
    }
}
