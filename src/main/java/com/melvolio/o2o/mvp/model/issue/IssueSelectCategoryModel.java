/*
 * Activity-scoped model that loads the list of selectable categories for an issue form. It
 * forwards the call to the common service from the inherited ServiceManager and returns its
 * Observable unchanged.
 */
package com.melvolio.o2o.mvp.model.issue;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.issue.IssueSelectCategoryContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class IssueSelectCategoryModel extends BaseModel<ServiceManager, CacheManager> implements IssueSelectCategoryContract.Model {

    @Inject
    public IssueSelectCategoryModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    /**
     * The result wraps a List<SelectCategory> in BaseJson. Filtering is driven entirely by the
     * entries in map, and an empty list comes back untouched.
     */
    @Override
    public Observable<BaseJson<List<SelectCategory>>> goodsType(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().goodsType(userId, map);
    }
}
