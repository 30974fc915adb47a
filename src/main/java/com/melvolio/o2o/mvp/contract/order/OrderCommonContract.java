package com.melvolio.o2o.mvp.contract.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Every model call takes the userId plus a free-form map; the contract fixes no keys, so caller
 * and service must agree on them.
 */
public interface OrderCommonContract {
    //对于经常使用的关于UI的方法可以定义到OrderCommonContract.View接口中
    interface View extends BaseView {
        /**
         * id and show together let one method open or close a dialog chosen by id.
         */
        void getDialog(int id, boolean show);
        /**
         * isRemind is a flag only; how to notify is left to the view.
         */
        void notifition(boolean isRemind);
        /**
         * The caller builds and fills the adapter; the view only attaches it.
         */
        void setAdapter(BaseQuickAdapter adapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        //根据用户id查询订单信息列表
        Observable<BaseJson<List<TosGoodsOrder>>> getOrderList(int userId, Map<String, Object> map);

        //根据订单号查询订单详细信息
        Observable<BaseJson<TosGoodsOrder>> getOrderDetailInfo(int userID, Map<String, Object> map);

        //订单取消
        Observable<BaseJson<Integer>> cancelOrder(int userID, Map<String, Object> map);

        //维修订单取消
        Observable<BaseJson<Integer>> cancelRepairOrder(int userID, Map<String, Object> map);

        //根据id删除订单（用户不在页面展现)
        Observable<BaseJson<Integer>> deleteOrder(int userID, Map<String, Object> map);
    }
}
