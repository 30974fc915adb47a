/*
 * Forwards requests for lists of ContactVo, and the matching delete and update requests, to the
 * common network service, returning the service's Observables untouched. Each method passes its
 * user id and parameter map straight to the service reached through the inherited mServiceManager.
 * Nothing here adds caching, mapping, threading or error handling, so subscribing and scheduling
 * are left to the caller. The constructor only hands the injected managers to BaseModel.
 */
package com.melvolio.o2o.mvp.model.home;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.home.ConstanContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.ContactVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import xyz.zpayh.adapter.IMultiItem;

@FragmentScope
public class ConstanModel extends BaseModel<ServiceManager, CacheManager> implements ConstanContract.Model {
    private List<IMultiItem> list = new ArrayList<>();


    /**
     * Built by ConstanModel_Factory, which also runs member injection on the instance after this
     * constructor returns.
     */
    @Inject
    public ConstanModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<ContactVo>>> getConstanList(int userID, Map<String, Object> map) {
        // The map is passed as given, so it must already hold whatever keys this call needs.
        Observable<BaseJson<List<ContactVo>>> contactVos = mServiceManager.getCommonService().getConstanList(userID,map);
        return contactVos;
    }

    @Override
    public Observable<BaseJson<String>> deteleConstanIndex(int userID, Map<String, Object> map) {
        // The contract method name and the service method differ: a delete here is sent through
        // deleteContactByPhone with the same user id and map.
        return mServiceManager.getCommonService().deleteContactByPhone(userID,map);
    }

    @Override
    public Observable<BaseJson<String>> updateConstanIndex(int userID, Map<String, Object> map) {
        return mServiceManager.getCommonService().updateConstanIndex(userID,map);
    }
}
