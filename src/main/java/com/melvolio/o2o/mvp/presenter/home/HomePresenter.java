/*
 * Drives the home screen by filling one multi-type adapter from model calls for header banners, a
 * pop-up banner, a flash-sale item and a paged goods list. Each call runs the request on the io
 * scheduler and delivers the result on the main thread. Each response passes through
 * TosHttpInterceptor.checkResult, and when that check fails the same request is sent again with
 * the same arguments. The paged goods share the list, homeCommons and index fields: page 1 resets
 * them, each full page moves index forward, and the adapter's load-more callback asks for the page
 * index holds. Three event-bus handlers start a stock check, an order-status change or a reload of
 * page 1.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.TimeUtils;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.event.home.HomeChangeOrderStatusEvent;
import com.melvolio.o2o.event.home.HomeItemUpdateEvent;
import com.melvolio.o2o.event.home.HomeRobOrderEvent;
import com.melvolio.o2o.interceptor.TosHttpInterceptor;
import com.melvolio.o2o.mvp.contract.home.HomeContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.HomeOrderBean;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.home.HomeBanner;
import com.melvolio.o2o.mvp.ui.adapter.HomeMultiAdapter;
import com.melvolio.o2o.mvp.ui.fragment.home.HomeFragment;
import com.melvolio.o2o.mvp.ui.holder.HomeOne;
import com.melvolio.o2o.mvp.ui.holder.HomeTwo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import xyz.zpayh.adapter.IMultiItem;
import xyz.zpayh.adapter.OnLoadMoreListener;

/**
 * ================================================
 * 首页功能的presenter
 * <p>
 * ================================================
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber, so errors thrown by the stream go to it and never
     * reach onNext.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * Created and configured here in the constructor, then given to the view; every result below
     * is written into this one adapter.
     */
    private HomeMultiAdapter mAdapter;
    /**
     * Adapter rows for every page loaded so far. Pages after the first are appended, and only a
     * page-1 response clears it.
     */
    private List<IMultiItem> list = new ArrayList<>();
    /**
     * Raw goods of all loaded pages, cleared and filled in step with list.
     */
    private List<TosGoods> homeCommons = new ArrayList<>();
    /**
     * Next page that load-more will request. It starts at 1, and homeItems only increases it after
     * a full page.
     */
    private int index = 1;
    /**
     * Set when the goods request is subscribed and when it ends, and used only for the timing log.
     */
    private long startTime, stopTime;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView, AppManager appManager, Application application, RxErrorHandler rxErrorHandler) {
        super(model, rootView);
        mApplication = application;
        mAppManager = appManager;
        mErrorHandler = rxErrorHandler;
        // The empty layout, the single header and auto load-more are set before setAdapter, so the
        // view receives an adapter that is already complete.
        mAdapter = new HomeMultiAdapter();
        mAdapter.setEmptyLayout(R.layout.empty_none_date);
        mAdapter.addHeadLayout(R.layout.home_item_one);
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reads the field index, not a local, so each scroll to the end asks for the page
                // that the last full response moved it to. The city comes from the static
                // HomeFragment.cityName.
                homeItems(index, HomeFragment.cityName);
            }
        });
        mAdapter.setAlwaysShowHead(true);//打开head
        mAdapter.openAutoLoadMore(true);
        mRootView.setAdapter(mAdapter);
    }

    /**
     * 获取首页Banner
     */
    public void banners() {
        mModel.getBanners(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<HomeBanner>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<HomeBanner>> listBaseJson) {
                        Logger.json(JSON.toJSONString(listBaseJson));
                        // A successful response goes whole to the adapter header. A failed check
                        // calls banners() again right away, with no delay and no limit.
                        if (TosHttpInterceptor.getInstance().checkResult(listBaseJson)){
                            mAdapter.setHeadInfo(listBaseJson, mApplication.getApplicationContext(), mAppManager.getCurrentActivity());
                        } else {
                            banners();
                        }
                    }
                });
    }

    public void activeBanner() {
        mModel.getActiveBanner(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<HomeBanner>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<HomeBanner> data) {
                        if (TosHttpInterceptor.getInstance().checkResult(data)){
                            // When the data is null nothing is shown. Otherwise the dialog gets
                            // the image and its click is bound to the same banner object.
                            if (data.getData() != null){
                                mRootView.showDialog(data.getData().getImage());
                                mRootView.clickDialog(data.getData());
                            }
                        } else {
                            activeBanner();
                        }
                    }
                });
    }

    /**
     * 获取首页秒杀
     */
    public void secondKill() {
        mModel.getSecondKill(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosGoods>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosGoods> tosGoodsBaseJson) {
                        if (TosHttpInterceptor.getInstance().checkResult(tosGoodsBaseJson)){
                            Logger.json(JSON.toJSONString(tosGoodsBaseJson));
                            // The flash-sale row is set only when data is present, so a null
                            // result leaves the previous one in place.
                            if (tosGoodsBaseJson.getData() != null) {
                                mAdapter.setSecondKill(tosGoodsBaseJson, mApplication.getApplicationContext(), mAppManager.getCurrentActivity());
                            }
                        } else {
                            secondKill();
                        }
                    }
                });
    }

    /**
     * Passes the order log straight to the adapter; the presenter keeps no copy.
     */
    public void getOrderLog(List<HomeOrderBean> list) {
        mAdapter.getOrderLog(list);
    }


    /**
     * 获取首页商品
     *
     * @param index 默认从第一页开始
     */
    public void homeItems(int index, String location) {
        // The index parameter is the page being fetched, and HomePresenter.this.index is the field
        // for the next load-more. The callback below reads the parameter, so it compares the page
        // that was requested.
        mModel.getHomeItems(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken(), index, location)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the later subscribeOn(mainThread).
                        // The network call itself stays on io, since the subscribeOn nearest the
                        // source decides where the source runs.
                        startTime = TimeUtils.getNowTimeMills();
                        //显示进度条
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        //隐藏进度条
                        mRootView.hideLoading();
                        stopTime = TimeUtils.getNowTimeMills();
                        // Logs the time in milliseconds from subscription to termination. It runs
                        // after both success and error.
                        Log.i("Logger", "call.time: " + (stopTime - startTime));
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<TosGoods>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<TosGoods>> tosGoodsBaseJson) {
                        if (TosHttpInterceptor.getInstance().checkResult(tosGoodsBaseJson)) {
                            List<TosGoods> data = tosGoodsBaseJson.getData();
                            // For page 1, auto load-more is turned back on and all earlier rows
                            // are dropped. An event-driven reload therefore starts clean even when
                            // the field had reached a later page.
                            if (index == 1) {
                                mAdapter.openAutoLoadMore(true);
                                HomePresenter.this.index = 1;
                                list.clear();
                                homeCommons.clear();
                            }
                            if (data != null) {
                                homeCommons.addAll(data);
                            }
                            if (data != null && data.size() > 0){
                                for (TosGoods tosGoods : data){
                                    // Goods of type 4, 5 or 6 become HomeTwo rows, and all other
                                    // types become HomeOne rows.
                                    if (tosGoods.getGoodsType() == 4 || tosGoods.getGoodsType() == 5 || tosGoods.getGoodsType() == 6){
                                        list.add(new HomeTwo(tosGoods, mApplication.getApplicationContext(), mAppManager.getCurrentActivity()));
                                    } else {
                                        list.add(new HomeOne(tosGoods, mApplication.getApplicationContext(), mAppManager.getCurrentActivity()));
                                    }
                                }
                            }
                            // Worked example: page 1 returns 10 items, so the field goes from 1 to
                            // 2 and the list holds 10 rows. Page 2 returns 4 items, so the list
                            // holds 14 rows, load-more is switched off and the field stays at 2. A
                            // null or empty page also switches load-more off.
                            if (data == null || data.size() < 10) {
                                mAdapter.openAutoLoadMore(false);
                            } else {
                                HomePresenter.this.index++;
                            }
                            // The full cumulative list is set each time, not just the new page.
                            mAdapter.setData(list);
                            mRootView.endLoadMore();
                        } else {
                            // Retries the same page and location after a failed check, and the
                            // progress bar is shown again.
                            homeItems(index, location);
                        }
                    }
                });
    }

    public void checkGoodsNumder(int goodId) {
        mModel.checkGoods(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken(), goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> integerBaseJson) {
                        if (TosHttpInterceptor.getInstance().checkResult(integerBaseJson)) {
                            // A positive remaining count opens the confirm-order page for this
                            // goods id with a null third argument. Zero or less only shows a
                            // snackbar.
                            if (integerBaseJson.getData() > 0) {
                                Navigation.goConfirmOrderPage(mAppManager.getCurrentActivity(), goodId, null);
                            } else {
                                UiUtils.SnackbarText("订单已被抢");
                            }
                        } else {
                            checkGoodsNumder(goodId);
                        }
                    }
                });
    }

    public void changeOrderStatus(int goodId) {
        // The goods id goes in the request body map, and only the user id is passed beside it.
        TosMap tosMap = new TosMap();
        tosMap.put("goodsId", goodId);
        mModel.changeOrderStatus(TosUserInfo.getInstance().getId(), tosMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> integerBaseJson) {
                        if (TosHttpInterceptor.getInstance().checkResult(integerBaseJson)) {
                            // Only a data value of exactly 1 counts as success. That reloads page
                            // 1 for the city of the stored location and shows a toast. Any other
                            // value shows the message that the order is taken.
                            if (integerBaseJson.getData() == 1) {
                                homeItems(1, DataCenter.getInstance().getLocation().getCity());
                                UiUtils.makeText("抢单成功");
                            } else {
                                UiUtils.makeText("订单已被抢");
                            }
                        } else {
                            changeOrderStatus(goodId);
                        }
                    }
                });
    }

    @Subscriber
    public void checkGoods(HomeRobOrderEvent event) {
        // Reacts only to successful events whose errMsg equals the fixed tag "首页".
        // TextUtils.equals also treats a null errMsg as a mismatch, so events from other screens
        // are ignored.
        if (event.isSuccess && TextUtils.equals(event.errMsg, "首页")) {
            checkGoodsNumder(event.goodsId);
        }
    }

    @Subscriber
    public void homeItemUpdateEvent(HomeItemUpdateEvent event) {
        if (event.isSuccess) {
            // This reload takes the city from DataCenter.getCity(), while changeOrderStatus takes
            // it from getLocation().
            homeItems(1, DataCenter.getInstance().getCity().getCityName());
        }
    }

    @Subscriber
    public void homeChangeOrderStatusEvent(HomeChangeOrderStatusEvent event) {
        if (event.isSuccess) {
            changeOrderStatus(event.goodsId);
        }
    }

}
