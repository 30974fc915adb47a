/*
 * Forwards the register screen's three account requests (login, SMS code and registration) to the
 * common service. Each returns the service's Observable untouched, and threading and subscription
 * are left to the caller.
 */
package com.melvolio.o2o.mvp.model.login;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.app.Constants;
import com.melvolio.o2o.mvp.contract.login.UserRegisterContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class UserRegisterModel extends BaseModel<ServiceManager, CacheManager> implements UserRegisterContract.Model {

    @Inject
    public UserRegisterModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    /**
     * Sent before there is a user, so the path id is 0.
     */
    @Override
    public Observable<BaseJson<TosUser>> login(Map<String, Object> map) {
        return mServiceManager.getCommonService().login("0", map);
    }

    @Override
    public Observable<BaseJson> getSmsCode(String mphone, int type) {
        // Like login, this sends the path id "0". It passes the fixed Constants.BASE_TOKEN rather
        // than a user token, and type is forwarded unchanged.
        return mServiceManager.getCommonService().getSmsCode("0", mphone, Constants.BASE_TOKEN, type);
    }

    @Override
    public Observable<BaseJson<TosUser>> registerUser(String userId, Map<String, Object> map) {
        // Unlike the two calls above, the path id here comes from the caller.
        return mServiceManager.getCommonService().register(userId, map);
    }
}
