/*
 * Activity-scoped model for issuing a repair order. It exposes two remote calls: one fetches the
 * user's default address and one submits the order. Both forward straight to the common service
 * from the inherited ServiceManager and hand back its Observable without extra processing.
 */
package com.melvolio.o2o.mvp.model.issue;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.issue.IssueRepairOrderContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class IssueRepairOrderModel extends BaseModel<ServiceManager, CacheManager> implements IssueRepairOrderContract.Model {

    @Inject
    public IssueRepairOrderModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    /**
     * Submits the repair order fields in map for userId. The untyped BaseJson carries only the
     * response envelope.
     */
    @Override
    public Observable<BaseJson> issueRepairOrder(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().issueRepairOrder(userId, map);
    }

    /**
     * Uses the token rather than a parameter map, and yields one TosUserAddress inside BaseJson.
     */
    @Override
    public Observable<BaseJson<TosUserAddress>> getDefaultAddress(int userId, String token) {
        return mServiceManager.getCommonService().getDefaultAddress(userId, token);
    }
}
