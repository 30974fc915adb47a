/*
 * Backs the order detail screen. getOrderDetailInfo loads one order into the view's init, and the
 * cancel, repair-cancel and delete actions each post a TosMap holding the order id and share
 * afterChange for the reply. Every call sends the current TosUserInfo user id, runs on the io
 * scheduler and answers on the main thread; transport failures go to the injected RxErrorHandler.
 * After a successful change an OrderCommonListChangeEvent goes out on the default EventBus. The
 * page then either reloads by calling getOrderDetailInfo again or closes. Unsuccessful replies
 * only toast the server message.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.event.order.OrderCommonListChangeEvent;
import com.melvolio.o2o.mvp.contract.order.OrderDetailContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one order for OrderDetailActivity and sends its cancel, delete and accept/grab actions.
 */
@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView
            , AppManager appManager, Application application
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    //订单详情
    public void getOrderDetailInfo(int orderId) {
        TosMap param = new TosMap();
        param.put("orderId", orderId);
        // A failed or empty reply leaves the page as it is and only toasts the message.
        mModel.getOrderDetailInfo(TosUserInfo.getInstance().getId(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosGoodsOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosGoodsOrder> json) {
                        if (json.isSuccess() && json.getData() != null) {
                            mRootView.init(json.getData());
                        } else {
                            UiUtils.makeText(json.getMessage());
                        }
                    }
                });
    }

    //取消订单
    public void cancelOrder(int orderId) {
        TosMap param = new TosMap();
        param.put("orderId", orderId);
        // isDelete is false because a cancelled order still exists, so afterChange reloads it by
        // the same id.
        afterChange(mModel.cancelOrder(TosUserInfo.getInstance().getId(), param), orderId, false);
    }

    //取消维修单
    public void cancelRepairOrder(int orderId) {
        TosMap param = new TosMap();
        param.put("orderId", orderId);
        // Same flow as cancelOrder, but through the model's repair-order endpoint.
        afterChange(mModel.cancelRepairOrder(TosUserInfo.getInstance().getId(), param), orderId, false);
    }

    //删除订单
    public void deleteOrder(int orderId) {
        TosMap param = new TosMap();
        param.put("orderId", orderId);
        // isDelete is true because the order is gone and reloading it would not find it, so
        // afterChange closes the screen instead.
        afterChange(mModel.deleteOrder(TosUserInfo.getInstance().getId(), param), orderId, true);
    }

    /**
     * A done change refreshes the order lists; a deleted order closes the page, any other change
     * reloads it.
     */
    private void afterChange(Observable<BaseJson<Integer>> call, final int orderId, final boolean isDelete) {
        // orderId and isDelete are final because the anonymous subscriber reads them later, when
        // the reply arrives on the main thread.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> json) {
                        if (json.isSuccess()) {
                            // Posted before the page closes or reloads, so list screens hear of
                            // the change even when this page is killed right after.
                            EventBus.getDefault().post(new OrderCommonListChangeEvent(true, false, null));
                            if (isDelete) {
                                mRootView.killMyself();
                            } else {
                                // Starts a second request through this presenter; the view's init
                                // then receives the order in its new state.
                                getOrderDetailInfo(orderId);
                            }
                        } else {
                            UiUtils.makeText(json.getMessage());
                        }
                    }
                });
    }

    /**
     * 接单/抢单。textType 1 is 接单 and 2 is 抢单; a result of 1 makes the user the order's
     * server (status 8).
     */
    public void changeOrderStatus(final int orderId, final int textType) {
        // Only the order id is sent. textType picks the wording of the toasts and never reaches
        // the server.
        TosMap param = new TosMap();
        param.put("orderId", orderId);
        mModel.changeOrderStatus(TosUserInfo.getInstance().getId(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> json) {
                        // getData() is an Integer, so the null test must come before == 1, which
                        // unboxes it. A null, any value other than 1, or a failed reply all take
                        // the else branch.
                        if (json.isSuccess() && json.getData() != null && json.getData() == 1) {
                            UiUtils.makeText(textType == 1 ? "接单成功" : "抢单成功");
                            EventBus.getDefault().post(new OrderCommonListChangeEvent(true, false, null));
                            mRootView.updateView(8);
                        } else {
                            // Whatever caused the failure, the toast says the order was already
                            // taken, and the detail is reloaded to show its current state.
                            UiUtils.makeText(textType == 1 ? "订单已被接" : "订单已被抢");
                            getOrderDetailInfo(orderId);
                        }
                    }
                });
    }
}
