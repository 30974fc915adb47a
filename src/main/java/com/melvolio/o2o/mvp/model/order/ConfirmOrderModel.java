/*
 * Forwards order confirmation's two requests, fetching goods info for the order and confirming it,
 * to the common service. Each request is keyed by the caller's int user id and a parameter map.
 */
package com.melvolio.o2o.mvp.model.order;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.order.ConfirmOrderContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ConfirmOrderModel extends BaseModel<ServiceManager, CacheManager> implements ConfirmOrderContract.Model {

    @Inject
    public ConfirmOrderModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<TosGoods>> getOrderInfo(int userId, Map<String, Object> map) {
        // Returns the Observable untouched; thread switching and error handling belong to whoever
        // subscribes.
        return mServiceManager.getCommonService().getOrderInfo(userId, map);
    }

    @Override
    public Observable<BaseJson<Integer>> confirmOrder(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().confirmOrder(userId, map);
    }
}
