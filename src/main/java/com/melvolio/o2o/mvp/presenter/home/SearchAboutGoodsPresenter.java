/*
 * Presenter behind a searchable, paged goods list that also lets a qualified user grab a repair
 * order from a row. The search filters, page index, goods type and keyword live in fields.
 * searchGoods stores the filters and sends them with the current page through the model. Its
 * results go into goodsList, the same list the adapter shows, and load-more repeats the stored
 * filters for the next page. changeData takes a result set from the event bus, replaces the list
 * and sets the type and keyword used by later searches. The grab button leads to showConfirm,
 * which sends a NoHttp request tagged 1 that onSucceed and onFailed handle.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.Variables;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.event.SearchGoodsDataChangeEvent;
import com.melvolio.o2o.mvp.contract.home.SearchAboutGoodsContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.dialog.RobRepairOrderDialog;
import com.melvolio.o2o.mvp.ui.fragment.mine.UserHomeFragment;
import com.melvolio.o2o.mvp.ui.viewhelper.GoodsItemViewHelper;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@FragmentScope
public class SearchAboutGoodsPresenter extends BasePresenter<SearchAboutGoodsContract.Model, SearchAboutGoodsContract.View> implements HttpListener {
    /**
     * Rebuilt by getGoodsTypes on each success, with an entry of id 0 always at index 0, then
     * handed to the view's pop window.
     */
    private List<SelectCategory> selectCategoryList = new ArrayList<>();
    /**
     * The adapter is built on this exact instance and the field is never reassigned. It is only
     * cleared and refilled in place, so a notify call shows the change.
     */
    private List<TosGoods> goodsList = new ArrayList<>();
    /**
     * Set only by changeData and sent as the goodsType search parameter; it stays 0 until an event
     * arrives.
     */
    private int type = 0;
    /**
     * The next page to request. A value of 1 also tells onNext to replace the list instead of
     * appending to it.
     */
    private int pageIndex = 1;     //第几页
    /**
     * Null until changeData stores the keyword from an event.
     */
    private String goodsName;      //搜索关键字
    private int typeId = 0;        //分类ID
    private int regionCode = 0;    //地区ID
    private int timeSort = 1;      //时间排序
    private int priceSort = 0;     //价格排序
    private int hotSort = 0;       //热点排序
    /**
     * Mirrors the static UserHomeFragment.column: true gives 2 columns, false gives 1.
     */
    private boolean isGridShow = false;
    private int mBrandId;

    private Application mApplication;
    private AppManager mAppManager;
    private RxErrorHandler mErrorHandler;
    private ImageLoader mImageLoader;

    private final WEApplication mWeApplication;
    private GoodsItemViewHelper mHelper;

    /**
     * Assigned only by the grab click listener; showConfirm and onSucceed read whichever item was
     * tapped last.
     */
    private TosGoods mGoods;
    private CallServer mCallServer;
    private Context mContext;
    private final TosMultiItemQuickAdapter<TosGoods> adapter;

    @Inject
    public SearchAboutGoodsPresenter(SearchAboutGoodsContract.Model model, SearchAboutGoodsContract.View rootView
            , AppManager appManager, Application application, RxErrorHandler errorHandler) {
        super(model, rootView);
        mApplication = application;
        mAppManager = appManager;
        mErrorHandler = errorHandler;
        // The injected Application must be a WEApplication, or this cast throws
        // ClassCastException.
        mWeApplication = ((WEApplication) mApplication);
        mImageLoader = mWeApplication.getAppComponent().imageLoader();
        // The local is captured by the anonymous adapter below and used in convert to fill each
        // row.
        GoodsItemViewHelper helper = new GoodsItemViewHelper(mWeApplication);
        mHelper = helper;
        adapter = new TosMultiItemQuickAdapter<TosGoods>(goodsList) {
            @Override
            protected void convert(final BaseViewHolder holder, final TosGoods goods) {
                // The listener is set again on every bind, so a recycled row always grabs the
                // goods it currently shows.
                holder.getView(R.id.tv_grab).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers the last tapped item, which onSucceed marks grabbed.
                        mGoods = goods;
                        // Logged-in users of type 2 get the confirm dialog, other logged-in users
                        // get a snackbar, and anyone not logged in is sent to the login page.
                        if (TosUserInfo.getInstance().isLogin()) {
                            if (TosUserInfo.getInstance().getUserType() == 2) {
                                showConfirm(mGoods.getGoodsTypeName(), mGoods.getContent());
                            } else {
                                UiUtils.SnackbarText("维修派单，只有认证合作商可以抢单，请前往“我的”页面进行资质认证！");
                            }
                        } else {
                            Navigation.goPage(mContext, LoginActivity.class);
                        }
                    }
                });
                helper.updateView(holder, goods);
            }
        };
        // A page size of 10 matches the size < 10 last-page check in onNext.
        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Load-more repeats the stored filters with pullToRefresh false, so pageIndex is
                // kept and no loading indicator shows; the user id is read again on each call.
                searchGoods(TosUserInfo.getInstance().getId(), typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, false);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes goodsList directly. Type 4 opens order detail, types 5 and
                // 6 open demand detail, and every other type opens goods detail.
                TosGoods goods = goodsList.get(position);
                if (goods.getGoodsType() == 4) {
                    Navigation.goOrderDetailPage(mAppManager.getCurrentActivity(), goods.getOrderId(), null, 0, null, 0);
                } else if (goods.getGoodsType() == 5 || goods.getGoodsType() == 6) {
                    Navigation.goDemandDetailPage(mAppManager.getCurrentActivity(), goods.getId(), goods.getGoodsType());
                } else {
                    // The viewer count is raised only locally and the rows are rebound, so the
                    // list shows the new count without a reload.
                    goods.setViewerNum(goods.getViewerNum() + 1);
                    Navigation.goGoodsDetailPage(mAppManager.getCurrentActivity(), goods.getId());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The view receives the adapter while the presenter is still being constructed.
        mRootView.setAdapter(adapter);

        mCallServer = CallServer.getRequestInstance();
        // The application's base context, used for the login navigation and for queueing NoHttp
        // requests.
        mContext = mWeApplication.getBaseContext();
    }

    /**
     * Reads mGoods for the dialog image and the goods id. The positive button sends the grab
     * request before it dismisses the dialog.
     */
    private void showConfirm(String orderType, String content) {
        final RobRepairOrderDialog dialog = new RobRepairOrderDialog(mAppManager.getCurrentActivity(), orderType, content);
        loadImage(mGoods.getImage(), dialog.getDialogImg());
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderStatusRequest(mGoods.getId());
                dialog.dismiss();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Loads the image through the injected ImageLoader with a Glide config, using the application
     * as context.
     */
    private void loadImage(String url, ImageView view) {
        mImageLoader.loadImage(mApplication, GlideImageConfig.builder()
                .url(url)
                .imageView(view)
                .build());
    }

    /**
     * Keeps the static column count in step with the flag; onNext applies the same mapping again
     * on every search result.
     */
    public void updateGridState(boolean state) {
        if (state) {
            UserHomeFragment.column = 2;
        } else {
            UserHomeFragment.column = 1;
        }
        isGridShow = state;
    }

    public boolean getGridState() {
        return isGridShow;
    }

    //搜索-全部分类的分类
    public void getGoodsTypes(int userId, int parentId) {
        int category;
        // Category 3 is requested when the global mGoodsType is 4, and category 1 for every other
        // value.
        if (Variables.getInstance().mGoodsType == 4) {
            category = 3;
        } else {
            category = 1;
        }
        // Unwraps the data list, fetches on the io scheduler and delivers on the main thread.
        mModel.goodsType(userId, parentId, TosUserInfo.getInstance().getToken(), category).map(new Func1<BaseJson<List<SelectCategory>>, List<SelectCategory>>() {
            @Override
            public List<SelectCategory> call(BaseJson<List<SelectCategory>> listBaseJson) {
                return listBaseJson.getData();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SelectCategory>>() {
                    @Override
                    public void call(List<SelectCategory> followBases) {
                        // The list is cleared and refilled, then the id-0 entry is put first: a
                        // reply of [A, B] becomes [全部分类, A, B].
                        selectCategoryList.clear();
                        selectCategoryList.addAll(followBases);
                        SelectCategory selectCategory = new SelectCategory();
                        selectCategory.setId(0);
                        selectCategory.setName("全部分类");
                        selectCategoryList.add(0, selectCategory);
                        mRootView.setPopWindow(selectCategoryList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged, so the pop window keeps whatever it showed
                        // before.
                        Logger.e(throwable, "getGoodsTypes");
                    }
                });
    }

    /**
     * @param memberId     用户ID
     * @param typeId       分类ID
     * @param region       地区
     * @param time         时间
     * @param price        价格
     * @param hot          热度
     * @param brandId      品牌
     * @param pullToRefresh 刷新
     */
    public void searchGoods(int memberId, final int typeId, int region, int time, final int price, final int hot, int brandId, final boolean pullToRefresh) {
        // The filters are stored so that load-more can send the same query for the next page.
        this.typeId = typeId;
        this.regionCode = region;
        this.timeSort = time;
        this.mBrandId = brandId;
        this.priceSort = price;
        this.hotSort = hot;
        // A refresh starts again at page 1 and reopens load-more, which an earlier short page may
        // have closed.
        if (pullToRefresh) {
            pageIndex = 1;
            adapter.openLoadMore(10, true);
        }
        TosMap params = new TosMap();
        // type and goodsName are not parameters; they come from the last changeData event.
        params.put("goodsType", type);
        params.put("pageIndex", pageIndex);
        params.put("goodsName", goodsName);
        params.put("typeId", typeId);
        params.put("regionCode", regionCode);
        params.put("timeSort", timeSort);
        params.put("brandId", brandId);
        params.put("priceSort", priceSort);
        params.put("hotSort", hot);
        mModel.search(memberId, params).map(new Func1<BaseJson<List<TosGoods>>, List<TosGoods>>() {
            @Override
            public List<TosGoods> call(BaseJson<List<TosGoods>> listBaseJson) {
                Logger.json(JSON.toJSONString(listBaseJson));
                return listBaseJson.getData();
            }
        })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading indicator is shown only for pull-to-refresh, not for
                        // load-more pages.
                        if (pullToRefresh) {
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs after success or error, so a failed refresh still hides its
                        // indicator.
                        if (pullToRefresh) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<TosGoods>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TosGoods> searchGoods) {
                        if (getGridState()) {
                            UserHomeFragment.column = 2;
                        } else {
                            UserHomeFragment.column = 1;
                        }
                        // The first page replaces the list; later pages are appended.
                        if (pageIndex == 1) {
                            goodsList.clear();
                        }
                        goodsList.addAll(searchGoods);
                        // A page under 10 items is the last one: load-more closes and pageIndex
                        // stays. A full page advances it, so a page 1 with 10 items makes
                        // load-more ask for page 2, and a later 4-item page ends paging.
                        if (searchGoods.size() < 10) {
                            adapter.openLoadMore(false);
                            adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            pageIndex++;
                            adapter.notifyDataChangedAfterLoadMore(true);
                        }
                    }
                });
    }

    //搜索结果变化时刷新列表
    @Subscriber
    private void changeData(SearchGoodsDataChangeEvent event) {
        // The event list becomes page 1. Under 10 items means no more pages; with 10 or more,
        // pageIndex is set to 2 because page 1 is already shown.
        if (event.isSuccess) {
            goodsList.clear();
            goodsList.addAll(event.searchGoodsList);
            if (event.searchGoodsList.size() < 10) {
                pageIndex = 1;
                adapter.openLoadMore(false);
                adapter.notifyDataChangedAfterLoadMore(false);
            } else {
                pageIndex = 2;
                adapter.openLoadMore(10, true);
                adapter.notifyDataChangedAfterLoadMore(true);
            }
            // These fields are not sent here; they feed the params of the next searchGoods call.
            type = event.type;
            goodsName = event.goodsName;
            mRootView.resetSearchRule();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Abstract so that the constructor's anonymous subclass supplies convert. Item types 0 to 6
     * use style_2, type 100 uses style_3, and the type comes from each item's MultiItemEntity item
     * type.
     */
    abstract class TosMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T> {
        public TosMultiItemQuickAdapter(List<T> data) {
            super(data);
            addItemType(0, R.layout.item_goods_style_2);
            addItemType(1, R.layout.item_goods_style_2);
            addItemType(2, R.layout.item_goods_style_2);
            addItemType(3, R.layout.item_goods_style_2);
            addItemType(4, R.layout.item_goods_style_2);
            addItemType(5, R.layout.item_goods_style_2);
            addItemType(6, R.layout.item_goods_style_2);
            addItemType(100, R.layout.item_goods_style_3);
        }
    }

    /**
     * 维修派单-抢单
     */

    private void getOrderStatusRequest(int taskId) {
        // A GET to the order status URL with the goods id. The what value 1 sends the response to
        // case 1 of onSucceed and onFailed.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderStatusUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("goodsId", taskId);
        // The request cannot be cancelled and shows no loading indicator.
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onSucceed(int what, final Response response, BaseEntity entity) {
        switch (what) {
            case 1:
                Logger.json(JSON.toJSONString(response.get()));
                // Status "200" with data 1 means the grab worked, other data means someone else
                // took the order, and any other status shows the server message. data must hold an
                // Integer for the cast.
                if ("200".equals(entity.status)) {
                    if (1 == (int) entity.data) {
                        ToastUtils.showShortToast("抢单成功");
                        // The order status is set to 8 so the item's row redraws as grabbed before
                        // order detail opens.
                        mGoods.setOrderStatus(8);
                        adapter.notifyDataSetChanged();
                        Navigation.goOrderDetailPage(mAppManager.getCurrentActivity(), mGoods.getOrderId(), mGoods.getGoodsDetailUrl(), 1, mGoods.getGoodsSn(), 1);
                    } else {
                        ToastUtils.showShortToast("订单已被抢");
                    }
                } else {
                    ToastUtils.showShortToast(entity.message);
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        switch (what) {
            case 1:
                // Failures are only logged; the user sees no message.
                Logger.e(response.getException(), "onFailed");
                break;
        }
    }

    /**
     * With no network connection a toast is shown and the request is never queued. Otherwise it is
     * added with this presenter as the listener.
     */
    public void doHttpRequest(int what, Request request, boolean isCancelable, boolean isShowLoading) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast("网络未连接，请检查网络");
        } else {
            mCallServer.addRequest(mContext, what, request, this, isCancelable, isShowLoading, false);
        }
    }
}
