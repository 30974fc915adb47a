/*
 * Declares only a Model search call that takes a user id and a parameter map and returns a
 * BaseJson-wrapped TosGoods list; the View adds nothing to BaseView.
 */
package com.melvolio.o2o.mvp.contract.home;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface SearchContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
     Observable<BaseJson<List<TosGoods>>> search(int userId, Map<String,Object> map);
    }
}
