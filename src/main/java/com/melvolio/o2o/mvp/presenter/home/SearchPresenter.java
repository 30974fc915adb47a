/*
 * Drives goods search. Each search sends a fixed first-page query with the current type, keyword
 * and region code to the model, and posts the goods of a successful response on the EventBus
 * instead of calling the view. Region and type changes arrive as EventBus events: a region change
 * only sets the code for the next search, while a type change reruns the search with the last
 * keyword. Search keywords are also kept in a greenDAO history table, one row per type and
 * keyword.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;
import android.util.Log;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.app.utils.GreenDaoHelper;
import com.melvolio.o2o.event.SearchAddressChangeEvent;
import com.melvolio.o2o.event.SearchGoodsDataChangeEvent;
import com.melvolio.o2o.event.SearchGoodsTypeEvent;
import com.melvolio.o2o.interceptor.TosHttpInterceptor;
import com.melvolio.o2o.mvp.contract.home.SearchContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.home.SearchHistory;
import com.melvolio.o2o.mvp.model.entity.home.SearchHistoryDao;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private SearchHistoryDao searchHistoryDao;
    private SearchHistory searchHistory;
    private List<SearchBean> popupWindow_title = new ArrayList<>();
    private int mType;
    /**
     * Type and keyword of the latest searchGoods call. changeType reuses mKeyWord, which is still
     * null if no search has run yet.
     */
    private String mKeyWord;
    private int mUserId;
    /**
     * One list instance, refilled on every successful search and handed out inside each posted
     * event.
     */
    private List<TosGoods> searchGoodsList = new ArrayList<>();
    /**
     * Region sent with each search; it stays 0 until a successful SearchAddressChangeEvent sets
     * it.
     */
    private int regionCode = 0;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView, AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
        // The history DAO is fetched here, once, so saveHistory always writes through the same
        // DAO.
        this.searchHistoryDao = GreenDaoHelper.getDaoSession().getSearchHistoryDao();
    }

    public void saveHistory(String historyType, String keyWord, long historyDate) {
        List<SearchHistory> searchHistoryDaos = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.HistoryType
                .eq(historyType), SearchHistoryDao.Properties.KeyWord.eq(keyWord)).list();
        //判断历史中是否含有相同的数据，有的话就不重复添加
        if (searchHistoryDaos.size()>0) {
            // Only the first matching row is updated: its id is kept and its date replaced. For
            // example, saving type "2" with keyword shoes a second time moves that row's date
            // forward instead of adding a row.
            searchHistory = new SearchHistory(searchHistoryDaos.get(0).getId(),historyType, keyWord, historyDate);
            searchHistoryDao.update(searchHistory);
        } else {
            searchHistory = new SearchHistory(null,historyType, keyWord, historyDate);
            searchHistoryDao.insert(searchHistory);
        }
    }

    /**
     * Refills the same field on every call, so the returned list always holds two entries.
     */
    public List<SearchBean> getPopupWindowTitle(){
        popupWindow_title.clear();
        popupWindow_title.add(new SearchBean(10, "二手"));
        popupWindow_title.add(new SearchBean(2, "货源"));
        return popupWindow_title;
    }

    /**
     * 搜索
     */
    public void searchGoods(final int type, final String keyWord) {
        mUserId = TosUserInfo.getInstance().getId();
        mType = type;
        mKeyWord = keyWord;
        Log.i("Search", "SearchPresenter.searchGoods.mUserId: "+mUserId);
        Log.i("Search", "SearchPresenter.searchGoods.mType: "+mType);
        Log.i("Search", "SearchPresenter.searchGoods.mKeyWord: "+mKeyWord);
        // Only page 1 is requested and the sort and typeId values are fixed, so a search never
        // pages or changes its order.
        TosMap params = new TosMap();
        params.put("goodsType", type);
        params.put("pageIndex", 1);
        params.put("typeId", 0);
        params.put("regionCode", regionCode);
        params.put("timeSort", 1);
        params.put("priceSort", 0);
        params.put("hotSort", 0);
        params.put("goodsName", keyWord);
        // The request runs on the IO scheduler and onNext runs on the Android main thread; errors
        // go to the RxErrorHandler through ErrorHandleSubscriber.
        mModel.search(TosUserInfo.getInstance().getId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<TosGoods>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<TosGoods>> baseJson) {
                        boolean result = TosHttpInterceptor.getInstance().checkResult(baseJson);
                        if (!result)
                        {
                            // When checkResult returns false, the same request is sent again with
                            // the original type and keyword, with no count or delay, and nothing
                            // is posted for this response.
                            searchGoods(type, keyWord);
                        } else {
                            // Clearing first means the list holds only this response's goods.
                            searchGoodsList.clear();
                            searchGoodsList.addAll(baseJson.getData());
                            EventBus.getDefault().post(
                                    new SearchGoodsDataChangeEvent(true, true, null, searchGoodsList, type, keyWord));
                        }
                    }
                });
    }

    //地区改变
    @Subscriber
    private void changeHistory(SearchAddressChangeEvent event) {
        // Failed events are ignored; the new code only affects later searches and does not start
        // one.
        if (event.isSuccess) {
            regionCode=event.regionCode;
        }
    }

    //类型改变
    @Subscriber
    private void changeType(SearchGoodsTypeEvent event) {
        if (event.isSuccess) {
            mType =event.type;
            Log.i("Search", "SearchPresenter.changeType.mType: "+mType);
            // Reruns with the stored keyword, so the result reflects the new type and the last
            // searched text.
            searchGoods(mType, mKeyWord);
        }
    }


    /**
     * Pairs a goodsType value with its display title for the list built by getPopupWindowTitle.
     */
    public static class SearchBean {
        public SearchBean(int goodsType, String title) {
            this.goodsType = goodsType;
            this.title = title;
        }
         public int goodsType;
         public String title;

    }

}
