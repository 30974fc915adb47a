/*
 * Activity-scoped model for the address picker. It declares no methods of its own and only passes
 * its ServiceManager and CacheManager up to BaseModel.
 */
package com.melvolio.o2o.mvp.model.issue;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.issue.SelectAddressContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import javax.inject.Inject;

@ActivityScope
public class SelectAddressModel extends BaseModel<ServiceManager, CacheManager> implements SelectAddressContract.Model {

    @Inject
    public SelectAddressModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }
}
