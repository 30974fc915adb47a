/*
 * Data source for the goods detail screen in the MVP setup. Each method passes the user id and
 * parameter map straight to the common service and returns the resulting Observable untouched.
 * Dagger creates one instance per activity scope.
 */
package com.melvolio.o2o.mvp.model.home;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.home.GoodsDetailContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GoodsDetailModel extends BaseModel<ServiceManager, CacheManager> implements GoodsDetailContract.Model {

    /**
     * Dagger calls this through GoodsDetailModel_Factory. The base class keeps both managers, and
     * this class reads mServiceManager.
     */
    @Inject
    public GoodsDetailModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<TosGoods>> goodsDetail(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().goodsDetail(userId, map);
    }

    /**
     * Returns the service's Integer reply inside BaseJson as is. Nothing here inspects or caches
     * it.
     */
    @Override
    public Observable<BaseJson<Integer>> goodsCollection(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().goodsCollection(userId, map);
    }
}
