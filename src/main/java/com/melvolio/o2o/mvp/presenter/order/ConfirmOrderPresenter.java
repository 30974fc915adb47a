/*
 * Drives the confirm-order screen in two steps over the injected model. getOrderInfo fetches the
 * goods for the chosen goods and spec and hands them to the view; confirmOrder then submits goods
 * and quantity and passes the returned order id to the view's goPay. Both calls send the current
 * user's id from the TosUserInfo singleton with a TosMap of parameters. Each runs the request on
 * the io scheduler and delivers the reply on the Android main thread. A reply that is not
 * successful or has no data shows the server message instead, and transport failures go to the
 * injected RxErrorHandler.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.mvp.contract.order.ConfirmOrderContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认订单：取商品信息（立即购买），订单确认后去支付
 */
@ActivityScope
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.Model, ConfirmOrderContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber, so network and parse failures are handled there and
     * never reach onNext.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ConfirmOrderPresenter(ConfirmOrderContract.Model model, ConfirmOrderContract.View rootView, AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    /**
     * @param skuId 选中的规格，0为没有规格
     */
    public void getOrderInfo(int goodsId, int skuId) {
        TosMap map = new TosMap();
        map.put("goodsId", goodsId);
        map.put("skuId", skuId);
        // subscribeOn(io) keeps the network call off the UI thread; observeOn(mainThread) is
        // needed because onNext touches the view.
        mModel.getOrderInfo(TosUserInfo.getInstance().getId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosGoods>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosGoods> goods) {
                        // Both checks are needed: testing isSuccess alone would let a successful
                        // reply with null data reach showGoods.
                        if (goods.isSuccess() && goods.getData() != null) {
                            mRootView.showGoods(goods.getData());
                        } else {
                            mRootView.showMessage(goods.getMessage());
                        }
                    }
                });
    }

    public void confirmOrder(int goodsId, int goodsNum) {
        TosMap map = new TosMap();
        map.put("goodsId", goodsId);
        map.put("goodsNum", goodsNum);
        // As in getOrderInfo, the user id is read when the call is made, so it is whoever is
        // logged in at that moment.
        mModel.confirmOrder(TosUserInfo.getInstance().getId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> orderId) {
                        // getData() is a boxed Integer, so the null test keeps a missing order id
                        // from being passed to goPay.
                        if (orderId.isSuccess() && orderId.getData() != null) {
                            mRootView.goPay(orderId.getData());
                        } else {
                            mRootView.showMessage(orderId.getMessage());
                        }
                    }
                });
    }
}
