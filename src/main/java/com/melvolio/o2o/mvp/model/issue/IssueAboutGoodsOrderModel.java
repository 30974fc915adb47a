/*
 * Activity-scoped model behind the screen that issues an order about goods. It offers three remote
 * calls: submitting the order, uploading files, and loading goods details. Each call forwards its
 * arguments unchanged to the common service from the inherited ServiceManager and returns that
 * service's Observable. Typically the presenter uploads files first and then puts the resulting
 * string into the order map, but this class itself enforces no call order.
 */
package com.melvolio.o2o.mvp.model.issue;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.issue.IssueAboutGoodsOrderContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;

@ActivityScope
public class IssueAboutGoodsOrderModel extends BaseModel<ServiceManager, CacheManager> implements IssueAboutGoodsOrderContract.Model {

    @Inject
    public IssueAboutGoodsOrderModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    /**
     * Submits the order fields held in map for userId. The BaseJson result is raw, with no typed
     * payload, so only the response envelope is available.
     */
    @Override
    public Observable<BaseJson> issueAboutGoodsOrder(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().issueAboutGoodsOrder(userId, map);
    }

    /**
     * Sends the list of multipart parts in one request along with the token. A BaseJson<String>
     * comes back, and nothing here checks that the list is non-empty.
     */
    @Override
    public Observable<BaseJson<String>> upload(int userId, List<MultipartBody.Part> file, String token) {
        return mServiceManager.getCommonService().upload(userId, file, token);
    }

    /**
     * Loads one goods record as TosGoods; which goods is chosen depends on the keys in map.
     */
    @Override
    public Observable<BaseJson<TosGoods>> goodsDetail(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().goodsDetail(userId, map);
    }
}
