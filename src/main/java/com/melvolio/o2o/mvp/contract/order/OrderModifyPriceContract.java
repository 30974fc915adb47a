/*
 * Pairs a view that is given the price as an int with a model that reads an order's details and
 * writes a new amount and discount. Both model calls use untyped maps, and the int type leaves the
 * price unit to agreement between caller and view.
 */
package com.melvolio.o2o.mvp.contract.order;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;

import java.util.Map;

import rx.Observable;

public interface OrderModifyPriceContract {
    //对于经常使用的关于UI的方法可以定义到OrderModifyPriceContract.View接口中
    interface View extends BaseView {
        void initPrice(int price);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        //根据订单号查询订单详细信息
        Observable<BaseJson<TosGoodsOrder>> getOrderDetailInfo(int userID, Map<String, Object> map);

        // 修改订单的金额及折扣情况
        Observable<BaseJson<Integer>> modifyOrderPrice(int userID, Map<String, Object> map);
    }
}
