/*
 * MVP contract for paying an order. The model queries the order, fetches payment parameters either
 * as a string or as WxPayParams, and pays from the balance; every call takes a user id and a
 * parameter map. The view receives the string params through getPayPage, the WxPayParams through
 * getWxPaY and the paid order through initPaySuccess.
 */
package com.melvolio.o2o.mvp.contract.order;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.order.WxPayParams;

import java.util.Map;

import rx.Observable;

/**
 * On PayActivity showLoading() means the balance payment went through (it opens the success
 * page).
 */
public interface PayContract {
    //对于经常使用的关于UI的方法可以定义到PayContract.View接口中
    interface View extends BaseView {
        void getPayPage(String params);

        void getWxPaY(WxPayParams params);

        void initPaySuccess(TosGoodsOrder bean);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseJson<TosGoodsOrder>> getQueryOrderInfo(int userId, Map<String, Object> map);

        Observable<BaseJson<String>> getPayParams(int userId, Map<String, Object> map);

        Observable<BaseJson<WxPayParams>> getWxPayParams(int userId, Map<String, Object> map);

        Observable<BaseJson<Integer>> getBalancePay(int userId, Map<String, Object> map);
    }
}
