/*
 * Model for the address editing screen, scoped to an activity; it holds only the service and cache
 * managers handed to BaseModel by its injected constructor and defines no requests of its own.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.AddressEditContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import javax.inject.Inject;

/**
 * 地址模块
 */
@ActivityScope
public class AddressEditModel extends BaseModel<ServiceManager,CacheManager> implements AddressEditContract.Model {

    @Inject
    public AddressEditModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }







}
