/*
 * Pairs a view that takes the concrete MineIssueGoodsAdapter, rather than a generic adapter, with
 * a model of three calls over a user's posted goods: a paged list filtered by goodsType, a
 * map-driven put-away call, and a delete by goodsId. getIssueGoods takes userId as a String, while
 * the other two calls take an int.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.ui.adapter.MineIssueGoodsAdapter;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface MyIssueSecondHandOrNewGoodsContract {
    //对于经常使用的关于UI的方法可以定义到MyIssueSecondHandOrNewGoodsContract.View接口中，在Activity中实现MyIssueSecondHandOrNewGoodsContract
    interface View extends BaseView {
        void setAdapter(MineIssueGoodsAdapter adapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        // 获取商家发布的商品
        Observable<BaseJson<List<TosGoods>>> getIssueGoods(String userId, int pageIndex, String token, int goodsType);
        //商品上架
        Observable<BaseJson> issueGoodsPutAway(int userId, Map<String, Object> map);
        //删除商品
        Observable<BaseJson> deleteIssueGoods(int userId, String token, int goodsId);
    }
}
