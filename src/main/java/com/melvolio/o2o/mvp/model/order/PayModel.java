/*
 * Forwards the pay screen's four requests to the common service: query an order, fetch pay
 * parameters as a String, fetch a WxPayParams object, and pay from balance. Each passes the
 * caller's user id and map through and returns the Observable unsubscribed.
 */
package com.melvolio.o2o.mvp.model.order;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.order.PayContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.order.WxPayParams;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class PayModel extends BaseModel<ServiceManager, CacheManager> implements PayContract.Model {
    @Inject
    public PayModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<TosGoodsOrder>> getQueryOrderInfo(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().getQueryOrderInfo(userId, map);
    }

    @Override
    public Observable<BaseJson<String>> getPayParams(int userId, Map<String, Object> map) {
        // getPayParams and getWxPayParams differ in result type, a plain String versus a
        // WxPayParams object. Which one to call is decided by the caller.
        return mServiceManager.getCommonService().getPayParams(userId, map);
    }

    @Override
    public Observable<BaseJson<WxPayParams>> getWxPayParams(int userId, Map<String, Object> map) {
        return mServiceManager.getCommonService().getWxPayParams(userId, map);
    }

    @Override
    public Observable<BaseJson<Integer>> getBalancePay(int userId, Map<String, Object> map) {
        // As in the other calls, the map is forwarded as given, and the Integer result is whatever
        // the service reports.
        return mServiceManager.getCommonService().getBalancePay(userId, map);
    }
}
