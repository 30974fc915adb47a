/*
 * Model calls take the user id and a parameter map and return BaseJson envelopes. The view shows
 * the goods and, once the order exists, moves on to payment with its id.
 */
package com.melvolio.o2o.mvp.contract.order;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.Map;

import rx.Observable;

/**
 * 确认订单：取要购买的商品，提交订单
 */
public interface ConfirmOrderContract {
    interface View extends BaseView {
        void showGoods(TosGoods goods);

        /**
         * 订单已创建，去支付
         */
        void goPay(int orderId);
    }

    interface Model extends IModel {
        Observable<BaseJson<TosGoods>> getOrderInfo(int userId, Map<String, Object> map);

        Observable<BaseJson<Integer>> confirmOrder(int userId, Map<String, Object> map);
    }
}
