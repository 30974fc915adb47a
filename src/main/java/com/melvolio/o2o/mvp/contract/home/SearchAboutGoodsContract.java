/*
 * Has the same View callbacks and Model calls as GoodsCategorySecondContract. search takes a
 * parameter map, goodsType takes parentId, token and category as separate arguments, and both
 * return BaseJson-wrapped lists through RxJava Observables.
 */
package com.melvolio.o2o.mvp.contract.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface SearchAboutGoodsContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
     void setPopWindow(List<SelectCategory> data);
     void  setAdapter(BaseQuickAdapter adapter);
     void  resetSearchRule();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
     Observable<BaseJson<List<TosGoods>>> search(int userId, Map<String,Object> map);
     /**
      * parentId and category are both ints, so passing them in swapped order still compiles.
      */
     Observable<BaseJson<List<SelectCategory>>> goodsType(int userId,int parentId,String token,int category);
    }
}
