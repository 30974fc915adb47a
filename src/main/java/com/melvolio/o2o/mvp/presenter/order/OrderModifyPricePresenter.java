/*
 * Loads an order's total so the view can prefill a price, then submits a new amount for that
 * order. Both calls identify the user through the TosUserInfo singleton, run on the io scheduler
 * and report on the main thread. Failures go to the injected RxErrorHandler instead of onNext. A
 * confirmed price change broadcasts two order events so other subscribers can refresh, and then
 * closes the view.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.event.order.OrderCommonListChangeEvent;
import com.melvolio.o2o.event.order.OrderStatusChangeEvent;
import com.melvolio.o2o.mvp.contract.order.OrderModifyPriceContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class OrderModifyPricePresenter extends BasePresenter<OrderModifyPriceContract.Model, OrderModifyPriceContract.View> {
    /**
     * Shared by both subscribers below as the place where request errors end up.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public OrderModifyPricePresenter(OrderModifyPriceContract.Model model, OrderModifyPriceContract.View rootView
            , AppManager appManager, Application application
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    public void getOrderDetail(int orderId) {
        // The detail request carries only the order id in a TosMap, while modifyPrice builds a
        // plain HashMap that also carries the token.
        TosMap params = new TosMap();
        params.put("orderId", orderId);

        mModel.getOrderDetailInfo(TosUserInfo.getInstance().getId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosGoodsOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosGoodsOrder> tosGoodsOrderBaseJson) {
                        if (tosGoodsOrderBaseJson.getData() != null) {
                            // intValue drops any fractional part for the standard Number types
                            // such as Double or BigDecimal, so a total of 99.9 reaches initPrice
                            // as 99.
                            int i = tosGoodsOrderBaseJson.getData().getTotalAmount().intValue();
                            mRootView.initPrice(i);
                        }
                    }
                });
    }

    /**
     * orderAmount is sent exactly as received, with no conversion, alongside the token and order
     * id.
     */
    public void modifyPrice(int orderId, int orderAmount) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", TosUserInfo.getInstance().getToken());
        params.put("orderId", orderId);
        params.put("orderAmount", orderAmount);

        mModel.modifyOrderPrice(TosUserInfo.getInstance().getId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> integerBaseJson) {
                        // Data 1 is the only success value; the null test comes first so a missing
                        // Integer is not unboxed.
                        if (integerBaseJson.getData() != null && integerBaseJson.getData() == 1) {
                            // Both events are posted before killMyself, so subscribers to order
                            // status and order list changes hear of the new price before this view
                            // closes.
                            EventBus.getDefault().post(new OrderStatusChangeEvent(true, false, null));
                            EventBus.getDefault().post(new OrderCommonListChangeEvent(true, false, null));
                            UiUtils.makeText("价格修改成功");
                            mRootView.killMyself();
                        } else {
                            // For any other data value the server's own message is shown and the
                            // view stays open for another try.
                            UiUtils.makeText(integerBaseJson.getMessage());
                        }
                    }
                });
    }
}
