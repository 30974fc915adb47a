/*
 * Loads one goods item and toggles whether the current user has collected it, then pushes the
 * result to the view. Both methods build a TosMap and read the user id from the TosUserInfo
 * singleton at call time. They run the request on the io scheduler and handle the reply on the
 * Android main thread. Stream errors go to an ErrorHandleSubscriber built with the shared
 * RxErrorHandler, while an unsuccessful reply shows the server message.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.mvp.contract.home.GoodsDetailContract;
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
 * 商品详情：按id取商品，收藏（type 0）或取消收藏（type 1）
 */
@ActivityScope
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.Model, GoodsDetailContract.View> {
    /**
     * Handed to every subscriber so that request errors are handled in one place.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public GoodsDetailPresenter(GoodsDetailContract.Model model, GoodsDetailContract.View rootView, AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    public void getGoodsDetail(int goodsId) {
        // A fresh map is built for each call, so nothing carries over between requests.
        TosMap map = new TosMap();
        map.put("goodsId", goodsId);
        mModel.goodsDetail(TosUserInfo.getInstance().getId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosGoods>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosGoods> goods) {
                        // A successful reply also needs non-null data; success with null data
                        // shows the server message instead of an empty detail.
                        if (goods.isSuccess() && goods.getData() != null) {
                            mRootView.showGoodsDetail(goods.getData());
                        } else {
                            mRootView.showMessage(goods.getMessage());
                        }
                    }
                });
    }

    /**
     * @param collect true收藏，false取消收藏
     */
    public void collectGoods(int goodsId, final boolean collect) {
        TosMap map = new TosMap();
        map.put("goodsId", goodsId);
        map.put("type", collect ? 0 : 1);
        mModel.goodsCollection(TosUserInfo.getInstance().getId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> result) {
                        // The null check runs before the > 0 comparison so unboxing never meets a
                        // null. For example, a successful reply whose data is 0 counts as a
                        // failure and shows the message.
                        if (result.isSuccess() && result.getData() != null && result.getData() > 0) {
                            // collect is the state that was requested, captured from the call and
                            // not read back from the reply.
                            mRootView.showCollect(collect);
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }
}
