/*
 * Model for the balance detail screen, scoped to an activity; its single query fetches one page of
 * fund records for a user through the common service.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.MyBalanceDetailContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.TosFunds;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class MyBalanceDetailModel extends BaseModel<ServiceManager, CacheManager> implements MyBalanceDetailContract.Model {

    @Inject
    public MyBalanceDetailModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<TosFunds>>> getBalanceDetail(int userId, String token, int pageIndex) {
        // Passes userId, token and pageIndex through unchanged and returns the service's
        // Observable without subscribing to it.
        return mServiceManager.getCommonService().getBalanceDetail(userId, token, pageIndex);
    }
}
