/*
 * Sends goods-type and search requests to the common service and returns its Observables as they
 * are. goodsType packs its token, parentId and category into a TosMap before calling the service.
 * search forwards the caller's map unchanged. Nothing here caches, transforms or schedules the
 * results, so callers must subscribe and handle errors themselves.
 */
package com.melvolio.o2o.mvp.model.home;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.home.GoodsCategorySecondContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GoodsCategorySecondModel extends BaseModel<ServiceManager, CacheManager> implements GoodsCategorySecondContract.Model {
    @Inject
    public GoodsCategorySecondModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<SelectCategory>>> goodsType(int userId, int parentId, String token, int category) {
        // The token travels inside the map together with parentId and category, and the user id is
        // sent as a separate argument. For example, parentId 3 and category 1 produce a map
        // holding those two numbers plus the token.
        TosMap map = new TosMap();
        map.put("token", token);
        map.put("parentId", parentId);
        map.put("category", category);
        return mServiceManager.getCommonService().goodsType(userId, map);
    }

    @Override
    public Observable<BaseJson<List<TosGoods>>> search(int userId, Map<String, Object> params) {
        // params is forwarded exactly as given, and this model adds no keys to it.
        return mServiceManager.getCommonService().search(userId, params);
    }
}
