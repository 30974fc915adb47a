package com.melvolio.o2o.mvp.contract.home;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.home.HomeBanner;
import com.melvolio.o2o.mvp.ui.adapter.HomeMultiAdapter;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * View and Model for the home screen; the View takes a HomeMultiAdapter rather than a generic
 * adapter.
 */
public interface HomeContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
        void clickDialog(HomeBanner banner);
        void startLoadMore();
        void endLoadMore();
        void setAdapter(HomeMultiAdapter adapter);
         void showDialog(String com);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
       Observable<BaseJson<List<HomeBanner>>> getBanners(int userId,String token);
       /**
        * token and currentCity are both Strings, with pageIndex between them; keep the argument order.
        */
       Observable<BaseJson<List<TosGoods>>> getHomeItems(int userId, String token, int pageIndex, String currentCity);
       Observable<BaseJson<TosGoods>> getSecondKill(int userId, String token);
       Observable<BaseJson<Integer>> changeOrderStatus(int userId, Map<String,Object> map);
       Observable<BaseJson<HomeBanner>> getActiveBanner(int userId, String token);
       /**
        * The token is a String while goodsId is an int; keep the argument order when calling.
        */
       Observable<BaseJson<Integer>> checkGoods(int userId, String token,int goodsId);
    }
}
