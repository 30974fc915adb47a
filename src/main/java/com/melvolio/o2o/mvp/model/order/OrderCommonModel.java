/*
 * Data layer for the order screens. Each method passes the user id and the caller's parameter map
 * straight to the common service held by the ServiceManager and returns that service's Observable
 * unchanged, adding no threading, caching or error handling. The only shared state is
 * mServiceManager, set through BaseModel. FragmentScope ties one instance to each fragment
 * component that injects it.
 */
package com.melvolio.o2o.mvp.model.order;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.order.OrderCommonContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@FragmentScope
public class OrderCommonModel extends BaseModel<ServiceManager, CacheManager>
        implements OrderCommonContract.Model {
    @Inject
    public OrderCommonModel(ServiceManager serviceManager, CacheManager cacheManager) {
        // BaseModel keeps serviceManager as mServiceManager, which every method below reads.
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<TosGoodsOrder>>> getOrderList(int userId, Map<String, Object> maps) {
        // The map is forwarded as is; this class adds no keys, so the caller must supply every
        // request parameter the service needs.
        return mServiceManager.getCommonService().getOrderList(userId, maps);
    }

    @Override
    public Observable<BaseJson<Integer>> cancelOrder(int userID, Map<String, Object> maps) {
        // cancelOrder, deleteOrder and cancelRepairOrder all return BaseJson<Integer>, so callers
        // read the outcome from that wrapper, not from the emitted type.
        return mServiceManager.getCommonService().cancelOrder(userID, maps);
    }

    @Override
    public Observable<BaseJson<Integer>> deleteOrder(int userID, Map<String, Object> maps) {
        return mServiceManager.getCommonService().deleteOrder(userID, maps);
    }

    @Override
    public Observable<BaseJson<Integer>> cancelRepairOrder(int userID, Map<String, Object> maps) {
        return mServiceManager.getCommonService().cancelRepairOrder(userID, maps);
    }

    @Override
    public Observable<BaseJson<TosGoodsOrder>> getOrderDetailInfo(int userID, Map<String, Object> maps) {
        // Unlike getOrderList, this emits a single TosGoodsOrder rather than a list.
        return mServiceManager.getCommonService().getOrderDetailInfo(userID, maps);
    }
}
