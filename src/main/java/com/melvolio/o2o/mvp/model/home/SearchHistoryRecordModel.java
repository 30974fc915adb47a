/*
 * Holds no methods of its own. It only passes the injected ServiceManager and CacheManager to
 * BaseModel, so everything it can do comes from the base class and its contract.
 */
package com.melvolio.o2o.mvp.model.home;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.home.SearchHistoryRecordContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import javax.inject.Inject;

@FragmentScope
public class SearchHistoryRecordModel extends BaseModel<ServiceManager, CacheManager> implements SearchHistoryRecordContract.Model {
    /**
     * Constructed by SearchHistoryRecordModel_Factory, which runs member injection afterwards.
     */
    @Inject
    public SearchHistoryRecordModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }
}
