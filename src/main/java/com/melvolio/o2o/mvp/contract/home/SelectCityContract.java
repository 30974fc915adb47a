/*
 * Declares a Model call that returns a BaseJson-wrapped HomeCity list for a user id and token,
 * while the View is fed City entries for the full list and plain Strings for the hot cities.
 */
package com.melvolio.o2o.mvp.contract.home;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.City;
import com.melvolio.o2o.mvp.model.entity.home.HomeCity;

import java.util.List;

import rx.Observable;

public interface SelectCityContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
        void  initAllCity(List<City> result);
        void  initHotCityAdapter(List<String> hotCityAdapter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
         Observable<BaseJson<List<HomeCity>>> getCityList(int userID,String token);
    }
}
