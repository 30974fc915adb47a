/*
 * Fetches the data behind a home screen from the common service: a banner list, one active banner,
 * one TosGoods for getSecondKill, a page of TosGoods, a goods check and an order status change.
 * Every method forwards its arguments to the service method of the same name, reached through the
 * inherited mServiceManager, and returns that Observable without caching, mapping or threading.
 * Callers therefore own subscription, scheduling and error handling. The first three calls take
 * only a user id and token, while the rest also take paging, city, goods id or a parameter map.
 */
package com.melvolio.o2o.mvp.model.home;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.home.HomeContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.home.HomeBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import xyz.zpayh.adapter.IMultiItem;

@FragmentScope
public class HomeModel extends BaseModel<ServiceManager, CacheManager> implements HomeContract.Model {
    private List<IMultiItem> list = new ArrayList<>();


    /**
     * Created by HomeModel_Factory, which runs member injection on the instance after this
     * constructor returns.
     */
    @Inject
    public HomeModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<HomeBanner>>> getBanners(int userId, String token) {
        Observable<BaseJson<List<HomeBanner>>> tosObservable = mServiceManager.getCommonService().getBanners(userId, token);
        return tosObservable;
    }

    @Override
    public Observable<BaseJson<HomeBanner>> getActiveBanner(int userId, String token) {
        Observable<BaseJson<HomeBanner>> tosObservable = mServiceManager.getCommonService().getActiveBanner(userId, token);
        return tosObservable;
    }

    @Override
    public Observable<BaseJson<TosGoods>> getSecondKill(int userId, String token) {
        Observable<BaseJson<TosGoods>> tosObservable = mServiceManager.getCommonService().getSecondKill(userId, token);
        return tosObservable;
    }

    @Override
    public Observable<BaseJson<List<TosGoods>>> getHomeItems(int userId, String token, int pageIndex, String currentCity) {
        Observable<BaseJson<List<TosGoods>>> tosObservable = mServiceManager.getCommonService().getHomeItems(userId, token, pageIndex, currentCity);
        return tosObservable;
    }

    @Override
    public Observable<BaseJson<Integer>> checkGoods(int userId, String token, int goodsId) {
        // The Integer result inside BaseJson is returned as the service sends it, and this method
        // does not interpret it.
        return mServiceManager.getCommonService().checkGoods(userId, token, goodsId);
    }

    @Override
    public Observable<BaseJson<Integer>> changeOrderStatus(int userId, Map<String, Object> params) {
        // Unlike the other calls here, the token is not a separate argument, so any token must
        // already be inside params.
        return mServiceManager.getCommonService().changeOrderStatus(userId, params);
    }
}
