/*
 * Goods search model. search passes the user id and the filter map to the common service and hands
 * back the resulting BaseJson list of TosGoods unchanged.
 */
package com.melvolio.o2o.mvp.model.home;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.home.SearchContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * 搜索商品，同SearchAboutGoodsModel
 */
@ActivityScope
public class SearchModel extends BaseModel<ServiceManager, CacheManager> implements SearchContract.Model {

    /**
     * Built by Dagger in activity scope. Both managers are handed to BaseModel.
     */
    @Inject
    public SearchModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    /**
     * Whatever keyword or paging keys the search needs must already be in the map, because this
     * method adds none.
     */
    @Override
    public Observable<BaseJson<List<TosGoods>>> search(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().search(userId, map);
    }
}
