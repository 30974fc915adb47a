/*
 * Runs a home screen: a pull-to-refresh two-column goods list whose header holds a banner
 * carousel, shortcut links, repair orders, an order ticker, schemes, a timed sale, a live room and
 * a feature-category grid. Setup must run in order. onActivityCreated inflates the header, builds
 * the adapters over shared lists and then attaches listeners. onStart and pull-to-refresh fire
 * three GET requests through doHttpRequest, each tagged with a code; onSucceed and onFailed route
 * responses by that code to parse methods that refill the lists and show or hide header sections.
 * Paging state (mMainIndex, isMainPull) is shared between refresh, load-more and goods parsing.
 * Grabbing an order uses code 14, and a live banner checks live status under code 15.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.BarUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.MainAdapter;
import com.melvolio.o2o.adapter.MainFeatureAdapter;
import com.melvolio.o2o.adapter.MainOrderAdapter;
import com.melvolio.o2o.adapter.MainSchemeAdapter;
import com.melvolio.o2o.adapter.MainServiceAdapter;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.app.utils.MainSaleCountDownTimer;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosEvent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.event.BDSdkLocationEvent;
import com.melvolio.o2o.mvp.model.entity.HomeOrderBean;
import com.melvolio.o2o.mvp.model.entity.MainBannerBean;
import com.melvolio.o2o.mvp.model.entity.MainFeatureBean;
import com.melvolio.o2o.mvp.model.entity.MainLiveBean;
import com.melvolio.o2o.mvp.model.entity.MainSchemeBean;
import com.melvolio.o2o.mvp.model.entity.MainServiceBean;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosLive;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.FeatureClassifyActivity;
import com.melvolio.o2o.mvp.ui.activity.home.SearchActivity;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.dialog.CommunityOrientationDialog;
import com.melvolio.o2o.mvp.ui.dialog.RobRepairOrderDialog;
import com.melvolio.o2o.mvp.ui.widget.MainBannerImageLoader;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements the HTTP callback, click and refresh interfaces itself, so every request, every
 * registered view click and the swipe gesture come back to methods of this one instance.
 */
@Deprecated
public class MainFragment extends WEFragment implements HttpListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "Logger";

    /**
     * Views in the fragment layout itself, filled by ButterKnife in onCreateView; every header
     * view is instead looked up by hand from mHeaderView.
     */
    @BindView(R.id.rv_main)
    RecyclerView rv_main;
    @BindView(R.id.srl_main)
    SwipeRefreshLayout srl_main;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * The hosting activity, set in initializeView; used for Glide, adapters, dialogs, navigation
     * and the request queue.
     */
    private Context mContext;
    private CallServer mCallServer;
    /**
     * Inflated once without a parent and added as the goods adapter's header; every header section
     * below is found inside it.
     */
    private View mHeaderView;
    private MainAdapter mMainAdapter;
    private MainServiceAdapter mServiceAdapter;
    private MainOrderAdapter mOrderAdapter;
    private MainSchemeAdapter mSchemeAdapter;
    private MainFeatureAdapter mFeatureAdapter;
    /**
     * The repair order picked in the confirm dialog, stored just before the code 14 request so its
     * response knows which item to update.
     */
    private MainServiceBean mMainServiceBean;
    /**
     * At most one timer drives the sale hour, minute and second views; setSaleCountDownTimer
     * cancels the old one before making a new one.
     */
    private MainSaleCountDownTimer mSaleCountDownTimer;
    private CommunityOrientationDialog mOrientationDialog;

    /**
     * Next goods page to request. Refresh resets it to 1 and every successful goods response adds
     * one, so load-more asks for the following page.
     */
    private int mMainIndex = 1;
    /**
     * True from a refresh until the next successful goods response, which then replaces the list
     * instead of appending to it.
     */
    private boolean isMainPull;
    private List<TosGoods> mMainList;
    private List<MainServiceBean> mServiceList;
    private List<HomeOrderBean> mOrderList;
    private List<MainSchemeBean> mSchemeList;
    private List<MainFeatureBean> mFeatureList;
    /**
     * Created up front and refilled in place by parseMainBannerResult, then handed again to the
     * banner each time.
     */
    private List<MainBannerBean> mBannerList = new ArrayList<>();

    /**
     * Summed vertical scroll since the list was last at its top, compared against mBannerHeight
     * (210dp in pixels) to fade the search bar.
     */
    private int mSearchHeight;
    private int mBannerHeight;
    /**
     * Static, so it outlives this fragment and is shared by all instances; starts with a default
     * city, is overwritten by location events and is sent with every page request.
     */
    public static String mCityName = "杭州";
    private Banner b_banner;
    private TextView tv_service;
    private TextView tv_monk;
    private TextView tv_goods;
    private TextView tv_learn;
    private TextView tv_used;
    private TextView tv_recycle;
    private LinearLayout ll_order;
    private AdapterViewFlipper avf_order;
    private RecyclerView rv_service;

    private RelativeLayout rl_sale;
    private TextView tv_sale_status;
    private TextView tv_sale_hour;
    private TextView tv_sale_minute;
    private TextView tv_sale_second;
    private TextView tv_sale_title;
    private TextView tv_sale_price;
    private ImageView iv_sale_picture;

    private LinearLayout ll_live;
    private TextView tv_live_more;
    private TextView tv_live_title;
    private ImageView iv_live_picture;
    private ImageView iv_live_label;
    private ImageView iv_live_status;
    /**
     * Null until a page response carries a live room; the live click handlers do nothing while it
     * is null.
     */
    private MainLiveBean mLiveBean;

    private LinearLayout ll_feature;
    private TextView tv_feature_more;
    private LinearLayout ll_scheme;
    private RecyclerView rv_scheme;
    private RecyclerView rv_feature;
    /**
     * Last sale item from the page response; the sale click is ignored while it is null.
     */
    private TosGoods mSaleBean;


    /**
     * Only inflates and binds; the header, adapters and listeners are created later in
     * onActivityCreated, once the activity exists as context.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters: initializeView sets mContext and mHeaderView, which every step of
     * initializeData reads, and initializeListener needs the views and adapters those steps
     * create.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeView();
        initializeData();
        initializeListener();
    }

    /**
     * Reloads everything each time the fragment starts. setRefreshing only shows the spinner and
     * does not call the listener, so onRefresh is called by hand.
     */
    @Override
    public void onStart() {
        super.onStart();
        srl_main.setRefreshing(true);
        onRefresh();
    }

    /**
     * Returns null; this class's own onCreateView builds the view and does not call this hook.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * 请求首页广告位
     */
    private void getMainBannerRequest() {
        // Code 1 sends the response to parseMainBannerResult through onSucceed.
        BaseRequest<BaseEntity> tosRequest = new BaseRequest<>(TosUrls.getInstance().getMainBannerUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(1, tosRequest, false, false);
    }

    /**
     * 获取首页动态数据
     *
     * @param pageIndex   当前页
     * @param currentCity 当前城市
     */
    private void getMainPageRequest(int pageIndex, String currentCity) {
        // Code 2 sends the response to parseMainPageResult; onRefresh always asks for page 1 with
        // the current static city.
        BaseRequest<BaseEntity> tosRequest = new BaseRequest<>(TosUrls.getInstance().getMainPageUrl(), RequestMethod.GET, BaseEntity.class);
        tosRequest.add("pageIndex", pageIndex);
        tosRequest.add("currentCity", currentCity);
        doHttpRequest(2, tosRequest, false, false);
    }

    /**
     * 首页 精品好货
     *
     * @param page 页码
     */
    private void getMainGoodsRequest(int page) {
        // Code 3 serves both the refresh and the load-more calls; parseMainGoodsResult tells them
        // apart by isMainPull.
        BaseRequest<BaseEntity> tosRequest = new BaseRequest<>(TosUrls.getInstance()
                .getMainGoodsUrl(), RequestMethod.GET, BaseEntity.class);
        tosRequest.add("pageIndex", page);
        doHttpRequest(3, tosRequest, false, false);
    }

    /**
     * 首页广告位
     *
     * @param baseEntity Main Banner
     */
    private void parseMainBannerResult(BaseEntity baseEntity) {
        // The data field is serialized back to JSON and re-parsed into typed beans, the same round
        // trip used for every response here.
        JSONArray mainArray = JSON.parseArray(JSON.toJSONString(baseEntity.data));
        mBannerList.clear();
        mBannerList.addAll(JSON.parseArray(JSON.toJSONString(mainArray), MainBannerBean.class));
        Log.i(TAG, "parseMainBannerResult.mBannerList: " + mBannerList.size());
        // Rebuilds the carousel every time banners arrive, re-finding the view and passing the
        // refilled list again before restarting it.
        initializeBannerData();
    }

    /**
     * 首页动态数据解析
     *
     * @param baseEntity Main Page
     */
    private void parseMainPageResult(BaseEntity baseEntity) {
        // Each of the six keys may be missing; fastjson then returns null for it, and each section
        // below checks for that.
        JSONObject jsonInfo = JSON.parseObject(JSON.toJSONString(baseEntity.data));
        JSONArray serviceArray = jsonInfo.getJSONArray("repairOrders");
        JSONArray orderArray = jsonInfo.getJSONArray("repairOrderLogs");
        JSONArray schemeArray = jsonInfo.getJSONArray("plans");
        JSONObject saleObject = jsonInfo.getJSONObject("activityGoods");
        JSONObject liveObject = jsonInfo.getJSONObject("liveRoom");
        JSONArray featureArray = jsonInfo.getJSONArray("goodsTypes");
        // All four lists are emptied first, so a section that comes back empty holds no stale
        // items; its adapter is not notified, but the section is hidden instead.
        mServiceList.clear();
        mOrderList.clear();
        mSchemeList.clear();
        mFeatureList.clear();
        // A null or empty array hides the section; otherwise it is shown, filled and its adapter
        // told to redraw. The next three blocks follow the same rule.
        if (serviceArray == null || serviceArray.size() == 0) {
            rv_service.setVisibility(View.GONE);
        } else {
            rv_service.setVisibility(View.VISIBLE);
            mServiceList.addAll(JSON.parseArray(JSON.toJSONString(serviceArray), MainServiceBean.class));
            mServiceAdapter.notifyDataSetChanged();
        }
        if (orderArray == null || orderArray.size() == 0) {
            ll_order.setVisibility(View.GONE);
        } else {
            ll_order.setVisibility(View.VISIBLE);
            mOrderList.addAll(JSON.parseArray(JSON.toJSONString(orderArray), HomeOrderBean.class));
            mOrderAdapter.notifyDataSetChanged();
        }
        if (schemeArray == null || schemeArray.size() == 0) {
            ll_scheme.setVisibility(View.GONE);
        } else {
            ll_scheme.setVisibility(View.VISIBLE);
            mSchemeList.addAll(JSON.parseArray(JSON.toJSONString(schemeArray), MainSchemeBean.class));
            mSchemeAdapter.notifyDataSetChanged();
        }
        // A sale object shows the sale box, restarts its countdown and loads its image, with a
        // default picture when loading fails.
        if (saleObject != null) {
            rl_sale.setVisibility(View.VISIBLE);
            mSaleBean = JSON.parseObject(JSON.toJSONString(saleObject), TosGoods.class);
            setSaleCountDownTimer();
            Glide.with(mContext).load(mSaleBean.getImage()).asBitmap()
                    .error(R.mipmap.common_bg_default).into(iv_sale_picture);
            tv_sale_title.setText(mSaleBean.getName());
            // intValue drops any fraction, so a price of 99.9 is shown as 99; the empty-string
            // prefix turns the int into text rather than a resource id.
            tv_sale_price.setText("" + mSaleBean.getPrice().intValue());
        } else {
            rl_sale.setVisibility(View.GONE);
        }
        if (liveObject != null) {
            ll_live.setVisibility(View.VISIBLE);
            mLiveBean = JSON.parseObject(JSON.toJSONString(liveObject), MainLiveBean.class);
            Glide.with(mContext).load(mLiveBean.getImage()).asBitmap()
                    .error(R.mipmap.common_bg_default).into(iv_live_picture);
            // Status 1 shows the play label and an animated GIF marker; any other status shows the
            // replay label and hides the marker while keeping its space (INVISIBLE).
            if (mLiveBean.getLiveStatus() == 1) {
                iv_live_label.setImageResource(R.mipmap.live_icon_play);
                iv_live_status.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.community_classify_live_living).asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_live_status);
            } else {
                iv_live_label.setImageResource(R.mipmap.live_icon_replay);
                iv_live_status.setVisibility(View.INVISIBLE);
            }
            tv_live_title.setText(mLiveBean.getName());
        } else {
            ll_live.setVisibility(View.GONE);
        }
        if (featureArray == null || featureArray.size() == 0) {
            ll_feature.setVisibility(View.GONE);
        } else {
            ll_feature.setVisibility(View.VISIBLE);
            mFeatureList.addAll(JSON.parseArray(JSON.toJSONString(featureArray), MainFeatureBean.class));
            mFeatureAdapter.notifyDataSetChanged();
        }
        Log.i(TAG, "parseMainPageResult.mServiceList: " + mServiceList.size());
        Log.i(TAG, "parseMainPageResult.mOrderList: " + mOrderList.size());
        Log.i(TAG, "parseMainPageResult.mSchemeList: " + mSchemeList.size());
        Log.i(TAG, "parseMainPageResult.mFeatureList: " + mFeatureList.size());
    }

    /**
     * 首页 精品好货解析
     *
     * @param baseEntity Main Goods
     */
    private void parseMainGoodsResult(BaseEntity baseEntity) {
        // The data field must be an array; a null array here would fail at the size check below.
        JSONArray mainArray = JSON.parseArray(JSON.toJSONString(baseEntity.data));
        // The first goods response after a refresh replaces the list and stops the spinner; later
        // load-more pages only append.
        if (isMainPull) {
            isMainPull = false;
            srl_main.setRefreshing(false);
            mMainList.clear();
        }
        mMainList.addAll(JSON.parseArray(JSON.toJSONString(mainArray), TosGoods.class));
        // Fewer than 10 items means the last page, so load-more is switched off; a full page keeps
        // it on. For example, a page of 7 disables it, while 10 lets the next scroll request
        // mMainIndex.
        if (mainArray.size() < 10) {
            mMainAdapter.openLoadMore(10, false);
            mMainAdapter.notifyDataChangedAfterLoadMore(false);
        } else {
            mMainAdapter.openLoadMore(10, true);
            mMainAdapter.notifyDataChangedAfterLoadMore(true);
        }
        // Advances even after a short page. After a refresh sets the index to 1, the first
        // response makes it 2, and load-more then asks for page 2.
        mMainIndex++;
        Log.i(TAG, "parseMainGoodsResult.mMainList: " + mMainList.size());
        Log.i(TAG, "parseMainGoodsResult.mMainIndex: " + mMainIndex);
    }

    private void setSaleCountDownTimer() {
        // The concurrent value serves as "now" for all comparisons, so the countdown is measured
        // against that value and not the device clock.
        long startTim = TimeUtils.string2Millis(mSaleBean.getStartDate());
        long endTim = TimeUtils.string2Millis(mSaleBean.getEndDate());
        long consTim = TimeUtils.string2Millis(mSaleBean.getConcurrent());

        Log.i(TAG, "setSaleCountDownTimer.getStartDate: " + mSaleBean.getStartDate());
        Log.i(TAG, "setSaleCountDownTimer.getEndDate: " + mSaleBean.getEndDate());
        Log.i(TAG, "setSaleCountDownTimer.getConcurrent: " + mSaleBean.getConcurrent());

        // Cancels any running timer first so two timers never write into the same hour, minute and
        // second views.
        if (mSaleCountDownTimer != null) {
            mSaleCountDownTimer.cancel();
            mSaleCountDownTimer = null;
        }

        // Before the start, counts down to it: a start of 10:00 against a now of 9:30 gives
        // 1,800,000 ms, ticking every 1000 ms. Once started but before the end, it counts down to
        // the end instead. Otherwise it only marks the sale ended and starts no timer.
        if (startTim > consTim) {
            tv_sale_status.setText("距开始");
            mSaleCountDownTimer = new MainSaleCountDownTimer(startTim - consTim, 1000, tv_sale_hour, tv_sale_minute, tv_sale_second);
            mSaleCountDownTimer.start();
        } else if (endTim > consTim) {
            tv_sale_status.setText("距结束");
            mSaleCountDownTimer = new MainSaleCountDownTimer(endTim - consTim, 1000, tv_sale_hour, tv_sale_minute, tv_sale_second);
            mSaleCountDownTimer.start();
        } else if (startTim < consTim || endTim < consTim) {
            tv_sale_status.setText("已结束");
        }

    }

    /**
     * The goods list uses a two-column grid, and the header is attached before the adapter is set
     * on the list.
     */
    private void initializeMainData() {
        mMainList = new ArrayList<>();
        mMainAdapter = new MainAdapter(R.layout.item_main_sub, mMainList);
        mMainAdapter.addHeaderView(mHeaderView);
        rv_main.setAdapter(mMainAdapter);
        final GridLayoutManager mainManager = new GridLayoutManager(mContext, 2);
        mainManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer rows return the full span count (2) so they stretch across
                // both columns; ordinary goods take one column each.
                return mMainAdapter.isHeaderView(position) || mMainAdapter.isFooterView(position) ? mainManager.getSpanCount() : 1;
            }
        });
        rv_main.setLayoutManager(mainManager);
    }

    /**
     * Called again on every banner response, replacing the image loader and click listener each
     * time.
     */
    private void initializeBannerData() {
        // 设置图片加载器
        b_banner = (Banner) mHeaderView.findViewById(R.id.b_banner);
        b_banner.setImageLoader(new MainBannerImageLoader());
        b_banner.setImages(mBannerList);
        b_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.i(TAG, "OnBannerClick: " + position);
                // The click position indexes mBannerList directly, so it must be the same list the
                // banner was given.
                onClickBanner(mBannerList.get(position));
                TosEvent.setTosEventClick("event_click_4");
            }
        });
        b_banner.start();
    }

    private void initializeSearchData() {
        // 210dp converted to pixels is the scroll distance over which the search bar fades in.
        mBannerHeight = SizeUtils.dp2px(210);
        int statusBarHeight = BarUtils.getStatusBarHeight(mContext);
        // Top padding equal to the status bar height keeps the search box below the status bar.
        ll_search.setPadding(0, statusBarHeight, 0, 0);
        rv_main.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // When the list cannot scroll further up it is at the top, so the summed offset is
                // reset to 0; otherwise each dy is added.
                if (!rv_main.canScrollVertically(-1)) {
                    mSearchHeight = 0;
                } else {
                    mSearchHeight += dy;
                }
                // At or above the top the bar is fully transparent with one search-box style. Past
                // the banner height it is opaque and uses the white box. In between only the
                // background alpha changes.
                if (mSearchHeight <= 0) {
                    ll_search.setBackgroundColor(Color.argb(0, 49, 144, 232));
                    tv_search.setBackground(getResources().getDrawable(R.drawable.shape_main_search_bg));
                } else if (mSearchHeight > 0 && mSearchHeight <= mBannerHeight) {
                    // Alpha grows linearly with the offset. With a banner height of 630 px and an
                    // offset of 315, scale is 0.5 and alpha is 127.5, cast to 127.
                    float scale = (float) mSearchHeight / mBannerHeight;
                    float alpha = 255 * scale;
                    ll_search.setBackgroundColor(Color.argb((int) alpha, 49, 144, 232));
                } else {
                    ll_search.setBackgroundColor(Color.argb(255, 49, 144, 232));
                    tv_search.setBackground(getResources().getDrawable(R.drawable.shape_main_search_bg_white));
                }
            }
        });
    }

    /**
     * Shortcut links in the header; their clicks go through onClick by view id.
     */
    private void initializeNavigationData() {
        tv_service = (TextView) mHeaderView.findViewById(R.id.tv_service);
        tv_monk = (TextView) mHeaderView.findViewById(R.id.tv_monk);
        tv_goods = (TextView) mHeaderView.findViewById(R.id.tv_goods);
        tv_learn = (TextView) mHeaderView.findViewById(R.id.tv_learn);
        tv_used = (TextView) mHeaderView.findViewById(R.id.tv_used);
        tv_recycle = (TextView) mHeaderView.findViewById(R.id.tv_recycle);
    }

    /**
     * Nested scrolling is off so this inner list does not scroll by itself and the outer goods
     * list handles the gesture.
     */
    private void initializeServerData() {
        rv_service = (RecyclerView) mHeaderView.findViewById(R.id.rv_service);
        mServiceList = new ArrayList<>();
        mServiceAdapter = new MainServiceAdapter(R.layout.item_main_service_sub, mServiceList);
        rv_service.setAdapter(mServiceAdapter);
        rv_service.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_service.setNestedScrollingEnabled(false);

    }

    /**
     * Order ticker shown in an AdapterViewFlipper; mOrderList is refilled by parseMainPageResult.
     */
    private void initializeOrderData() {
        ll_order = (LinearLayout) mHeaderView.findViewById(R.id.ll_order);
        avf_order = (AdapterViewFlipper) mHeaderView.findViewById(R.id.avf_order);
        mOrderList = new ArrayList<>();
        mOrderAdapter = new MainOrderAdapter(mContext, mOrderList);
        avf_order.setAdapter(mOrderAdapter);
    }

    /**
     * Schemes are laid out in a two-column grid inside the header, again without nested scrolling.
     */
    private void initializeSchemeData() {
        ll_scheme = (LinearLayout) mHeaderView.findViewById(R.id.ll_scheme);
        rv_scheme = (RecyclerView) mHeaderView.findViewById(R.id.rv_scheme);
        mSchemeList = new ArrayList<>();
        mSchemeAdapter = new MainSchemeAdapter(mContext, R.layout.item_main_scheme_sub, mSchemeList);
        rv_scheme.setAdapter(mSchemeAdapter);
        rv_scheme.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_scheme.setNestedScrollingEnabled(false);
    }

    /**
     * Looks up the sale box and its countdown, picture, title and price views, which
     * parseMainPageResult and the timer fill.
     */
    private void initializeSaleData() {
        rl_sale = (RelativeLayout) mHeaderView.findViewById(R.id.rl_sale);
        tv_sale_status = (TextView) mHeaderView.findViewById(R.id.tv_sale_status);
        tv_sale_hour = (TextView) mHeaderView.findViewById(R.id.tv_sale_hour);
        tv_sale_minute = (TextView) mHeaderView.findViewById(R.id.tv_sale_minute);
        tv_sale_second = (TextView) mHeaderView.findViewById(R.id.tv_sale_second);
        iv_sale_picture = (ImageView) mHeaderView.findViewById(R.id.iv_sale_picture);
        tv_sale_title = (TextView) mHeaderView.findViewById(R.id.tv_sale_title);
        tv_sale_price = (TextView) mHeaderView.findViewById(R.id.tv_sale_price);
    }

    /**
     * Looks up the live room views that parseMainPageResult fills from mLiveBean.
     */
    private void initializeLiveData() {
        ll_live = (LinearLayout) mHeaderView.findViewById(R.id.ll_live);
        tv_live_more = (TextView) mHeaderView.findViewById(R.id.tv_live_more);
        iv_live_picture = (ImageView) mHeaderView.findViewById(R.id.iv_live_picture);
        iv_live_label = (ImageView) mHeaderView.findViewById(R.id.iv_live_label);
        iv_live_status = (ImageView) mHeaderView.findViewById(R.id.iv_live_status);
        tv_live_title = (TextView) mHeaderView.findViewById(R.id.tv_live_title);
    }

    /**
     * Feature categories are laid out in a three-column grid.
     */
    private void initializeFeatureData() {
        ll_feature = (LinearLayout) mHeaderView.findViewById(R.id.ll_feature);
        tv_feature_more = (TextView) mHeaderView.findViewById(R.id.tv_feature_more);
        rv_feature = (RecyclerView) mHeaderView.findViewById(R.id.rv_feature);
        mFeatureList = new ArrayList<>();
        mFeatureAdapter = new MainFeatureAdapter(mContext, R.layout.item_main_feature_sub, mFeatureList);
        rv_feature.setAdapter(mFeatureAdapter);
        rv_feature.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_feature.setNestedScrollingEnabled(false);
    }

    /**
     * Created once and reused; parseLiveStatusResult sets its article id before each show.
     */
    private void initOrientationDialog() {
        mOrientationDialog = new CommunityOrientationDialog(mContext, R.style.TranslucentTheme);
    }

    /**
     * Every plain view click goes to onClick; each item listener reads its position as an index
     * into the list backing that adapter.
     */
    private void initializeListener() {
        tv_search.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        tv_monk.setOnClickListener(this);
        tv_goods.setOnClickListener(this);
        tv_learn.setOnClickListener(this);
        tv_used.setOnClickListener(this);
        tv_recycle.setOnClickListener(this);
        rl_sale.setOnClickListener(this);
        ll_live.setOnClickListener(this);
        tv_live_more.setOnClickListener(this);
        tv_feature_more.setOnClickListener(this);
        srl_main.setOnRefreshListener(this);
        mMainAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i(TAG, "mMainAdapter.onItemClick: " + i);
                Navigation.goGoodsDetailPage(getActivity(), mMainList.get(i).getId());
                TosEvent.setTosEventClick("event_click_15");
            }
        });
        // Asks for mMainIndex, which the last successful goods response has already advanced to
        // the next page.
        mMainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.i(TAG, "mMainAdapter.onLoadMoreRequested: ");
                getMainGoodsRequest(mMainIndex);
            }
        });
        mServiceAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i(TAG, "mServiceAdapter.onItemClick: " + i);
                Navigation.goOrderDetailPage(getActivity(), mServiceList.get(i).getOrderId(), null, 1, null, 1);
            }
        });
        // A child-view click on a repair order needs a logged-in user of type 2 to open the grab
        // confirmation; other users see a snackbar, and logged-out users go to login.
        mServiceAdapter.setOnItemChildClickListener(new MainServiceAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int i) {
                Log.i(TAG, "mServiceAdapter.onItemChildClick: " + i);
                final MainServiceBean bean = mServiceList.get(i);
                if (TosUserInfo.getInstance().isLogin()) {
                    if (TosUserInfo.getInstance().getUserType() == 2) {
                        showConfirm(bean.getGoodsTypeName(), bean);
                    } else {
                        UiUtils.SnackbarText("维修派单，只有认证合作商可以抢单，请前往我的页面进行资质认证！");
                    }
                } else {
                    Navigation.goPage(getActivity(), LoginActivity.class);
                }
            }
        });
        mSchemeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i(TAG, "mSchemeAdapter.onItemClick: " + i);
                // Schemes open only for a logged-in user of type 2. The click event is logged
                // whatever the outcome.
                if (TosUserInfo.getInstance().isLogin()) {
                    if (TosUserInfo.getInstance().getUserType() == 2) {
                        Navigation.goTreasureDetailPage(getActivity(), mSchemeList.get(i).getId());
                    } else {
                        UiUtils.makeText("方案专区，只有认证合作商可以进入，请前往我的页面进行资质认证！");
                    }
                } else {
                    Navigation.goLoginPage(mContext);
                }
                TosEvent.setTosEventClick("event_click_11");
            }
        });
        mFeatureAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Opens the category page with the fixed value 2 plus the clicked feature's id and
                // name.
                Navigation.goGoodsCategoryPage(getActivity(), 2, mFeatureList.get(i).getId(), mFeatureList.get(i).getName());
                TosEvent.setTosEventClick("event_click_13");
            }
        });
    }

    /**
     * Gets the shared request queue first so later requests can use it; the header lookups here
     * must all finish before initializeListener runs.
     */
    private void initializeData() {
        mCallServer = CallServer.getRequestInstance();
        initializeMainData();
        initializeSearchData();
        initializeNavigationData();
        initializeServerData();
        initializeOrderData();
        initializeSchemeData();
        initializeSaleData();
        initializeLiveData();
        initializeFeatureData();
        initOrientationDialog();
    }

    private void initializeView() {
        mContext = this.getActivity();
        // The header is inflated without a parent, so its own layout params come from the adapter
        // that hosts it.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.item_main_head, null);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The service and monk links need a logged-in user of type 2 with
        // server status 1; the goods, used and recycle links open category pages with fixed values
        // 2, 10 and 56.
        switch (view.getId()) {
            case R.id.tv_goods:
                Navigation.goGoodsCategoryPage(this.getActivity(), 2);
                TosEvent.setTosEventClick("event_click_7");
                break;
            case R.id.tv_search:
                Navigation.goPage(mContext, SearchActivity.class);
                TosEvent.setTosEventClick("event_click_16");
                break;
            case R.id.tv_service:
                if (TosUserInfo.getInstance().isLogin()) {
                    if (TosUserInfo.getInstance().getUserType() == 2
                            && TosUserInfo.getInstance().getServerStatus() == 1) {
                        Navigation.goRepairOrderHome(this.getActivity());
                    } else {
                        UiUtils.makeText("维修派单，只有认证合作商可以抢单，请前往我的页面进行资质认证！");
                    }
                } else {
                    Navigation.goLoginPage(mContext);
                }
                TosEvent.setTosEventClick("event_click_5");
                break;
            case R.id.tv_used:
                Navigation.goGoodsCategoryPage(this.getActivity(), 10);
                TosEvent.setTosEventClick("event_click_9");
                break;
            case R.id.tv_feature_more:
                Navigation.goPage(mContext, FeatureClassifyActivity.class);
                TosEvent.setTosEventClick("event_click_14");
                break;
            case R.id.tv_monk:
                if (TosUserInfo.getInstance().isLogin()) {
                    if (TosUserInfo.getInstance().getUserType() == 2
                            && TosUserInfo.getInstance().getServerStatus() == 1) {
                        Navigation.goTreasurePage(mContext);
                    } else {
                        UiUtils.makeText("达摩院，只有认证合作商可以进入，请前往我的页面进行资质认证！");
                    }
                } else {
                    Navigation.goLoginPage(mContext);
                }
                TosEvent.setTosEventClick("event_click_6");
                break;
            case R.id.tv_learn:
                Navigation.goCommunity(this.getActivity());
                TosEvent.setTosEventClick("event_click_8");
                break;
            case R.id.tv_recycle:
                Navigation.goGoodsCategoryPage(this.getActivity(), 56);
                TosEvent.setTosEventClick("event_click_10");
                break;
            case R.id.ll_live:
                if (mLiveBean != null) {
                    // The viewer's own room always opens the room page. Another user's room opens
                    // the player when status is 1, otherwise the room page. The click event is
                    // still logged when mLiveBean is null.
                    if (mLiveBean.getUserId() == TosUserInfo.getInstance().getId()) {
                        Navigation.goCommunityLiveRoomPage(mContext, mLiveBean.getUserId());
                    } else {
                        if (mLiveBean.getLiveStatus() == 1) {
                            Navigation.goCommunityPlayPage(mContext, mLiveBean.getArticleId());
                        } else {
                            Navigation.goCommunityLiveRoomPage(mContext, mLiveBean.getUserId());
                        }
                    }
                }
                TosEvent.setTosEventClick("event_click_12");
                break;
            case R.id.tv_live_more:
                if (mLiveBean != null) {
                    Navigation.goCommunityLiveRoomPage(mContext, mLiveBean.getUserId());
                }
                break;
            case R.id.rl_sale:
                if (mSaleBean != null) {
                    Navigation.goGoodsDetailPage(this.getActivity(), mSaleBean.getId());
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so the coming goods response replaces the list from page 1, and resets the
        // scheme and feature adapters' index fields to 0.
        isMainPull = true;
        mMainIndex = 1;
        mSchemeAdapter.mIndex = 0;
        mFeatureAdapter.mIndex = 0;
        // Three separate requests go out; each response is handled on its own by its code, so
        // sections may update at different times.
        getMainBannerRequest();
        getMainPageRequest(1, mCityName);
        getMainGoodsRequest(mMainIndex);
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1) {
            if ("200".equals(baseEntity.status)) {
                parseMainBannerResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            if ("200".equals(baseEntity.status)) {
                parseMainPageResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 3) {
            if ("200".equals(baseEntity.status)) {
                parseMainGoodsResult(baseEntity);
            } else {
                srl_main.setRefreshing(false);
                mMainAdapter.notifyDataChangedAfterLoadMore(false);
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 14) {
            // A refused answer carries no result, only its message. A result of 1 means the order
            // was taken by this user. Any other value is reported as already taken.
            if (!"200".equals(baseEntity.status)) {
                ToastUtils.showShortToast(baseEntity.message);
                return;
            }
            // The data field is read as text and parsed to an int; non-numeric data throws
            // NumberFormatException here.
            final int result = Integer.parseInt(baseEntity.data.toString());
            if (result == 1) {
                Navigation.goOrderDetailPage(this.getActivity(), mMainServiceBean.getOrderId(), null, 1, null, 1);
                UiUtils.makeText("抢单成功");
            } else {
                UiUtils.makeText("订单已被抢");
            }
            // Whatever the result, the stored order's status becomes 8 and the repair list is
            // redrawn.
            mMainServiceBean.setOrderStatus(8);
            mServiceAdapter.notifyDataSetChanged();
        } else if (what == 15) {
            // Logs the whole response body as JSON before parsing the live status.
            Logger.json(JSON.toJSONString(response.get()));
            if ("200".equals(baseEntity.status)) {
                TosLive mTosLive = JSON.parseObject(JSON.toJSONString(baseEntity.data), TosLive.class);
                parseLiveStatusResult(mTosLive);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    /**
     * Only the goods request (code 3) clears the refresh spinner and ends load-more on failure.
     * Code 15 failures are not handled.
     */
    @Override
    public void onFailed(int what, Response response) {
        // Banner and page failures are only logged, so those header sections keep whatever they
        // showed before.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            srl_main.setRefreshing(false);
            mMainAdapter.notifyDataChangedAfterLoadMore(false);
            Logger.e(response.getException(), "onFailed");
        } else if (what == 14) {
            // A grab failure shows only a toast; mMainServiceBean and the list stay unchanged.
            ToastUtils.showShortToast("抢单失败，请稍后再试");
        }
    }

    /**
     * 执行网络请求
     *
     * @param what         请求标识
     * @param request      请求
     * @param canceledTag  是否可以取消
     * @param outsideCloud 是否提示加载
     */
    public void doHttpRequest(int what, Request request, boolean canceledTag, boolean outsideCloud) {
        // Offline, the request is dropped after stopping the spinner and showing a toast. A
        // refresh hits this branch once for each of its three requests, and isMainPull stays true
        // until a goods response succeeds.
        if (!NetworkUtils.isConnected()) {
            srl_main.setRefreshing(false);
            ToastUtils.showShortToast("网络未连接，请检查网络");
        } else {
            // Passes this fragment as listener, so the response comes back to onSucceed or
            // onFailed with the same code.
            mCallServer.addRequest(mContext, what, request, this, canceledTag, outsideCloud, false);
        }
    }

    /**
     * Event-bus handler for location results. It only updates the static city used by the next
     * refresh and starts no request itself.
     */
    @Subscriber
    public void BDSdkLocationEvent(BDSdkLocationEvent event) {
        if (event.isSuccess) {
            String cityName = DataCenter.getInstance().getLocation().getCity();
            Log.i(TAG,"BDSdkLocationEvent.cityName: " + cityName);
            // replace removes every 市 character, not only a trailing one; for example 杭州市 becomes
            // 杭州.
            if (cityName.contains("市")) {
                cityName = cityName.replace("市", "");
            }
            mCityName = cityName;
        }
        Log.i(TAG,"BDSdkLocationEvent.mCityName: " + mCityName);
    }

    /**
     * 抢单确认弹窗
     *
     * @param orderType 订单类型
     * @param bean      要抢的维修单
     */
    private void showConfirm(String orderType, MainServiceBean bean) {
        // Shows the order's type, fault text and image (with a default on error) for the user to
        // confirm.
        RobRepairOrderDialog dialog = new RobRepairOrderDialog(this.getActivity(), orderType, bean.getFault());
        final ImageView dialogImg = dialog.getDialogImg();
        Glide.with(mContext).load(bean.getImage()).asBitmap().error(R.mipmap.common_bg_default).into(dialogImg);
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is stored before the request so the code 14 response updates this
                // order; cancel leaves mMainServiceBean unchanged.
                mMainServiceBean = bean;
                robOrder(bean.getId());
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
     * 抢单
     *
     * @param goodsId goodsId
     */
    private void robOrder(int goodsId) {
        // Sends the order bean's id as the goodsId parameter under code 14; onSucceed and onFailed
        // report the outcome.
        BaseRequest<BaseEntity> tosRequest = new BaseRequest<>(TosUrls.getInstance()
                .getUpdateOrderStatusByOrderId(), RequestMethod.GET, BaseEntity.class);
        tosRequest.add("goodsId", goodsId);
        doHttpRequest(14, tosRequest, false, false);
    }

    /**
     * 获取直播状态
     *
     * @param articleId articleId
     */
    private void getLiveStatusRequest(int articleId) {
        // Code 15 sends the response to parseLiveStatusResult through onSucceed.
        BaseRequest<BaseEntity> tosRequest = new BaseRequest<>(TosUrls.getInstance()
                .getQueryLiveStatusByArticleIdUrl(), RequestMethod.GET, BaseEntity.class);
        tosRequest.add("articleId", articleId);
        doHttpRequest(15, tosRequest, false, false);
    }

    /**
     * 点击banner
     *
     * @param bannerBean banner
     */
    private void onClickBanner(MainBannerBean bannerBean) {
        // Type 4 opens a web page using the params as id; type 5 parses the params as a goods id;
        // type 6 parses them as an article id and asks for live status first. Other types do
        // nothing, and non-numeric params for types 5 and 6 throw NumberFormatException.
        switch (bannerBean.getAppType()) {
            case 4:
                Navigation.goWebViewPageWithID(getActivity(), bannerBean.getTypeParams(), true, 4, bannerBean.getTitle());
                break;
            case 5:
                int goodsId = Integer.parseInt(bannerBean.getTypeParams());
                Navigation.goGoodsDetailPage(getActivity(), goodsId);
                break;
            case 6:
                int articleId = Integer.parseInt(bannerBean.getTypeParams());
                getLiveStatusRequest(articleId);
                break;
        }
    }

    /**
     * 直播状态解析
     */
    private void parseLiveStatusResult(TosLive tosLive) {
        // For the viewer's own broadcast, status 0, 1 or 2 opens the orientation dialog and any
        // other status opens the video page. For another user, status 1 or 2 opens the player
        // after login, and any other status opens the video page; for example status 3 goes
        // straight to the video.
        if (tosLive.getUserId().intValue() == TosUserInfo.getInstance().getId()) { // 自己的直播
            if (tosLive.getLiveStatus() == 0 || tosLive.getLiveStatus() == 1 || tosLive.getLiveStatus() == 2) {
                mOrientationDialog.setArticleId(tosLive.getArticleId());
                mOrientationDialog.show();
            } else {
                Navigation.goArticleVideoDetail(mContext, tosLive.getArticleId());
            }
        } else {
            if (tosLive.getLiveStatus() == 1 || tosLive.getLiveStatus() == 2) {
                if (!TosUserInfo.getInstance().isLogin()) { // 未登录
                    Navigation.goLoginPage(mContext);
                } else { // 已登录
                    Navigation.goCommunityPlayPage(mContext, tosLive.getArticleId());
                }
            } else {
                Navigation.goArticleVideoDetail(mContext, tosLive.getArticleId());
            }
        }
    }

}
