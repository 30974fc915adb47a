/*
 * Fragment-scoped model that loads a given user's goods list. It passes the id and query map to
 * the common service's selectUserGoods and returns the Observable as it comes.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.ServerGoodsContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@FragmentScope
public class ServerGoodsModel extends BaseModel<ServiceManager, CacheManager> implements ServerGoodsContract.Model {
    @Inject
    public ServerGoodsModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<TosGoods>>> selectUserGoods(int id, Map<String, Object> maps) {
        // No cache is read or written here even though a CacheManager is held. The call goes
        // straight to the service.
        return mServiceManager.getCommonService().selectUserGoods(id, maps);
    }
}
