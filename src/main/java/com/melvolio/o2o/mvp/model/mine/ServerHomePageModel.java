/*
 * Looks up another user's profile for a home page view. userInfo puts the target user's id into a
 * request map and sends it, with the caller's own id, to the common service.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.ServerHomePageContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ServerHomePageModel extends BaseModel<ServiceManager, CacheManager> implements ServerHomePageContract.Model {
    @Inject
    public ServerHomePageModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<TosUser>> userInfo(int userId, int otherUserId) {
        // A new TosMap per call means each request carries only this call's entry. For example,
        // userId 5 viewing otherUserId 9 sends 5 plus a map holding otherUserId=9.
        TosMap map = new TosMap();
        map.put("otherUserId", otherUserId);
        return mServiceManager.getCommonService().userInfo(userId, map);
    }
}
