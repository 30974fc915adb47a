/*
 * Model for the credit screen, scoped to an activity, that supplies four fixed credit labels from
 * memory without any service call.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.MyCreditContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyCreditModel extends BaseModel<ServiceManager, CacheManager> implements MyCreditContract.Model {

    /**
     * Lives as long as the model and is returned by reference from getData, so callers share this
     * same list.
     */
    private List<Object> list = new ArrayList<>();

    @Inject
    public MyCreditModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public List<Object> getData() {
        // Appends in the order seller, repair, distribution and buyer credit, and returns the
        // field itself rather than a copy.
        list.add("卖家信用");
        list.add("维修信用");
        list.add("分销信用");
        list.add("买家信用");
        return list;
    }
}
