/*
 * Pairs a list view that is handed a ready adapter with a model of two calls. getCollectList
 * returns one page of TosGoodsCollect per pageIndex, and goodsCollection sends a free-form map.
 * The contract fixes neither the map keys nor whether pageIndex counts from 0 or 1.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.TosGoodsCollect;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface MineEachTypeContract {
    //对于经常使用的关于UI的方法可以定义到MineEachTypeContract.View接口中，在Activity中实现MineEachTypeContract
    interface View extends BaseView {
        void setAdapter(BaseQuickAdapter adapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        //获取商品或商家收藏列表
        Observable<BaseJson<List<TosGoodsCollect>>> getCollectList(int userID, String token, int pageIndex);

        // 取消收藏
        Observable<BaseJson<Integer>> goodsCollection(int userId, Map<String, Object> map);
    }
}
