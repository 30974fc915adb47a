/*
 * Forwards the order-detail screen's five requests to the common service: load one order, cancel
 * it, cancel a repair order, delete it and change its status. Each takes the caller's int user id
 * and a parameter map and returns the service Observable unchanged, so the model keeps no state
 * between calls.
 */
package com.melvolio.o2o.mvp.model.order;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.order.OrderDetailContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class OrderDetailModel extends BaseModel<ServiceManager, CacheManager> implements OrderDetailContract.Model {
    @Inject
    public OrderDetailModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<TosGoodsOrder>> getOrderDetailInfo(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().getOrderDetailInfo(userId, map);
    }

    @Override
    public Observable<BaseJson<Integer>> cancelOrder(int userId, Map<String, Object> map) {
        // cancelOrder and cancelRepairOrder go to separate service methods, and choosing between
        // them is up to the caller.
        return mServiceManager.getCommonService().cancelOrder(userId, map);
    }

    @Override
    public Observable<BaseJson<Integer>> cancelRepairOrder(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().cancelRepairOrder(userId, map);
    }

    @Override
    public Observable<BaseJson<Integer>> deleteOrder(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().deleteOrder(userId, map);
    }

    @Override
    public Observable<BaseJson<Integer>> changeOrderStatus(int userId, Map<String, Object> map) {
        // Four of the five calls return BaseJson<Integer>; only getOrderDetailInfo returns an
        // order entity.
        return mServiceManager.getCommonService().changeOrderStatus(userId, map);
    }
}
