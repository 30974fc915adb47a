/*
 * Passes the injected service and cache managers to BaseModel and declares no request methods of
 * its own. It is scoped to a fragment rather than an activity.
 */
package com.melvolio.o2o.mvp.model.order;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.order.OrderContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import javax.inject.Inject;

@FragmentScope
public class OrderModel extends BaseModel<ServiceManager, CacheManager> implements OrderContract.Model {
    @Inject
    public OrderModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }
}
