/*
 * Fragment-scoped model that answers a single query, a user's contact list, by handing it to the
 * common service reached through the ServiceManager inherited from BaseModel. Dagger builds it
 * through the @Inject constructor. The CacheManager is passed up to BaseModel and is not touched
 * here.
 */
package com.melvolio.o2o.mvp.model.home;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.home.SpecificGoodsContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.ContactVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import xyz.zpayh.adapter.IMultiItem;

@FragmentScope
public class SpecificGoodsModel extends BaseModel<ServiceManager, CacheManager> implements SpecificGoodsContract.Model {
    private List<IMultiItem> list = new ArrayList<>();

    @Inject
    public SpecificGoodsModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    /**
     * Returns the service's Observable without mapping, caching or scheduling, so threading and
     * error handling stay with the subscriber. The userID and the map of extra parameters go
     * through unchanged.
     */
    @Override
    public Observable<BaseJson<List<ContactVo>>> getConstanList(int userID, Map<String, Object> map) {
        Observable<BaseJson<List<ContactVo>>> contactVos = mServiceManager.getCommonService().getConstanList(userID, map);
        return contactVos;
    }
}
