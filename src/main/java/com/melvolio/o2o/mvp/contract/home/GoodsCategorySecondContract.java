/*
 * Declares the View callbacks and Model calls for a goods list filtered by category. The Model
 * fetches SelectCategory lists and searches TosGoods, and the View takes a list adapter, a
 * category list for a pop-up window and a request to reset its search rules.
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

public interface GoodsCategorySecondContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
     void  setAdapter(BaseQuickAdapter adapter);
     void  setPopWindow(List<SelectCategory> data);
     void resetSearchRule();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
      /**
       * Unlike the map-based calls, passes parentId, token and category as separate
       * arguments.
       */
      Observable<BaseJson<List<SelectCategory>>> goodsType(int userId,int parentId,String token,int category );
      /**
       * The search parameters travel in the map, so the caller chooses its keys.
       */
      Observable<BaseJson<List<TosGoods>>> search(int userId, Map<String,Object> map);
    }
}
