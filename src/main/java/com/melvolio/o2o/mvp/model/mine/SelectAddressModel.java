/*
 * Wraps the select-address screen's two requests, listing a page of addresses and deleting one, by
 * forwarding them to the common service. Both return the service's Observable unchanged.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.SelectAddressContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class SelectAddressModel extends BaseModel<ServiceManager, CacheManager> implements SelectAddressContract.Model {
    @Inject
    public SelectAddressModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<TosUserAddress>>> getAddressList(int userId, int pageIndex, String token) {
        // pageIndex and token pass straight through. The model keeps no paging state, so the
        // caller tracks which page comes next.
        return mServiceManager.getCommonService().getAddressList(userId, pageIndex, token);
    }

    @Override
    public Observable<BaseJson<Integer>> deleteAddress(int userId, Map<String, Object> params) {
        return mServiceManager.getCommonService().deleteAddress(userId, params);
    }
}
