/*
 * Data layer for changing an order's price. It offers an order-detail fetch and a price-change
 * call; both forward the user id and the caller's map to the common service in the ServiceManager
 * and return the service's Observable as is. ActivityScope ties one instance to each activity
 * component.
 */
package com.melvolio.o2o.mvp.model.order;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.order.OrderModifyPriceContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class OrderModifyPriceModel extends BaseModel<ServiceManager, CacheManager>
        implements OrderModifyPriceContract.Model {
    @Inject
    public OrderModifyPriceModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<TosGoodsOrder>> getOrderDetailInfo(int userID, Map<String, Object> maps) {
        // Same call as OrderCommonModel.getOrderDetailInfo, so both models receive identical
        // detail data.
        return mServiceManager.getCommonService().getOrderDetailInfo(userID, maps);
    }

    @Override
    public Observable<BaseJson<Integer>> modifyOrderPrice(int userID, Map<String, Object> maps) {
        // The map is passed unchanged, so the caller sets the order and price fields the service
        // expects.
        return mServiceManager.getCommonService().modifyOrderPrice(userID, maps);
    }
}
