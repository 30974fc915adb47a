/*
 * MVP contract for an order detail screen. The model loads a TosGoodsOrder and runs the cancel,
 * repair-order cancel, delete and status-change requests, each taking a user id and a parameter
 * map. The view is filled from the loaded order through init, while updateView takes only a status
 * number.
 */
package com.melvolio.o2o.mvp.contract.order;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;

import java.util.Map;

import rx.Observable;

public interface OrderDetailContract {
    //对于经常使用的关于UI的方法可以定义到OrderDetailContract.View接口中
    interface View extends BaseView {
        void init(TosGoodsOrder tosGoodsOrder);

        void updateView(int status);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseJson<TosGoodsOrder>> getOrderDetailInfo(int userId, Map<String, Object> map);

        Observable<BaseJson<Integer>> cancelOrder(int userId, Map<String, Object> map);

        Observable<BaseJson<Integer>> cancelRepairOrder(int userId, Map<String, Object> map);

        Observable<BaseJson<Integer>> deleteOrder(int userId, Map<String, Object> map);

        Observable<BaseJson<Integer>> changeOrderStatus(int userId, Map<String, Object> map);
    }
}
