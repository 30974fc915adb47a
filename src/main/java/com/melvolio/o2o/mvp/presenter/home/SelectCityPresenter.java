/*
 * Loads the city list for city selection. getCityList asks the model with the current user's id
 * and token, converts each returned HomeCity into a City on the IO scheduler while collecting
 * hot-city names, and hands both lists to the view on the main thread. The hot-city list is a
 * field written in the mapping step and read in onNext, so the two steps share it.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.mvp.contract.home.SelectCityContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.City;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.home.HomeCity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@ActivityScope
public class SelectCityPresenter extends BasePresenter<SelectCityContract.Model, SelectCityContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private List<String> hotCityList = new ArrayList<>();

    @Inject
    public SelectCityPresenter(SelectCityContract.Model model, SelectCityContract.View rootView, AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    public void getCityList(){
        // The token is passed alongside the user id; both are read from TosUserInfo at the moment
        // of the call.
        mModel.getCityList(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken())
                .map(new Func1<BaseJson<List<HomeCity>>, List<City>>() {
                    //需要对数据进行过滤处理
                    @Override
                    public List<City> call(BaseJson<List<HomeCity>> listBaseJson) {
                        // Every HomeCity becomes a City keyed by its code and named by its name,
                        // in the order received. For data [A with isShow 2, B with isShow 1] the
                        // result is [A, B] and the hot list is [A].
                        final List<City> cityList = new ArrayList<>();
                        hotCityList = new ArrayList<>();
                        List<HomeCity> homeCities = listBaseJson.getData();
                        // Null data yields two empty lists, and the view is still initialized with
                        // them.
                        if(homeCities!=null)
                        {
                            // Observable.from has no scheduler here, so it emits every item
                            // synchronously and cityList is complete when the map function
                            // returns.
                            Observable.from(homeCities).subscribe(new Action1<HomeCity>() {
                                @Override
                                public void call(HomeCity homeCity) {
                                    City city = new City();
                                    city.setCityID(homeCity.getCode());
                                    city.setCityName(homeCity.getName());
                                    cityList.add(city);
                                    // Cities with isShow equal to 2 also go into hotCityList. That
                                    // list is a field and is replaced at the start of each call,
                                    // so names are not added again.
                                    if(homeCity.getIsShow() == 2){
                                        hotCityList.add(homeCity.getName());
                                    }
                                }
                            });
                        }
                        return cityList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<City>>(mErrorHandler) {
                    @Override
                    public void onNext(List<City> cityList) {
                        // The hot-city adapter is set before the full list, and both lists come
                        // from the same response.
                        mRootView.initHotCityAdapter(hotCityList);
                        mRootView.initAllCity(cityList);
                    }
                });
    }

}
