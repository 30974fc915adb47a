/*
 * Fetches the list of HomeCity entries for a user from the common service, passing the user id and
 * token through and returning the service's Observable unchanged. Caching, threading and error
 * handling are left to the caller.
 */
package com.melvolio.o2o.mvp.model.home;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.home.SelectCityContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.home.HomeCity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class SelectCityModel extends BaseModel<ServiceManager, CacheManager> implements SelectCityContract.Model {
    /**
     * The managers go to BaseModel, which exposes the service manager to getCityList as
     * mServiceManager.
     */
    @Inject
    public SelectCityModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<HomeCity>>> getCityList(int userID, String token) {
        // No local caching happens here, so each call builds a new request Observable from the
        // service.
        return mServiceManager.getCommonService().getCityList(userID, token);
    }
}
