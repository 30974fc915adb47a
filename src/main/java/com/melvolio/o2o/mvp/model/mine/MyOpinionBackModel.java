/*
 * Sends a feedback form to the common service under the caller's user id. It returns the response
 * Observable without subscribing, and the Integer inside the BaseJson is whatever the service
 * reports.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.MyOpinionBackContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class MyOpinionBackModel extends BaseModel<ServiceManager, CacheManager> implements MyOpinionBackContract.Model {
    @Inject
    public MyOpinionBackModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<Integer>> feedback(String userId, Map<String, Object> params) {
        // params is passed on as given; nothing is added or checked here.
        return mServiceManager.getCommonService().feedback(userId, params);
    }
}
