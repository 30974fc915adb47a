/*
 * Model for one of the user's list pages, scoped to an activity: it fetches a page of collected
 * goods and sends a goods-collection request, forwarding both calls to the common service.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.MineEachTypeContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.TosGoodsCollect;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class MineEachTypeModel extends BaseModel<ServiceManager, CacheManager> implements MineEachTypeContract.Model {

    @Inject
    public MineEachTypeModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<TosGoodsCollect>>> getCollectList(int userID, String token, int pageIndex) {
        // pageIndex picks the page; userID, token and pageIndex go to the service unchanged and
        // its Observable is returned as is.
        return mServiceManager.getCommonService().getCollectList(userID, token, pageIndex);
    }

    @Override
    public Observable<BaseJson<Integer>> goodsCollection(int userId, Map<String, Object> params) {
        // params are passed through as given; the response carries an Integer payload.
        return mServiceManager.getCommonService().goodsCollection(userId, params);
    }
}
