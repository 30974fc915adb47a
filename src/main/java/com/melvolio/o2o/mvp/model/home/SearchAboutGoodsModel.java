/*
 * Sends goods-type and search requests to the common service and returns the resulting Observables
 * unchanged. goodsType builds a TosMap from parentId and category before the call, while search
 * forwards the caller's map untouched. Nothing here caches, maps or schedules the results, so
 * callers own subscription and error handling.
 */
package com.melvolio.o2o.mvp.model.home;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.home.SearchAboutGoodsContract;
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

@FragmentScope
public class SearchAboutGoodsModel extends BaseModel<ServiceManager, CacheManager> implements SearchAboutGoodsContract.Model {
    /**
     * Built by SearchAboutGoodsModel_Factory, which runs member injection right after this
     * constructor returns.
     */
    @Inject
    public SearchAboutGoodsModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<SelectCategory>>> goodsType(int userId, int parentId, String token, int category) {
        // Only parentId and category are placed in the map, so the token argument is not sent with
        // this request. For example, parentId 5 and category 2 give a two-entry map.
        TosMap map = new TosMap();
        map.put("parentId", parentId);
        map.put("category", category);
        return mServiceManager.getCommonService().goodsType(userId, map);
    }

    @Override
    public Observable<BaseJson<List<TosGoods>>> search(int userId, Map<String, Object> params) {
        // params is passed through as given, so every key the search needs must already be in it.
        return mServiceManager.getCommonService().search(userId, params);
    }
}
