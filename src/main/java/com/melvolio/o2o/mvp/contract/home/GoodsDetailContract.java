/*
 * MVP contract for goods detail. The model loads a TosGoods and toggles collection, each call
 * taking a user id and a request parameter map. The view shows the goods and the collected state.
 */
package com.melvolio.o2o.mvp.contract.home;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.Map;

import rx.Observable;

/**
 * 商品详情：查看商品，收藏或取消收藏
 */
public interface GoodsDetailContract {
    interface View extends BaseView {
        void showGoodsDetail(TosGoods goods);

        void showCollect(boolean collect);
    }

    interface Model extends IModel {
        Observable<BaseJson<TosGoods>> goodsDetail(int userId, Map<String, Object> map);

        Observable<BaseJson<Integer>> goodsCollection(int userId, Map<String, Object> map);
    }
}
