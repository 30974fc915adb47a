/*
 * Model behind the main screen that forwards two calls to the common service: the message read
 * state and a version update check. Each takes a user id plus a parameter map and returns the
 * service's Observable as is. The injected CacheManager goes unused here.
 */
package com.melvolio.o2o.mvp.model.home;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.home.MainContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.home.UpdateVersion;
import com.melvolio.o2o.mvp.model.entity.message.MessageReadState;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class MainModel extends BaseModel<ServiceManager, CacheManager> implements MainContract.Model {

    /**
     * Built by Dagger in activity scope. ServiceManager supplies getCommonService for both calls.
     */
    @Inject
    public MainModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<MessageReadState>> getMsgState(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().getMsgState(userId, map);
    }

    /**
     * Wraps an UpdateVersion in BaseJson. This method does no version comparison itself.
     */
    @Override
    public Observable<BaseJson<UpdateVersion>> checkVersionUpdate(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().checkVersionUpdate(userId, map);
    }
}
