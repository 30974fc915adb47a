/*
 * Wraps the common network service for a user's own posted goods: listing them page by page,
 * deleting one, and putting one back on sale. Each method only forwards its arguments and returns
 * the service's Observable, doing no mapping or caching here.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.MyIssueSecondHandOrNewGoodsContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class MyIssueSecondHandOrNewGoodsModel extends BaseModel<ServiceManager, CacheManager> implements MyIssueSecondHandOrNewGoodsContract.Model {
    @Inject
    public MyIssueSecondHandOrNewGoodsModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<TosGoods>>> getIssueGoods(String userId, int pageIndex, String token, int goodsType) {
        // userId is a String here, while the delete and put-away calls take an int, so callers
        // convert as needed.
        return mServiceManager.getCommonService().getIssueGoods(userId, pageIndex, token, goodsType);
    }

    @Override
    public Observable<BaseJson> deleteIssueGoods(int userId, String token, int goodsId) {
        // Delete and put-away return a plain BaseJson with no typed payload, unlike the list call.
        return mServiceManager.getCommonService().deleteIssueGoods(userId, token, goodsId);
    }

    @Override
    public Observable<BaseJson> issueGoodsPutAway(int userID, Map<String, Object> maps) {
        return mServiceManager.getCommonService().issueGoodsPutAway(userID, maps);
    }
}
