/*
 * Model for changing the account's phone number, scoped to an activity: one method requests an SMS
 * code and the other submits the new number, both forwarding to the common service.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.ChangePhoneContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ChangePhoneModel extends BaseModel<ServiceManager,CacheManager> implements ChangePhoneContract.Model {

    @Inject
    public ChangePhoneModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson> getSmsCode(String userId, String mphone, String token, int type) {
       // userId is a String here, and it is sent with the phone, token and type unchanged; the
       // response is an untyped BaseJson.
       Observable<BaseJson> smsCode = mServiceManager.getCommonService().getSmsCode(userId, mphone, token, type);
        return smsCode;
    }

    @Override
    public Observable<BaseJson<Integer>> modifyUserPhone(int userId, Map<String, Object> params) {
        // Returns the service's Observable with its Integer payload as is; params go through
        // untouched.
        Observable<BaseJson<Integer>> data = mServiceManager.getCommonService().modifyUserPhone(userId, params);
        return data;
    }
}
