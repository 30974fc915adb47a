/*
 * Model for a user's home page, scoped to an activity. It loads another user's profile and updates
 * or deletes contacts, forwarding each request to the common service and returning that service's
 * Observable.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.ConsumerHomePageContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ConsumerHomePageModel extends BaseModel<ServiceManager, CacheManager> implements ConsumerHomePageContract.Model {

    @Inject
    public ConsumerHomePageModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<TosUser>> userInfo(int userId, int otherUserId,String token) {
        // The query holds only otherUserId; the token parameter is not put into the map, so only
        // userId and this map reach the service.
        TosMap map = new TosMap();
        map.put("otherUserId", otherUserId);
       return mServiceManager.getCommonService().userInfo(userId, map);
    }

    /**
     * Contact updates and deletions take caller-built params and pass them on unchanged.
     */
    @Override
    public Observable<BaseJson<Integer>> updateContactList(int userId, Map<String, Object> params) {
        return mServiceManager.getCommonService().updateContactList(userId, params);
    }

    @Override
    public Observable<BaseJson<String>> deleteContactByPhone(int userId, Map<String, Object> params) {
        return mServiceManager.getCommonService().deleteContactByPhone(userId, params);
    }
}
