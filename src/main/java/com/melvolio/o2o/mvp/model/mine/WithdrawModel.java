/*
 * Network access for the withdrawal flow. It fetches a TosFundsBank record through getZFBInfo,
 * checks a password, submits a withdrawal, and reloads profile data. Each method delegates to the
 * common service and returns its Observable without mapping, leaving result codes and errors to
 * the caller's subscriber.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.WithdrawContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.mine.TosFundsBank;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class WithdrawModel extends BaseModel<ServiceManager, CacheManager> implements WithdrawContract.Model {
    @Inject
    public WithdrawModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<TosFundsBank>> getZFBInfo(int userId, String token) {
        return mServiceManager.getCommonService().getZFBInfo(userId, token);
    }

    @Override
    public Observable<BaseJson> withDraw(int userId, Map<String, Object> maps) {
        return mServiceManager.getCommonService().withDraw(userId, maps);
    }

    @Override
    public Observable<BaseJson<Integer>> checkPwd(int userId, Map<String, Object> maps) {
        // checkPwd yields an Integer and withDraw a bare BaseJson. This class does not order the
        // two calls, so any check-before-withdraw sequence is up to the caller.
        return mServiceManager.getCommonService().checkPwd(userId, maps);
    }

    @Override
    public Observable<BaseJson<TosUser>> userInfo(int userId, int otherUserId) {
        // As in the other models, the target id goes into a new map under "otherUserId" while
        // userId is passed on its own.
        TosMap tosMap = new TosMap();
        tosMap.put("otherUserId", otherUserId);
        return mServiceManager.getCommonService().userInfo(userId, tosMap);
    }
}
