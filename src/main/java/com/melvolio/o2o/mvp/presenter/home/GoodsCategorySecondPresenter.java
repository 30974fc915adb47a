/*
 * Shows a paged, filterable goods list for a category screen and lets a logged-in user of user
 * type 2 grab a repair order from it. searchGoods stores its filter values in fields, then sends
 * them with the current page index through the model's search call. The results fill the shared
 * searchGoodsList that the adapter draws, and the adapter's load-more callback repeats the search
 * from those stored fields. getGoodsTypes feeds the view's category popup. Tapping an item's grab
 * view stores that item in mGoods and opens a confirm dialog; a confirmed grab goes through
 * CallServer, and its reply arrives in onSucceed under request code 1.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;
import android.content.Context;
import android.util.Log;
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
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.contract.home.GoodsCategorySecondContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.dialog.RobRepairOrderDialog;
import com.melvolio.o2o.mvp.ui.fragment.MainFragment;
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
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@ActivityScope
public class GoodsCategorySecondPresenter extends
        BasePresenter<GoodsCategorySecondContract.Model, GoodsCategorySecondContract.View> implements HttpListener {

    /**
     * Rebuilt on every category load, with a synthetic entry of id 0 placed first.
     */
    private List<SelectCategory> selectCategoryList = new ArrayList<>();
    /**
     * The adapter gets this list in the constructor, and it is only cleared and appended in place,
     * so the adapter keeps drawing the same instance.
     */
    private List<TosGoods> searchGoodsList = new ArrayList<>();
    /**
     * The last filter values given to searchGoods, kept so a load-more request repeats the same
     * query.
     */
    private int type = 0;
    /**
     * One-based page number sent to the server. It is reset to 1 on pull-to-refresh and only
     * increased after a full page of 10 items arrives.
     */
    private int pageIndex = 1;
    private int typeId = 0;
    private int regionCode = 0;
    private int timeSort = 1;
    private int priceSort = 0;
    private int hotSort = 0;
    private String goodsName = "";
    /**
     * Mirrored into UserHomeFragment.column as 2 for grid or 1 for list, both by updateGridState
     * and after each search result.
     */
    private boolean isGridShow = false;


    private Application mApplication;
    private AppManager mAppManager;
    private RxErrorHandler mErrorHandler;
    private final WEApplication mWeApplication;
    private final ImageLoader imageLoader;
    private GoodsItemViewHelper mHelper;
    private final TosMultiItemQuickAdapter<TosGoods> adapter;
    private CallServer mCallServer;
    private Context mContext;
    /**
     * Brand filter stored by searchGoods and replayed on load-more.
     */
    private int mBrandId;


    /**
     * Builds the adapter over searchGoodsList, wires load-more and item clicks, and hands the
     * adapter to the view before any data has loaded.
     */
    @Inject
    public GoodsCategorySecondPresenter(GoodsCategorySecondContract.Model model, GoodsCategorySecondContract.View rootView,
                                        AppManager appManager, Application application, RxErrorHandler rxErrorHandler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = rxErrorHandler;
        // The injected Application must be a WEApplication; any other type throws
        // ClassCastException here.
        mWeApplication = (WEApplication) mApplication;
        imageLoader = mWeApplication.getAppComponent().imageLoader();
        mHelper = new GoodsItemViewHelper(mWeApplication);

        //初始化适配器
        adapter = new TosMultiItemQuickAdapter<TosGoods>(searchGoodsList) {
            @Override
            protected void convert(final BaseViewHolder holder,final TosGoods goods) {
                // Layouts without a tv_grab view skip the grab listener, but every item still goes
                // through the helper below.
                if (holder.getView(R.id.tv_grab) != null) {
                    holder.getView(R.id.tv_grab).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the most recently tapped item is kept. The dialog and onSucceed
                            // both act on it, so a later tap replaces the item a pending grab will
                            // update.
                            mGoods = goods;
                            if (TosUserInfo.getInstance().isLogin()) { // 登录
                                // Only user type 2 may grab; other logged-in users just get a
                                // snackbar, and logged-out users are sent to login.
                                if (TosUserInfo.getInstance().getUserType() == 2) { // 认证维修商
                                    showConfirm(mGoods.getGoodsTypeName(),mGoods.getContent());
                                } else {
                                    UiUtils.SnackbarText("维修派单，只有认证合作商可以抢单，请前往“我的”页面进行资质认证！");
                                }
                            } else {
                                Navigation.goPage(mContext, LoginActivity.class);
                            }
                        }
                    });
                }
                // The helper does all field binding for every item type, whether or not the item
                // has a grab view.
                mHelper.updateView(holder, goods);
            }
        };

        // The page size of 10 here matches the pageSize < 10 test in searchGoods that closes
        // load-more.
        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps pageIndex, so the next page is appended with the stored
                // filters.
                searchGoods(type,typeId,regionCode,timeSort,priceSort,hotSort,mBrandId,false);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes searchGoodsList directly, since that is the adapter's data.
                TosGoods goods = searchGoodsList.get(position);
                // Type 4 opens order detail, and types 5 and 6 open demand detail. Any other type
                // bumps the viewer count locally and redraws, so a count of 7 shows as 8 without a
                // refetch.
                if (goods.getGoodsType() == 4) { // 维修派单
                    Navigation.goOrderDetailPage(mAppManager.getCurrentActivity(),goods.getOrderId(),null,0,null,0);
                } else if (goods.getGoodsType() == 5 ||goods.getGoodsType()==6){//采购求购
                    Navigation.goDemandDetailPage(mAppManager.getCurrentActivity(), goods.getId(), goods.getGoodsType());
                }else {
                    goods.setViewerNum(goods.getViewerNum() + 1);
                    Navigation.goGoodsDetailPage(mAppManager.getCurrentActivity(),goods.getId());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRootView.setAdapter(adapter);
        mCallServer = CallServer.getRequestInstance();
        // This base context is used later by CallServer requests and by the login navigation.
        mContext = mWeApplication.getBaseContext();
    }

    /**
     * The item last tapped on its grab view. showConfirm, the dialog's confirm button and
     * onSucceed all read it.
     */
    private TosGoods mGoods;
    /**
     * The confirm button sends the grab request for mGoods and dismisses; the cancel button only
     * dismisses. The dialog image comes from mGoods.
     */
    private void showConfirm(String title, String info) {
        final RobRepairOrderDialog dialog = new RobRepairOrderDialog(mAppManager.getCurrentActivity(), title, info);
        loadImage(mGoods.getImage(), dialog.getDialogImg());
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOrderStatusRequest(mGoods.getId());
                dialog.dismiss();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Loads the URL into the view through the injected ImageLoader with a Glide config.
     */
    private void loadImage(String thumb, ImageView img) {
        GlideImageConfig config = GlideImageConfig
                .builder()
                .url(thumb)
                .imageView(img)
                .build();
        imageLoader.loadImage(mApplication, config);
    }


    /**
     * Maps each item type to a layout: types 0 to 4 use style 2, types 5 and 6 use style 4, and
     * type 100 uses style 3. convert is supplied by the anonymous subclass in the presenter
     * constructor.
     */
    abstract class TosMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T> {

        public TosMultiItemQuickAdapter(List<T> data) {
            super(data);
            addItemType(0, R.layout.item_goods_style_2);
            addItemType(1, R.layout.item_goods_style_2);
            addItemType(2, R.layout.item_goods_style_2);
            addItemType(3, R.layout.item_goods_style_2);
            addItemType(4, R.layout.item_goods_style_2);
            addItemType(5, R.layout.item_goods_style_4);
            addItemType(6, R.layout.item_goods_style_4);
            addItemType(100, R.layout.item_goods_style_3);
        }
    }

    /**
     * 加载商品类别
     */
    public void getGoodsTypes(int userId, int parentId, String token, int category) {
        // Unwraps getData off the main thread and delivers the result on the main thread. If the
        // server returns three categories, the popup gets four, because an entry with id 0 is put
        // at index 0. Errors are only logged, so the popup keeps its previous list.
        mModel.goodsType(userId, parentId, token, category)
                .map(new Func1<BaseJson<List<SelectCategory>>, List<SelectCategory>>() {
                    @Override
                    public List<SelectCategory> call(BaseJson<List<SelectCategory>> listBaseJson) {
                        return listBaseJson.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SelectCategory>>() {
                    @Override
                    public void call(List<SelectCategory> selectCategories) {
                        selectCategoryList.clear();
                        selectCategoryList.addAll(selectCategories);
                        SelectCategory category = new SelectCategory();
                        category.setId(0);
                        category.setName("全部分类");
                        selectCategoryList.add(0, category);
                        mRootView.setPopWindow(selectCategoryList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "getGoodsTypes");
                    }
                });
    }

    /**
     * All filters are stored before the request so that a later load-more can replay them.
     */
    public void searchGoods(int type,int typeId, int regionCode, int timeSort, int priceSort, int hotSort,int brandId ,boolean pullToRefresh) {
        this.typeId = typeId;
        this.regionCode = regionCode;
        this.timeSort = timeSort;
        this.mBrandId = brandId;
        this.priceSort = priceSort;
        this.hotSort = hotSort;
        this.type = type;
        // A refresh starts again at page 1 and reopens load-more, which an earlier short page may
        // have closed.
        if (pullToRefresh) {
            pageIndex = 1;
            adapter.openLoadMore(10, true);
        }
        TosMap map = new TosMap();
        map.put("goodsType",type);
        map.put("pageIndex",pageIndex);
        map.put("goodsName",goodsName);
        map.put("typeId", typeId);
        map.put("regionCode", regionCode);
        map.put("timeSort", timeSort);
        map.put("brandId",brandId);
        map.put("priceSort", priceSort);
        map.put("hotSort", hotSort);
        // Only goods type 4 sends the city name, read from MainFragment's static field.
        if (type==4){
            map.put("cityName", MainFragment.mCityName);//添加城市名称
        }
        for (Map.Entry entry : map.entrySet()) {
            Log.i("Logger", "searchGoods.entry: " + (String) entry.getKey() + ":" + entry.getValue());
        }
        // The connectivity check only reports ON or OFF to the view; the request below is sent
        // either way.
        if (NetworkUtils.isConnected()) {
            mRootView.showMessage("ON");
        }else {
            mRootView.showMessage("OFF");
        }
        mModel.search(TosUserInfo.getInstance().getId(),map)
                .map(new Func1<BaseJson<List<TosGoods>>, List<TosGoods>>() {
                    @Override
                    public List<TosGoods> call(BaseJson<List<TosGoods>> listBaseJson) {
                        Logger.json(JSON.toJSONString(listBaseJson));
                        return listBaseJson.getData();
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading indicator appears only for a refresh, not for load-more.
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
                        if (pullToRefresh) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<TosGoods>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TosGoods> homeSearchGoods) {
                        if (isGridShow) {
                            UserHomeFragment.column = 2;
                        } else {
                            UserHomeFragment.column = 1;
                        }
                        // Page 1 replaces the list and later pages append to it.
                        if (pageIndex == 1) {
                            searchGoodsList.clear();
                        }
                        searchGoodsList.addAll(homeSearchGoods);
                        int pageSize = homeSearchGoods.size();
                        // "VISIBLE" is sent only when the first page is empty. An empty later page
                        // still sends "INVISIBLE".
                        if (pageSize == 0 && pageIndex == 1) {
                            mRootView.showMessage("VISIBLE");
                        }else {
                            mRootView.showMessage("INVISIBLE");
                        }
                        // Example: page 1 returns 10 items, so pageIndex becomes 2 and load-more
                        // stays open. Page 2 then returns 4 items, so load-more closes and
                        // pageIndex stays at 2 until a refresh.
                        if (pageSize < 10) {
                            adapter.openLoadMore(false);
                            adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            pageIndex++;
                            adapter.notifyDataChangedAfterLoadMore(true);
                        }
                    }
                });


    }

    /**
     * 界面显示地址，去除掉头部，只显示城市、区/县
     */
    private void setLocation(BaseViewHolder holder, TosGoods item) {
        // A null location is treated as empty. Splitting on commas, "A,B,C" shows as "B C", "A,B"
        // shows as "A B", and any other count of parts shows the whole string.
        String adress = item.getLocation();
        if (adress == null) {
            adress = "";
        }
        StringBuffer bufferAdress = new StringBuffer();
        String[] splitAdress = adress.split(",");
        if (splitAdress.length == 3) {
            bufferAdress.append(splitAdress[1]).append(" ").append(splitAdress[2]);
        } else if (splitAdress.length == 2) {
            //湖南,长沙
            bufferAdress.append(splitAdress[0]).append(" ").append(splitAdress[1]);
        } else {
            bufferAdress.append(adress);
        }
        holder.setText(R.id.tv_location, bufferAdress.toString());
    }


    /**
     * 设置商品显示方式
     */
    public void updateGridState(boolean isGrid) {
        // The static column count changes at once, and the stored flag is applied again after each
        // search result.
        if (isGrid) {   //网格显示
            UserHomeFragment.column = 2;
        } else {//列表显示
            UserHomeFragment.column = 1;
        }
        isGridShow = isGrid;
    }

    public boolean getGridState() {
        return isGridShow;
    }

    /**
     * 维修派单抢单
     */
    private void getOrderStatusRequest(int goodsId) {
        // Sends a GET with goodsId under request code 1, the only code onSucceed and onFailed act
        // on. It cannot be cancelled and shows no loading indicator.
        BaseRequest<BaseEntity> request = new BaseRequest<BaseEntity>(
                TosUrls.getInstance().getOrderStatusUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("goodsId", goodsId);
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity entity) {
        // A status of "200" with data 1 counts as a successful grab. Any other data means the
        // order was already taken. A non-200 status shows the server's message.
        if (what == 1) {
            Logger.json(JSON.toJSONString(response.get()));
            if ("200".equals(entity.status)) {
                // data is cast to Integer, so this branch expects a numeric payload.
                if (1 == (Integer) entity.data) {
                    ToastUtils.showShortToast("抢单成功");
                    // Order status 8 is set locally and the list is redrawn before the order
                    // detail page opens.
                    mGoods.setOrderStatus(8);
                    adapter.notifyDataSetChanged();
                    Navigation.goOrderDetailPage(mAppManager.getCurrentActivity(), mGoods.getOrderId(), mGoods.getGoodsDetailUrl(), 1, mGoods.getGoodsSn(), 1);
                } else {
                    ToastUtils.showShortToast("订单已被抢");
                }
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            // Failures are only logged; the user sees no message.
            Logger.e(response.getException(), "onFailed");
        }
    }
    /**
     * With no network, a toast is shown and nothing is queued, so neither callback runs.
     */
    public void doHttpRequest(int what, Request request, boolean canCancel, boolean isLoading) {
        if (!NetworkUtils.isConnected()) {// 判断网络的连接状态
            ToastUtils.showShortToast("网络未连接，请检查网络");
        } else {
            // This presenter is registered as the listener, so replies come back to onSucceed or
            // onFailed.
            mCallServer.addRequest(mContext, what, request, this, canCancel, isLoading, false);// 添加到请求队列
        }
    }
}
