/*
 * Data layer for the feedback list screen. It gets the service and cache managers through
 * BaseModel and passes each request to the common network service, returning the Observable
 * unchanged.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.MyFeelBackContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserFeedback;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class MyFeelBackModel extends BaseModel<ServiceManager, CacheManager> implements MyFeelBackContract.Model {
    @Inject
    public MyFeelBackModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<TosUserFeedback>>> getFeedbackList(int userID, Map<String, Object> maps) {
        // userID and the query map go through as given. No keys are added here, so paging or
        // filter values must already be in maps.
        return mServiceManager.getCommonService().getFeedbackList(userID, maps);
    }
}
