/*
 * Pairs a list view that is handed a ready adapter with a model whose only call fetches a user's
 * TosGoods list. Every query value besides userId has to go in the untyped map, whose keys the
 * contract does not fix.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ServerGoodsContract {
    //对于经常使用的关于UI的方法可以定义到ServerGoodsContract.View接口中，在Activity中实现ServerGoodsContract
    interface View extends BaseView {
        void setAdapter(BaseQuickAdapter adapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseJson<List<TosGoods>>> selectUserGoods(int userId, Map<String, Object> map);
    }
}
