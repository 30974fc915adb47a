/*
 * Drives a home screen that shows a two-column product grid in rv_major beneath one large header
 * view holding many sections, plus two pop-up dialogs. onActivityCreated runs initializeView,
 * initializeData and initializeListener in that order, because each step uses views or adapters
 * the previous one created. onStart, showing the fragment again, pull-to-refresh and tv_refresh
 * all call onRefreshData, which sends GET requests tagged with integer codes. onSucceed routes
 * each reply by its code to a parse method that refills a section's list and shows or hides that
 * section's container. mMajorIndex tracks goods paging across load-more, parsing and failure, and
 * mKillTimer is shared by two countdowns.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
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
import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.SpannableStringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CollegeRecommendAdapter;
import com.melvolio.o2o.adapter.ForumClassifyAdapter;
import com.melvolio.o2o.adapter.MajorAdapter;
import com.melvolio.o2o.adapter.MajorBrandAdapter;
import com.melvolio.o2o.adapter.MajorCallAdapter;
import com.melvolio.o2o.adapter.MajorKillAdapter;
import com.melvolio.o2o.adapter.MajorLiveAdapter;
import com.melvolio.o2o.adapter.MajorNoticeAdapter;
import com.melvolio.o2o.adapter.MajorOrderAdapter;
import com.melvolio.o2o.adapter.MajorServiceAdapter;
import com.melvolio.o2o.adapter.MajorTrialAdapter;
import com.melvolio.o2o.adapter.NewsDynamicAdapter;
import com.melvolio.o2o.adapter.SceneRecommendAdapter;
import com.melvolio.o2o.app.utils.MainSaleCountDownTimer;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosEvent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.mvp.model.entity.BillDataBean;
import com.melvolio.o2o.mvp.model.entity.CollegeRecommendBean;
import com.melvolio.o2o.mvp.model.entity.CooperationDataBean;
import com.melvolio.o2o.mvp.model.entity.ForumClassifyBean;
import com.melvolio.o2o.mvp.model.entity.GoodsActivityBean;
import com.melvolio.o2o.mvp.model.entity.HomeOrderBean;
import com.melvolio.o2o.mvp.model.entity.MainBannerBean;
import com.melvolio.o2o.mvp.model.entity.MainLiveBean;
import com.melvolio.o2o.mvp.model.entity.MajorBrandBean;
import com.melvolio.o2o.mvp.model.entity.MajorCallBean;
import com.melvolio.o2o.mvp.model.entity.MajorServiceBean;
import com.melvolio.o2o.mvp.model.entity.NewsDynamicBean;
import com.melvolio.o2o.mvp.model.entity.PlatformNoticeBean;
import com.melvolio.o2o.mvp.model.entity.SceneRecommendBean;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.home.HomeBanner;
import com.melvolio.o2o.mvp.ui.activity.mine.MyIntegralsActivity;
import com.melvolio.o2o.mvp.ui.widget.MainBannerImageLoader;
import com.melvolio.o2o.mvp.ui.widget.TosGridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：这是一个首页碎片
 */
public class MajorFragment extends WEFragment implements View.OnClickListener {

    /**
     * Shared tag for every Log call in this fragment, so all list sizes and item clicks can be
     * filtered together in logcat.
     */
    private static final String TAG = "Logger";

    /**
     * Root of the fragment layout. initializeView passes it as the parent when inflating the
     * header, so the header's root layout attributes are resolved, but the header is not attached
     * to it.
     */
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Hosts both pull-to-refresh, which reloads every section, and load-more, which asks for the
     * next goods page. parseMajorGoodsResult turns load-more off once a short page arrives.
     */
    @BindView(R.id.srl_major)
    SmartRefreshLayout srl_major;
    @BindView(R.id.rv_major)
    RecyclerView rv_major;
    /**
     * Poor-network banner. onNetWorkListener shows it for the goods request (code 9), and it is
     * hidden again whenever that request gets any reply in onSucceed.
     */
    @BindView(R.id.rl_network)
    RelativeLayout rl_network;

    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Back-to-top button. The scroll listener shows it once the list rests away from the header,
     * and clicking it smooth-scrolls rv_major to position 0.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    //公单大厅类型
    public static String mHallType = "316";
    //订单类型
    public static int mTextType = 0;
    //订单总数
    public static int mWorkOrder = 0;
    //厂家总数
    public static int mWorkPlant = 0;
    //合作商总数
    public static int mWorkServe = 0;

    /**
     * Host activity, captured in initializeView. Every inflate, dialog and Navigation call depends
     * on it, so it stays null until onActivityCreated has run.
     */
    private Context mContext;
    /**
     * Adapter for rv_major. It shows mHeaderView first, then the goods in mMajorList (which may
     * end with the footer sentinel), then its own load-more row.
     */
    private MajorAdapter mMajorAdapter;
    /**
     * Two-span grid for rv_major. The span lookup in initMajorData widens some rows to both
     * columns, and the scroll listener reads its first visible position.
     */
    private GridLayoutManager mMajorManager;
    /**
     * Goods gathered across pages. It is cleared only when page 1 is parsed, so later pages are
     * appended to earlier ones.
     */
    private List<TosGoods> mMajorList;
    /**
     * Sentinel entry whose item type is -1. It is appended after a page shorter than 10 items. The
     * span lookup finds it by identity to make it full width, and the item click handler ignores
     * it.
     */
    private TosGoods mFooterView;
    /**
     * Header layout inflated once in initializeView. Every section view except the two dialogs is
     * looked up inside it, so it must exist before initializeData runs.
     */
    private View mHeaderView;
    //主页当前页面
    private int mMajorIndex;
    //首页广告
    private Banner b_banner;
    /**
     * Banner items from the last successful reply. The banner click listener indexes into it by
     * position, so it must match the images handed to b_banner.
     */
    private List<MainBannerBean> mBannerList;
    //系统公告
    private RelativeLayout rl_notice;
    private ImageView iv_notice_close;
    //公告轮播
    private RelativeLayout rl_major_notice;
    /**
     * Flips through mNoticeList via mNoticeAdapter. A click on an item opens the notice detail
     * page built from that item's id.
     */
    private AdapterViewFlipper vf_major_notice;
    private MajorNoticeAdapter mNoticeAdapter;
    /**
     * Notices behind the flipper. It is replaced only when a reply holds at least one notice, so
     * an empty reply hides the strip but leaves the old entries in place.
     */
    private List<PlatformNoticeBean> mNoticeList;
    private ImageView iv_major_notice;
    //主页快捷引导
    private LinearLayout ll_serve, ll_goods, ll_monks, ll_train;
    private ImageView iv_serve;
    private ImageView iv_goods;
    private ImageView iv_monks;
    private ImageView iv_train;
    //主页活动轮播
    private LinearLayout ll_activity;
    private ImageView iv_activity;
    /**
     * Activity tile data, written only by parseMajorActivityResult. It is read when iv_activity is
     * clicked to choose between goods detail and web page.
     */
    private MainBannerBean mActivityBean;
    //主页服务轮播
    private LinearLayout ll_service;
    private RecyclerView rv_service;
    private MajorServiceAdapter mServiceAdapter;
    /**
     * Service orders shown in rv_service. The item click opens the order detail only for entries
     * whose order status is 7.
     */
    private List<MajorServiceBean> mServiceList;
    //主页点单轮播
    private LinearLayout ll_call;
    private RecyclerView rv_call;
    private MajorCallAdapter mCallAdapter;
    /**
     * Quick-order tiles. The item click switches on each tile's app type (23 to 26) to pick the
     * destination page.
     */
    private List<MajorCallBean> mCallList;
    //公单提示轮播
    private LinearLayout ll_order;
    /**
     * Flips through mOrderList via mOrderAdapter. Its container ll_order is shown only when the
     * order reply is non-empty.
     */
    private AdapterViewFlipper avf_order;
    private MajorOrderAdapter mOrderAdapter;
    private List<HomeOrderBean> mOrderList;
    //云义直播轮播
    private LinearLayout ll_live;
    private TextView tv_live;
    private RecyclerView rv_live;
    private MajorLiveAdapter mLiveAdapter;
    /**
     * Live rooms. The click compares each item's user id with the current user to choose between
     * the user's own room, a replay, and watching.
     */
    private List<MainLiveBean> mLiveList;
    //秒杀专场轮播
    private LinearLayout ll_kill;
    private TextView tv_clock;
    private RecyclerView rv_kill;
    private MajorKillAdapter mKillAdapter;
    /**
     * Current flash-sale goods, filled from the "goods" array of the flash-sale reply.
     */
    private List<TosGoods> mKillList;
    private ImageView iv_preview;
    private RecyclerView rv_kill_preview;
    private MajorKillAdapter mKillPreviewAdapter;
    /**
     * Upcoming flash-sale goods, filled from the "nextGoods" array. iv_preview is shown only when
     * this array is non-empty.
     */
    private List<TosGoods> mKillPreviewList;
    /**
     * Single countdown shared by parseMajorKillResult (ticking into tv_clock) and
     * parseGoodsActivityResult (ticking into tv_goods_time). Each one cancels any running timer
     * before starting a new one, so whichever reply is parsed last owns it. onDestroy cancels it
     * as well.
     */
    private MainSaleCountDownTimer mKillTimer;
    //免费试用轮播
    private LinearLayout ll_trial;
    private RecyclerView rv_trial;
    private MajorTrialAdapter mTrialAdapter;
    private List<TosGoods> mTrialList;
    //品牌专区轮播
    private LinearLayout ll_brand;
    private RecyclerView rv_brand;
    private MajorBrandAdapter mBrandAdapter;
    private List<MajorBrandBean> mBrandList;
    //电子账单轮播
    private LinearLayout ll_bill, ll_bill_order, ll_bill_factory;
    private TextView tv_bill_order_new, tv_bill_order_total;
    private TextView tv_bill_factory_new, tv_bill_factory_total;
    /**
     * Latest bill totals. Its order and user counts are also copied into the static fields
     * mWorkOrder and mWorkPlant.
     */
    private BillDataBean mBillBean;
    //品质推荐轮播
    private LinearLayout ll_quality;
    private TextView tv_quality_more;
    private RecyclerView rv_quality;
    private SceneRecommendAdapter mQualityAdapter;
    private List<SceneRecommendBean> mQualityList;
    //校园推荐轮播
    private LinearLayout ll_college;
    private TextView tv_college_more;
    private RecyclerView rv_college;
    private CollegeRecommendAdapter mCollegeAdapter;
    private List<CollegeRecommendBean> mCollegeList;
    //合作商数据轮播
    private LinearLayout ll_cooperation;
    private RelativeLayout rl_cooperation_new;
    private TextView tv_cooperation_new;
    private RelativeLayout rl_cooperation_total;
    private TextView tv_cooperation_total;
    private ImageView iv_cooperation_invite;
    /**
     * Latest partner totals. Its partner count is also copied into the static field mWorkServe and
     * shown in tv_work_server.
     */
    private CooperationDataBean mCooperationBean;
    //新闻动态轮播
    private LinearLayout ll_news;
    private TextView tv_news_more;
    private RecyclerView rv_news;
    private NewsDynamicAdapter mNewsAdapter;
    private List<NewsDynamicBean> mNewsList;
    //新人专属福利轮播
    private Dialog mGiftDialog;
    /**
     * Claim button in the gift dialog. A click records the dialog close (position type 1) and
     * requests the gift. The dialog is dismissed only after a successful reply.
     */
    private ImageView iv_gift_get;
    private ImageView iv_gift_close;
    //首页公告设置轮播
    private Dialog mBootDialog;
    /**
     * Close button of the boot dialog. It dismisses the dialog without sending anything to the
     * server.
     */
    private ImageView iv_close;
    private ImageView iv_banner;
    /**
     * Boot dialog data. The iv_banner click switches on its app type, and the dialog is dismissed
     * afterward in every case.
     */
    private HomeBanner mBootBean;
    /**
     * Makes the boot dialog appear at most once for each fragment instance, although every refresh
     * asks the server for it again.
     */
    private boolean isFirstBoot = true;
    //底部统计数据
    private TextView tv_work_server, tv_work_order, tv_work_factory;
    //首页地址集合
    private String mAboutUrl, mRulesUrl, mServeUrl, mSaleUrl, mTrialUrl;
    //首页关于轮播
    private LinearLayout ll_about;
    private ImageView iv_about_about;
    private ImageView iv_about_rules;
    private ImageView iv_about_serve;
    //商品活动轮播
    private LinearLayout ll_goods_1, ll_goods_2;
    /**
     * Flash-sale tile inside the three-tile row ll_goods_1. A click opens the flash-sale page with
     * mKillType.
     */
    private RelativeLayout rl_goods_kill;
    private RelativeLayout rl_goods_sale_1;
    private RelativeLayout rl_goods_sale_2;
    private RelativeLayout rl_goods_trial_1;
    private RelativeLayout rl_goods_trial_2;
    private TextView tv_goods_hint;
    /**
     * Countdown text for the goods activity row. mKillTimer writes into it when
     * parseGoodsActivityResult starts a timer.
     */
    private TextView tv_goods_time;
    private ImageView iv_goods_kill;
    private ImageView iv_goods_sale_1;
    private ImageView iv_goods_sale_2;
    private ImageView iv_goods_trial_1;
    private ImageView iv_goods_trial_2;
    /**
     * Latest goods activity reply. Its buyLimit image chooses between the three-tile row and the
     * two-tile row.
     */
    private GoodsActivityBean mGoodsBean;
    /**
     * Tab passed to the flash-sale page. It is set to 0 when the activity reply has an end time,
     * or to 1 when it has only a next start time. Otherwise it keeps its previous value, which
     * starts at 0.
     */
    private int mKillType;
    //分类图片轮播
    private LinearLayout ll_picture;
    private ImageView iv_picture;
    //论坛分类轮播
    private LinearLayout ll_forum;
    private TextView tv_forum_more;
    private RecyclerView rv_forum;
    private ForumClassifyAdapter mForumAdapter;
    /**
     * Forum categories shown in rv_forum. A click opens the category by its id, while
     * tv_forum_more opens the page with -1.
     */
    private List<ForumClassifyBean> mForumList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's own layout. Only the ButterKnife fields come from it; every header
        // section comes from mHeaderView instead.
        View view = inflater.inflate(R.layout.fragment_major, container, false);
        // Fills the @BindView fields, which initializeView and initializeData read in
        // onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must run first, because it sets mContext and mHeaderView, which every init method
        // needs.
        initializeView();
        // Creates the header views, adapters and dialogs. initializeListener attaches handlers to
        // these, so this call must come before it.
        initializeData();
        initializeListener();
    }

    /**
     * Left empty, because all setup happens in onActivityCreated through the three initialize
     * methods.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Returns no view, because the layout is inflated in onCreateView instead.
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads every section each time the fragment starts, so returning from another screen
        // shows fresh data and resets paging to page 1.
        onRefreshData();
        //上传点击事件
        TosEvent.setTosEventClick("event_click_201");
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * 初始化搜索栏位置
     */
    private void initSearchData() {
        // Pushes the search bar down by the status bar height, in pixels, so its content sits
        // below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_search.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(mContext), 0, 0);
        ll_search.setLayoutParams(layoutParams);
    }

    /***
     * 初始化网络提示位置
     */
    private void initNetworkData() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_network.getLayoutParams();
        // Top margin equals the status bar height plus 45dp converted to pixels. For example, a
        // 72px status bar on a 3x screen gives 72 + 135 = 207px, so the banner lies just under
        // that band.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(mContext) + SizeUtils.dp2px(45), 0, 0);
        rl_network.setLayoutParams(layoutParams);
    }

    /**
     * 初始化首页广告数据
     */
    private void initBannerData() {
        b_banner = (Banner) mHeaderView.findViewById(R.id.b_banner);
        mBannerList = new ArrayList<>();
        // MainBannerImageLoader turns each MainBannerBean into an image when setImages and start
        // are called in parseMajorBannerResult.
        b_banner.setImageLoader(new MainBannerImageLoader());
        //指示器靠右
        b_banner.setIndicatorGravity(7);
    }

    /**
     * 初始化快捷引导数据
     */
    private void initGuideData() {
        // Notice strip at the top of the header. parseActivityShowResult shows it when
        // homeHeadPosition is 0. Closing it is recorded on the server as position type 2.
        rl_notice = (RelativeLayout) mHeaderView.findViewById(R.id.rl_notice);
        iv_notice_close = (ImageView) mHeaderView.findViewById(R.id.iv_notice_close);
        ll_serve = (LinearLayout) mHeaderView.findViewById(R.id.ll_serve);
        iv_serve = (ImageView) mHeaderView.findViewById(R.id.iv_serve);
        ll_goods = (LinearLayout) mHeaderView.findViewById(R.id.ll_goods);
        iv_goods = (ImageView) mHeaderView.findViewById(R.id.iv_goods);
        ll_monks = (LinearLayout) mHeaderView.findViewById(R.id.ll_monks);
        iv_monks = (ImageView) mHeaderView.findViewById(R.id.iv_monks);
        ll_train = (LinearLayout) mHeaderView.findViewById(R.id.ll_train);
        iv_train = (ImageView) mHeaderView.findViewById(R.id.iv_train);
    }

    /**
     * 初始化公告提示数据
     */
    private void initNoticeData() {
        rl_major_notice = (RelativeLayout) mHeaderView.findViewById(R.id.rl_major_notice);
        vf_major_notice = (AdapterViewFlipper) mHeaderView.findViewById(R.id.vf_major_notice);
        iv_major_notice = (ImageView) mHeaderView.findViewById(R.id.iv_major_notice);
        mNoticeList = new ArrayList<>();
        mNoticeAdapter = new MajorNoticeAdapter(mContext, mNoticeList);
        // The flipper reads mNoticeList through this adapter, so parsePlatformNoticeResult changes
        // that list in place and then notifies the adapter.
        vf_major_notice.setAdapter(mNoticeAdapter);
    }

    /**
     * 初始化本地活动数据
     */
    private void initActivityData() {
        ll_activity = (LinearLayout) mHeaderView.findViewById(R.id.ll_activity);
        iv_activity = (ImageView) mHeaderView.findViewById(R.id.iv_activity);
    }

    /**
     * 初始化服务跳转数据
     */
    private void initServiceData() {
        ll_service = (LinearLayout) mHeaderView.findViewById(R.id.ll_service);
        rv_service = (RecyclerView) mHeaderView.findViewById(R.id.rv_service);
        mServiceList = new ArrayList<>();
        // Unlike the other section adapters, this one also receives the host activity.
        mServiceAdapter = new MajorServiceAdapter(R.layout.item_major_service_subclass, mServiceList, getActivity());
        rv_service.setAdapter(mServiceAdapter);
        rv_service.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so this inner list does not take scroll gestures from
        // rv_major, which scrolls the whole header. The same is done for every inner RecyclerView
        // here.
        rv_service.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化快捷点单数据
     */
    private void initCallData() {
        ll_call = (LinearLayout) mHeaderView.findViewById(R.id.ll_call);
        rv_call = (RecyclerView) mHeaderView.findViewById(R.id.rv_call);
        mCallList = new ArrayList<>();
        mCallAdapter = new MajorCallAdapter(R.layout.item_major_call_subclass, mCallList);
        rv_call.setAdapter(mCallAdapter);
        // Four columns with all spacing values set to zero, matching the four-span grid manager on
        // the next line.
        rv_call.addItemDecoration(new TosGridSpacingItemDecoration(4, 0, 0, 0, 0));
        rv_call.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_call.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化公单提示数据
     */
    private void initOrderData() {
        ll_order = (LinearLayout) mHeaderView.findViewById(R.id.ll_order);
        avf_order = (AdapterViewFlipper) mHeaderView.findViewById(R.id.avf_order);
        mOrderList = new ArrayList<>();
        mOrderAdapter = new MajorOrderAdapter(mContext, mOrderList);
        // Like the notice flipper, it reads mOrderList through the adapter, so that list must be
        // changed in place.
        avf_order.setAdapter(mOrderAdapter);
    }

    /**
     * 初始化推荐直播数据
     */
    private void initLiveData() {
        ll_live = (LinearLayout) mHeaderView.findViewById(R.id.ll_live);
        tv_live = (TextView) mHeaderView.findViewById(R.id.tv_live);
        rv_live = (RecyclerView) mHeaderView.findViewById(R.id.rv_live);
        mLiveList = new ArrayList<>();
        mLiveAdapter = new MajorLiveAdapter(mLiveList);
        rv_live.setAdapter(mLiveAdapter);
        rv_live.setLayoutManager(new LinearLayoutManager(mContext));
        rv_live.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化秒杀专场数据
     */
    private void initKillData() {
        tv_clock = (TextView) mHeaderView.findViewById(R.id.tv_clock);
        ll_kill = (LinearLayout) mHeaderView.findViewById(R.id.ll_kill);
        iv_preview = (ImageView) mHeaderView.findViewById(R.id.iv_preview);
        rv_kill = (RecyclerView) mHeaderView.findViewById(R.id.rv_kill);
        mKillList = new ArrayList<>();
        // Current and upcoming flash-sale goods use two separate MajorKillAdapter instances with
        // the same item layout. Each scrolls horizontally.
        mKillAdapter = new MajorKillAdapter(R.layout.item_major_kill_subclass, mKillList);
        rv_kill.setAdapter(mKillAdapter);
        rv_kill.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_kill.setNestedScrollingEnabled(false);
        rv_kill_preview = (RecyclerView) mHeaderView.findViewById(R.id.rv_kill_preview);
        mKillPreviewList = new ArrayList<>();
        mKillPreviewAdapter = new MajorKillAdapter(R.layout.item_major_kill_subclass, mKillPreviewList);
        rv_kill_preview.setAdapter(mKillPreviewAdapter);
        rv_kill_preview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_kill_preview.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化免费试用数据
     */
    private void initTrialData() {
        ll_trial = (LinearLayout) mHeaderView.findViewById(R.id.ll_trial);
        rv_trial = (RecyclerView) mHeaderView.findViewById(R.id.rv_trial);
        mTrialList = new ArrayList<>();
        mTrialAdapter = new MajorTrialAdapter(R.layout.item_major_trial_subclass, mTrialList);
        rv_trial.setAdapter(mTrialAdapter);
        rv_trial.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_trial.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化品牌推荐数据
     */
    private void initBrandData() {
        ll_brand = (LinearLayout) mHeaderView.findViewById(R.id.ll_brand);
        rv_brand = (RecyclerView) mHeaderView.findViewById(R.id.rv_brand);
        mBrandList = new ArrayList<>();
        mBrandAdapter = new MajorBrandAdapter(R.layout.item_major_brand_subclass, mBrandList);
        rv_brand.setAdapter(mBrandAdapter);
        rv_brand.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_brand.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化主页数据
     */
    private void initMajorData() {
        // Anonymous TosGoods whose getItemType returns -1. Real goods come back as MajorTosGoods
        // with type 0, so -1 marks this one entry as the list's end marker.
        mFooterView = new TosGoods() {
            @Override
            public int getItemType() {
                return -1;
            }
        };
        mMajorList = new ArrayList<>();
        mMajorAdapter = new MajorAdapter(R.layout.item_major_subclass, mMajorList);
        // The header must be added before the layout manager is set, because the span lookup
        // counts it through getHeaderViewsCount and isHeaderView.
        mMajorAdapter.addHeaderView(mHeaderView);
        // Page size 10 matches the check in parseMajorGoodsResult: a page shorter than 10 ends
        // load-more and appends the footer.
        mMajorAdapter.openLoadMore(10, true);
        rv_major.setAdapter(mMajorAdapter);
        // Spacing decoration for the two-column goods grid. Its arguments are span count 2, then
        // 10dp, 10dp and 15dp converted to pixels, then 1.
        rv_major.addItemDecoration(new TosGridSpacingItemDecoration(2, UiUtils.dip2px(10), UiUtils.dip2px(10), UiUtils.dip2px(15), 1));
        mMajorManager = new GridLayoutManager(mContext, 2);
        mMajorManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, with one header and mMajorList holding 4 goods plus the footer
                // (size 5): position 0 is the header and spans 2. Positions 1 to 4 are goods and
                // span 1.
                if (mMajorAdapter.isHeaderView(position)) {
                    return mMajorManager.getSpanCount();
                } else if (mMajorList.size() + mMajorAdapter.getHeaderViewsCount() - 1 < position) {
                    return mMajorManager.getSpanCount();
                } else if (mMajorList.get(position - mMajorAdapter.getHeaderViewsCount()) == mFooterView) {
                    return mMajorManager.getSpanCount();
                }
                // Ordinary goods take one of the two columns, giving two goods per row.
                return 1;
            }
        });
        rv_major.setLayoutManager(mMajorManager);
    }

    /**
     * 初始化企业数据
     */
    private void initBillDataData() {
        // Bill section views. The click handler wires ll_bill_order and ll_bill_factory, but
        // onClick has no case for their ids.
        ll_bill = (LinearLayout) mHeaderView.findViewById(R.id.ll_bill);
        ll_bill_order = (LinearLayout) mHeaderView.findViewById(R.id.ll_bill_order);
        tv_bill_order_new = (TextView) mHeaderView.findViewById(R.id.tv_bill_order_new);
        tv_bill_order_total = (TextView) mHeaderView.findViewById(R.id.tv_bill_order_total);
        ll_bill_factory = (LinearLayout) mHeaderView.findViewById(R.id.ll_bill_factory);
        tv_bill_factory_new = (TextView) mHeaderView.findViewById(R.id.tv_bill_factory_new);
        tv_bill_factory_total = (TextView) mHeaderView.findViewById(R.id.tv_bill_factory_total);
    }

    /**
     * 初始化品质推荐数据
     */
    private void initQualityRecommendData() {
        ll_quality = (LinearLayout) mHeaderView.findViewById(R.id.ll_quality);
        tv_quality_more = (TextView) mHeaderView.findViewById(R.id.tv_quality_more);
        rv_quality = (RecyclerView) mHeaderView.findViewById(R.id.rv_quality);
        mQualityList = new ArrayList<>();
        // Horizontal or vertical direction differs by section. Quality recommendations use a
        // vertical list, while colleges, brands, trials and forums scroll horizontally.
        mQualityAdapter = new SceneRecommendAdapter(R.layout.item_scene_recommend, mQualityList);
        rv_quality.setAdapter(mQualityAdapter);
        rv_quality.setLayoutManager(new LinearLayoutManager(mContext));
        rv_quality.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化校园推荐数据
     */
    private void initCollegeRecommendData() {
        ll_college = (LinearLayout) mHeaderView.findViewById(R.id.ll_college);
        tv_college_more = (TextView) mHeaderView.findViewById(R.id.tv_college_more);
        rv_college = (RecyclerView) mHeaderView.findViewById(R.id.rv_college);
        mCollegeList = new ArrayList<>();
        mCollegeAdapter = new CollegeRecommendAdapter(R.layout.item_college_recommend, mCollegeList);
        rv_college.setAdapter(mCollegeAdapter);
        rv_college.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_college.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化合作商数据
     */
    private void initCooperationDataData() {
        ll_cooperation = (LinearLayout) mHeaderView.findViewById(R.id.ll_cooperation);
        rl_cooperation_new = (RelativeLayout) mHeaderView.findViewById(R.id.rl_cooperation_new);
        tv_cooperation_new = (TextView) mHeaderView.findViewById(R.id.tv_cooperation_new);
        rl_cooperation_total = (RelativeLayout) mHeaderView.findViewById(R.id.rl_cooperation_total);
        tv_cooperation_total = (TextView) mHeaderView.findViewById(R.id.tv_cooperation_total);
        iv_cooperation_invite = (ImageView) mHeaderView.findViewById(R.id.iv_cooperation_invite);
    }

    /**
     * 初始化新闻动态数据
     */
    private void initNewsDynamicData() {
        ll_news = (LinearLayout) mHeaderView.findViewById(R.id.ll_news);
        tv_news_more = (TextView) mHeaderView.findViewById(R.id.tv_news_more);
        rv_news = (RecyclerView) mHeaderView.findViewById(R.id.rv_news);
        mNewsList = new ArrayList<>();
        mNewsAdapter = new NewsDynamicAdapter(R.layout.item_news_dynamic, mNewsList);
        rv_news.setAdapter(mNewsAdapter);
        rv_news.setLayoutManager(new LinearLayoutManager(mContext));
        rv_news.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化新人专属福利数据
     */
    private void initGiftData() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gift_dialog, null);
        iv_gift_get = (ImageView) view.findViewById(R.id.iv_gift_get);
        iv_gift_close = (ImageView) view.findViewById(R.id.iv_gift_close);
        // Built with the activity context, so it can be shown over this screen. It is not
        // cancelable, so the back key and outside taps do not close it; only iv_gift_get (after a
        // successful claim) or iv_gift_close dismisses it.
        mGiftDialog = new Dialog(mContext, R.style.TranslucentTheme);
        mGiftDialog.setContentView(view);
        mGiftDialog.setCancelable(false);
    }

    /**
     * 初始化首页公告数据
     */
    private void initBootData() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner_dialog, null);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_banner = (ImageView) view.findViewById(R.id.iv_banner);
        // Also not cancelable. It closes through iv_close, or after an iv_banner click has been
        // handled.
        mBootDialog = new Dialog(mContext, R.style.TranslucentTheme);
        mBootDialog.setContentView(view);
        mBootDialog.setCancelable(false);
    }

    /**
     * 初始化底部统计数据
     */
    private void initWorkData() {
        // Footer totals, filled by parseCooperationDataResult (partners) and parseBillDataResult
        // (orders and factories).
        tv_work_server = (TextView) mHeaderView.findViewById(R.id.tv_work_server);
        tv_work_order = (TextView) mHeaderView.findViewById(R.id.tv_work_order);
        tv_work_factory = (TextView) mHeaderView.findViewById(R.id.tv_work_factory);
    }

    /**
     * 初始化首页关于数据
     */
    private void initAboutData() {
        ll_about = (LinearLayout) mHeaderView.findViewById(R.id.ll_about);
        iv_about_about = (ImageView) mHeaderView.findViewById(R.id.iv_about_about);
        iv_about_rules = (ImageView) mHeaderView.findViewById(R.id.iv_about_rules);
        iv_about_serve = (ImageView) mHeaderView.findViewById(R.id.iv_about_serve);
    }

    /**
     * 初始化商品活动数据
     */
    private void initGoodsData() {
        ll_goods_1 = (LinearLayout) mHeaderView.findViewById(R.id.ll_goods_1);
        ll_goods_2 = (LinearLayout) mHeaderView.findViewById(R.id.ll_goods_2);
        rl_goods_kill = (RelativeLayout) mHeaderView.findViewById(R.id.rl_goods_kill);
        rl_goods_sale_1 = (RelativeLayout) mHeaderView.findViewById(R.id.rl_goods_sale_1);
        rl_goods_sale_2 = (RelativeLayout) mHeaderView.findViewById(R.id.rl_goods_sale_2);
        rl_goods_trial_1 = (RelativeLayout) mHeaderView.findViewById(R.id.rl_goods_trial_1);
        rl_goods_trial_2 = (RelativeLayout) mHeaderView.findViewById(R.id.rl_goods_trial_2);
        tv_goods_hint = (TextView) mHeaderView.findViewById(R.id.tv_goods_hint);
        tv_goods_time = (TextView) mHeaderView.findViewById(R.id.tv_goods_time);
        iv_goods_kill = (ImageView) mHeaderView.findViewById(R.id.iv_goods_kill);
        iv_goods_sale_1 = (ImageView) mHeaderView.findViewById(R.id.iv_goods_sale_1);
        iv_goods_sale_2 = (ImageView) mHeaderView.findViewById(R.id.iv_goods_sale_2);
        iv_goods_trial_1 = (ImageView) mHeaderView.findViewById(R.id.iv_goods_trial_1);
        iv_goods_trial_2 = (ImageView) mHeaderView.findViewById(R.id.iv_goods_trial_2);
        // Built once here, so both relative page paths carry the user id and token that
        // TosUserInfo held when the view was set up. onClick later puts the server base in front
        // of them.
        mSaleUrl = "app_bargain_mart.html?uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken();
        mTrialUrl = "app_enjoyment.html?uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken();
    }

    /**
     * 初始化分类图片数据
     */
    private void initPictureData() {
        ll_picture = (LinearLayout) mHeaderView.findViewById(R.id.ll_picture);
        iv_picture = (ImageView) mHeaderView.findViewById(R.id.iv_picture);
    }

    /**
     * 初始化论坛分类数据
     */
    private void initForumData() {
        ll_forum = (LinearLayout) mHeaderView.findViewById(R.id.ll_forum);
        tv_forum_more = (TextView) mHeaderView.findViewById(R.id.tv_forum_more);
        rv_forum = (RecyclerView) mHeaderView.findViewById(R.id.rv_forum);
        mForumList = new ArrayList<>();
        // Forum categories reuse the college recommend item layout.
        mForumAdapter = new ForumClassifyAdapter(R.layout.item_college_recommend, mForumList);
        rv_forum.setAdapter(mForumAdapter);
        rv_forum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_forum.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化监听器
     */
    private void initializeListener() {
        //设置搜索监听事件
        tv_search.setOnClickListener(this);
        //设置系统公告监听事件
        rl_notice.setOnClickListener(this);
        // These listeners depend on the dialog and header views created in initializeData, so this
        // method must run after it.
        iv_notice_close.setOnClickListener(this);
        //设置主页快捷引导监听事件
        ll_serve.setOnClickListener(this);
        ll_goods.setOnClickListener(this);
        ll_monks.setOnClickListener(this);
        ll_train.setOnClickListener(this);
        //设置系统公告监听事件
        iv_major_notice.setOnClickListener(this);
        //设置主页活动轮播监听事件
        iv_activity.setOnClickListener(this);
        //直播房间轮播监听事件
        tv_live.setOnClickListener(this);
        //主页刷新监听事件
        tv_refresh.setOnClickListener(this);
        //主页返回监听事件
        iv_back.setOnClickListener(this);
        //主页电子账单监听事件
        ll_bill_order.setOnClickListener(this);
        ll_bill_factory.setOnClickListener(this);
        //品质推荐更多监听事件
        tv_quality_more.setOnClickListener(this);
        //校园推荐更多监听事件
        tv_college_more.setOnClickListener(this);
        //合作商数据监听事件
        rl_cooperation_new.setOnClickListener(this);
        rl_cooperation_total.setOnClickListener(this);
        iv_cooperation_invite.setOnClickListener(this);
        //动态资讯更多监听事件
        tv_news_more.setOnClickListener(this);
        //新人专属福利监听事件
        iv_gift_get.setOnClickListener(this);
        iv_gift_close.setOnClickListener(this);
        //首页公告监听事件
        iv_close.setOnClickListener(this);
        iv_banner.setOnClickListener(this);
        //界面关于监听事件
        iv_about_about.setOnClickListener(this);
        iv_about_rules.setOnClickListener(this);
        iv_about_serve.setOnClickListener(this);
        //商品活动轮播监听事件
        rl_goods_kill.setOnClickListener(this);
        rl_goods_sale_1.setOnClickListener(this);
        rl_goods_sale_2.setOnClickListener(this);
        rl_goods_trial_1.setOnClickListener(this);
        rl_goods_trial_2.setOnClickListener(this);
        //分类图片监听事件
        iv_picture.setOnClickListener(this);
        //论坛分类监听事件
        tv_forum_more.setOnClickListener(this);
        //主页滑动事件监听
        rv_major.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView's idle state, so the back button is only updated once the list
                // has stopped moving, not on every scroll frame.
                if (newState == 0) {
                    // The header is position 0, so the button hides only while the header is the
                    // first visible row.
                    if (mMajorManager.findFirstVisibleItemPosition() == 0) {
                        iv_back.setVisibility(View.INVISIBLE);
                    } else {
                        iv_back.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //刷新当前主页数据
        srl_major.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The same full reload as onStart. It resets mMajorIndex to 1, and the goods reply
                // finishes the refresh spinner.
                onRefreshData();
            }
        });
        //加载当前主页数据
        srl_major.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page index is raised before the request is sent. If the request fails or
                // returns a non-200 status, onFailed or onSucceed lowers it again, so the next
                // load-more asks for the same page.
                mMajorIndex++;
                getMajorGoodsRequest(mMajorIndex);
            }
        });
        //适配器公告监听事件
        mNoticeAdapter.setOnItemClickListener(new MajorNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.i(TAG, "mNoticeAdapter.onItemClick: " + position);
                //进入公告详情界面
                String url = "https://interface.service.example/tos-server/platform_notice_detail.html?id=" + mNoticeList.get(position).getId();
                Navigation.goWebViewPageWithID(mContext, url, false, 4, "详情");
            }
        });
        //服务跳转点击事件
        mServiceAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mServiceAdapter.onItemClick: " + position);
                //只有状态为7的订单可以进入订单详情
                if (mServiceList.get(position).getOrderStatus() != 7) {
                    // Clicks on services in any other status do nothing.
                    return;
                }
                //进入订单详情界面
                MajorFragment.mTextType = 1;
                // mTextType is set to 1 just before this, which gives the order detail screen a
                // value it can read through the static field.
                Navigation.goOrderDetailPage(getActivity(), mServiceList.get(position).getId());
            }
        });
        //点单跳转点击事件
        mCallAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mCallAdapter.onItemClick: " + position);
                //进入相应点单界面
                switch (mCallList.get(position).getAppType()) {
                    // Types 23 to 25 each open their own order page when logged in and the login
                    // page otherwise. Type 26 leaves the login check to
                    // Navigation.isLoginAndGoPage. Any other type does nothing.
                    case 23: {
                        if (TosUserInfo.getInstance().isLogin()) {
                            //进入云义点单界面
                            Navigation.goAnyCallPage(mContext);
                        } else {
                            //进入登录界面
                            Navigation.goLoginPage(mContext);
                        }
                        break;
                    }
                    case 24: {
                        if (TosUserInfo.getInstance().isLogin()) {
                            //进入芯动点单界面
                            Navigation.goAnyCallFuelPage(mContext);
                        } else {
                            //进入登录界面
                            Navigation.goLoginPage(mContext);
                        }
                        break;
                    }
                    case 25: {
                        if (TosUserInfo.getInstance().isLogin()) {
                            //进入售前售后界面
                            Navigation.goAnyCallSalePage(mContext);
                        } else {
                            //进入登录界面
                            Navigation.goLoginPage(mContext);
                        }
                        break;
                    }
                    case 26: {
                        //进入我的积分界面
                        Navigation.isLoginAndGoPage(mContext, MyIntegralsActivity.class);
                        break;
                    }
                }
            }
        });
        //直播房间点击事件
        mLiveAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mLiveAdapter.onItemClick: " + position);
                //判断直播间属于回放和直播
                if (mLiveList.get(position).getUserId() == TosUserInfo.getInstance().getId()) {
                    //进入个人状态
                    Navigation.goCommunityLiveRoomPage(mContext, mLiveList.get(position).getUserId());
                } else if (mLiveList.get(position).getLiveStatus() == 1) {
                    //进入播放状态
                    Navigation.goCommunityPlayPage(mContext, mLiveList.get(position).getArticleId());
                } else {
                    //进入观看状态
                    Navigation.goCommunityLiveRoomPage(mContext, mLiveList.get(position).getUserId());
                }
                //上传点击事件
                TosEvent.setTosEventClick("event_click_12");
            }
        });
        //秒杀专场点击事件
        mKillAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mKillAdapter.onItemClick: " + position);
                //进入商品详情界面
                Navigation.goGoodsDetailPage(getActivity(), mKillList.get(position).getId());
            }
        });
        mKillPreviewAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mKillPreviewAdapter.onItemClick: " + position);
                //进入商品详情界面
                Navigation.goGoodsDetailPage(getActivity(), mKillPreviewList.get(position).getId());
            }
        });
        //免费试用点击事件
        mTrialAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mTrialAdapter.onItemClick: " + position);
                //进入商品详情界面
                Navigation.goGoodsDetailPage(getActivity(), mTrialList.get(position).getId());
            }
        });
        //品牌推荐点击事件
        mBrandAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mBrandAdapter.onItemClick: " + position);
                //进入品牌商品界面
                Navigation.goBrandGoodsPage(mContext, mBrandList.get(position));
            }
        });
        //适配器商品点击事件
        mMajorAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mMajorAdapter.onItemClick: " + position);
                //获取特殊标识的商品
                if (mMajorList.get(position).getItemType() == -1) {
                    // The footer sentinel (type -1) has no goods behind it, so clicking it does
                    // nothing and no event is sent.
                    return;
                }
                //进入商品详情界面
                Navigation.goGoodsDetailPage(getActivity(), mMajorList.get(position).getId());
                //上传点击事件
                TosEvent.setTosEventClick("event_click_15");
            }
        });
        //设置品质推荐点击事件
        mQualityAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mQualityAdapter.onItemClick: " + position);
                //进入详情界面
                Navigation.goSceneRecommendDetail(mContext, mQualityList.get(position).getId());
                //上传点击事件
                TosEvent.setTosEventClick("event_click_212");
            }
        });
        //设置校园推荐点击事件
        mCollegeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mCollegeAdapter.onItemClick: " + position);
                //请求浏览数接口
                getCollegeNumberRequest(mCollegeList.get(position).getId());
                if (TosUserInfo.getInstance().isLogin()) {
                    //进入校园详情界面
                    Navigation.goCollegeDetailPage(mContext, mCollegeList.get(position).getId());
                } else {
                    //进入登录界面
                    Navigation.goLoginPage(mContext);
                }
                //上传点击事件
                TosEvent.setTosEventClick("event_click_211");
            }
        });
        //设置动态资讯点击事件
        mNewsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mNewsAdapter.onItemClick: " + position);
                //进入资讯详情界面
                Navigation.goArticleDetail(mContext, mNewsList.get(position).getId());
            }
        });
        //设置论坛分类点击事件
        mForumAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mForumAdapter.onItemClick: " + position);
                //进入论坛界面
                Navigation.goForumClassifyPage(mContext, mForumList.get(position).getId());
                //上传点击事件
                TosEvent.setTosEventClick("event_click_210");
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initializeData() {
        //初始化搜索栏位置
        initSearchData();
        //初始化网络提示位置
        initNetworkData();
        //初始化首页广告数据
        initBannerData();
        //初始化快捷引导数据
        initGuideData();
        //初始化公告提示数据
        initNoticeData();
        //初始化本地活动数据
        initActivityData();
        //初始化服务跳转数据
        initServiceData();
        //初始化快捷点单数据
        initCallData();
        //初始化公单提示数据
        initOrderData();
        //初始化推荐直播数据
        initLiveData();
        //初始化秒杀专场数据
        initKillData();
        //初始化免费试用数据
        initTrialData();
        //初始化品牌推荐数据
        initBrandData();
        //初始化主页数据
        initMajorData();
        //初始化企业数据
        initBillDataData();
        //初始化品质推荐数据
        initQualityRecommendData();
        //初始化校园推荐数据
        initCollegeRecommendData();
        //初始化合作商数据
        initCooperationDataData();
        //初始化新闻动态数据
        initNewsDynamicData();
        //初始化新人专属福利数据
        initGiftData();
        //初始化首页公告数据
        initBootData();
        //初始化底部统计数据
        initWorkData();
        //初始化首页关于数据
        initAboutData();
        //初始化商品活动数据
        initGoodsData();
        //初始化分类图片数据
        initPictureData();
        //初始化论坛分类数据
        initForumData();
    }

    /**
     * 初始化界面
     */
    private void initializeView() {
        // Every later step reads mContext, so it is set from the host activity before anything
        // else.
        mContext = getActivity();
        // Inflated with rl_root as parent but not attached. initMajorData adds it to mMajorAdapter
        // as the list header.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.item_major_head, rl_root, false);
        // Setting even a null listener makes the network banner clickable, so taps on it are
        // consumed and do not reach the list beneath it.
        rl_network.setOnClickListener(null);
    }

    /**
     * 刷新主页数据
     */
    private void onRefreshData() {
        // Page 1 makes parseMajorGoodsResult clear mMajorList instead of appending. Requests for a
        // few sections, such as flash sale, trial, brands, live rooms, orders and the activity
        // tile, are not sent from here.
        mMajorIndex = 1;
        //请求首页图标接口
        getHomeIconRequest();
        //请求首页广告栏接口
        getMajorBannerRequest();
        //请求主页服务接口
        getMajorServiceRequest();
        //请求商品信息接口
        getMajorGoodsRequest(mMajorIndex);
        //请求电子账单接口
        getBillDataRequest();
        //请求品质推荐接口
        getQualityRecommendRequest();
        //请求校园推荐接口
        getCollegeRecommendRequest();
        //请求合作商数据接口
        getCooperationDataRequest();
        //请求新闻动态接口
        getNewsDynamicRequest();
        //请求活动弹窗接口
        getActivityShowRequest();
        //请求首页公告接口
        getBootDialogRequest();
        //请求关于我们
        getAboutUsRequest();
        //请求商城活动接口
        getGoodsActivityRequest();
        //请求分类图片接口
        getMajorImageRequest(11);
        //请求论坛分类接口
        getForumClassifyRequest();
        //请求主页公告接口
        getPlatformNoticeRequest();
        //请求快捷点单接口
        getCallImageRequest(14);
    }

    @Override
    public void onClick(View view) {
        // One handler serves every view registered in initializeListener, dispatching on the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.tv_refresh:
                //点击主页刷新
                onRefreshData();
                break;
            case R.id.iv_back:
                //点击主页退回
                rv_major.smoothScrollToPosition(0);
                break;
            case R.id.tv_search:
                //上传点击事件
                TosEvent.setTosEventClick("event_click_16");
                break;
            // Opens service provider verification without checking login first.
            case R.id.rl_notice: {
                //进入服务商认证界面
                Navigation.goServerIdentification(mContext);
                break;
            }
            case R.id.rl_cooperation_new:
            case R.id.rl_cooperation_total:
            // Three cooperation views share one destination, and each needs login.
            case R.id.iv_cooperation_invite: {
                //进入邀请合作界面
                if (TosUserInfo.getInstance().isLogin()) {
                    Navigation.goInvitingCooperationPage(mContext);
                } else {
                    Navigation.goLoginPage(mContext);
                }
                break;
            }
            case R.id.iv_notice_close: {
                //记录系统公告关闭情况
                getActivityCloseRequest(2);
                rl_notice.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_close: {
                //关闭首页公告
                mBootDialog.dismiss();
                break;
            }
            case R.id.iv_gift_get: {
                //记录活动弹窗关闭情况
                getActivityCloseRequest(1);
                //领取新人福利
                getNewGiftRequest();
                break;
            }
            case R.id.iv_gift_close: {
                //记录活动弹窗关闭情况
                getActivityCloseRequest(1);
                mGiftDialog.dismiss();
                break;
            }
            case R.id.ll_serve:
                //进入公单大厅界面
                if (TosUserInfo.getInstance().isLogin()) {
                    // Only users with user type 2 and server status 1 may enter. Everyone else who
                    // is logged in gets the toast and stays here.
                    if (TosUserInfo.getInstance().getUserType() != 2 || TosUserInfo.getInstance().getServerStatus() != 1) {
                        TosUtils.showCenterToast(mContext, "只有认证合作商可以进入，请点击下方按钮进行资质认证");
                    } else {
                        // This shortcut sets hall type "316" and opens tab 0, while the banner
                        // type 21 sets "HP" and opens tab 1.
                        MajorFragment.mHallType = "316";
                        Navigation.goRepairOrderMainPage(mContext, 0);
                    }
                } else {
                    Navigation.goLoginPage(mContext);
                }
                //上传点击事件
                TosEvent.setTosEventClick("event_click_204");
                break;
            case R.id.ll_goods:
                //进入热门商品界面
                Navigation.goGoodsSourcePage(mContext);
                //上传点击事件
                TosEvent.setTosEventClick("event_click_205");
                break;
            case R.id.ll_monks:
                //进入宝藏界面
                if (TosUserInfo.getInstance().isLogin()) {
                    if (TosUserInfo.getInstance().getUserType() != 2 || TosUserInfo.getInstance().getServerStatus() != 1) {
                        TosUtils.showCenterToast(mContext, "只有认证合作商可以进入，请点击下方按钮进行资质认证");
                    } else {
                        Navigation.goNewTreasurePage(mContext);
                    }
                } else {
                    Navigation.goLoginPage(mContext);
                }
                //上传点击事件
                TosEvent.setTosEventClick("event_click_206");
                break;
            case R.id.ll_train:
                //进入校园界面
                Navigation.goCollegePage(mContext);
                //上传点击事件
                TosEvent.setTosEventClick("event_click_207");
                break;
            case R.id.tv_live:
                //进入直播间列表界面
                Navigation.goLiveRoomListPage(mContext);
                break;
            case R.id.iv_activity:
                //点击本地活动对应事件
                switch (mActivityBean.getAppType()) {
                    // App type 5 treats typeParams as a numeric goods id, and type 4 treats it as
                    // a web URL. Any other type does nothing. A non-numeric id makes
                    // Integer.parseInt throw.
                    case 5: {
                        //进入商品详情界面
                        Navigation.goGoodsDetailPage(getActivity(), Integer.parseInt(mActivityBean.getTypeParams()));
                        break;
                    }
                    case 4: {
                        //进入网页界面
                        String url = mActivityBean.getTypeParams();
                        Navigation.goWebViewPageWithID(mContext, url, true, 4, mActivityBean.getTitle());
                        break;
                    }
                }
                break;
            case R.id.iv_banner: {
                //点击首页公告对应事件
                switch (mBootBean.getAppType()) {
                    // Same rule as the activity tile. This one passes mContext rather than
                    // getActivity() to the goods detail page.
                    case 5: {
                        Navigation.goGoodsDetailPage(mContext, Integer.parseInt(mBootBean.getTypeParams()));
                        break;
                    }
                    case 4: {
                        Navigation.goWebViewPageWithID(mContext, mBootBean.getTypeParams(), true, 4, mBootBean.getTitle());
                        break;
                    }
                }
                // The dialog closes after any click on its image, whether or not the app type
                // matched a case.
                mBootDialog.dismiss();
                break;
            }
            case R.id.tv_quality_more:
                //点击品质推荐更多
                Navigation.goSceneRecommendPage(mContext, 1);
                break;
            case R.id.tv_news_more:
                //进入动态资讯列表界面
                Navigation.goNewsDynamicPage(mContext);
                break;
            // mAboutUrl and mRulesUrl are null until parseAboutUsResult has received exactly three
            // entries.
            case R.id.iv_about_about: {
                //进入服务平台介绍界面
                Navigation.goWebViewPage(mContext, 5, true,
                        mAboutUrl,
                        "优创服务平台介绍",
                        "优创服务平台是一家专注电子及智能设备一站式服务的垂直平台，汇聚全国6w家服务网点，拥有服务工程师18w人",
                        mAboutUrl, "drawable://2131558589");
                break;
            }
            case R.id.iv_about_rules: {
                //进入服务平台规则界面
                Navigation.goWebViewPage(mContext, 5, true,
                        mRulesUrl,
                        "优创服务平台规则",
                        "系统会根据平台规则进行大数据分析，实现全自动化派单",
                        mRulesUrl, "drawable://2131558589");
                break;
            }
            case R.id.iv_about_serve: {
                //进入平台保证金界面
                String url = isTosServerUrl(mServeUrl) ?
                        mServeUrl + "&uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken() :
                        mServeUrl;
                Navigation.goWebViewPage(mContext, 5, true,
                        url,
                        "优创服务平台保证金",
                        "缴纳后订单增多，享受平台多种资源赋能",
                        url, "drawable://2131558589");
                break;
            }
            case R.id.rl_goods_sale_1:
            case R.id.rl_goods_sale_2: {
                //进入精选特价界面
                String url = "https://interface.service.example/tos-server/" + mSaleUrl;
                Navigation.goWebViewPageWithID(mContext, url, false, 4, "精选特价");
                //上传点击事件
                TosEvent.setTosEventClick("event_click_208");
                break;
            }
            case R.id.rl_goods_kill: {
                //进入秒杀活动界面
                Navigation.goGoodsKillPage(mContext, mKillType);
                break;
            }
            case R.id.rl_goods_trial_1:
            case R.id.rl_goods_trial_2: {
                //进入本地生活界面
                String url = "https://interface.service.example/tos-server/" + mTrialUrl;
                Navigation.goWebViewPageWithID(mContext, url, false, 4, "本地生活");
                //上传点击事件
                TosEvent.setTosEventClick("event_click_209");
                break;
            }
            case R.id.iv_picture: {
                //跳转货源原材料页
                Navigation.goGoodsSourcePage(mContext);
                break;
            }
            case R.id.tv_forum_more: {
                //进入论坛分类
                Navigation.goForumClassifyPage(mContext, -1);
                break;
            }
        }
    }

    /***
     * 判断地址是否属于平台服务器
     */
    private static boolean isTosServerUrl(String url) {
        // A null URL is never treated as a platform URL, so mServeUrl opens unchanged before
        // parseAboutUsResult has set it.
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse("https://interface.service.example/tos-server/");
        Uri target = Uri.parse(url);
        return base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost());
    }

    /***
     * 请求首页广告栏接口
     */
    private void getMajorBannerRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMainBannerUrl(), RequestMethod.GET, BaseEntity.class);
        // Code 1 is how onSucceed routes this reply to parseMajorBannerResult. Every request
        // method here pairs its own code with one case in onSucceed.
        doHttpRequest(1, request, false, false);
    }

    /***
     * 解析首页广告栏数据
     */
    private void parseMajorBannerResult(BaseEntity result) {
        // result.data is serialized back to a JSON string and parsed again, which turns the
        // untyped payload into a JSONArray and then into MainBannerBean objects.
        JSONArray array = JSON.parseArray(JSON.toJSONString(result.data));
        mBannerList.clear();
        mBannerList.addAll(JSON.parseArray(JSON.toJSONString(array), MainBannerBean.class));
        Log.d(TAG, "parseMajorBannerResult.mBannerList: " + mBannerList.size());
        //设置轮播图数据
        b_banner.setImages(mBannerList);
        //设置轮播图点击事件
        b_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.i(TAG, "OnBannerClick: " + position);
                //点击相应的事件
                switch (mBannerList.get(position).getAppType()) {
                    case 4: {
                        String url = mBannerList.get(position).getTypeParams();
                        // A user id of 0 is treated as signed out, so the URL opens unchanged.
                        if (TosUserInfo.getInstance().getId() == 0) {
                            Navigation.goWebViewPageWithID(mContext, url, mBannerList.get(position).isNeedShared(), 4, mBannerList.get(position).getTitle());
                        } else {
                            String params = url.contains("?") ?
                                    url + "&userName=" + EncodeUtils.urlEncode(TosUserInfo.getInstance().getNickname().trim()) + "&userImage=" + TosUserInfo.getInstance().getAvator() :
                                    url + "?userName=" + EncodeUtils.urlEncode(TosUserInfo.getInstance().getNickname().trim()) + "&userImage=" + TosUserInfo.getInstance().getAvator();
                            Navigation.goWebViewPageWithID(mContext, params, mBannerList.get(position).isNeedShared(), 4, mBannerList.get(position).getTitle());
                        }
                        break;
                    }
                    case 21: {
                        if (TosUserInfo.getInstance().isLogin()) {
                            //进入公单大厅界面
                            MajorFragment.mHallType = "HP";
                            Navigation.goRepairOrderMainPage(mContext, 1);
                        } else {
                            //进入登录界面
                            Navigation.goLoginPage(mContext);
                        }
                        break;
                    }
                    case 7: {
                        //进入热门商品界面
                        Navigation.goGoodsSourcePage(mContext);
                        break;
                    }
                    case 8: {
                        //进入秒杀界面
                        int index = Integer.parseInt(mBannerList.get(position).getTypeParams());
                        if (index == 1) {
                            Navigation.goGoodsKillPage(mContext, 0);
                        } else if (index == 2) {
                            Navigation.goGoodsKillPage(mContext, 1);
                        } else if (index == 3) {
                            ToastUtils.showShortToast("活动已结束");
                        }
                        break;
                    }
                    case 5: {
                        //进入商品详情界面
                        Navigation.goGoodsDetailPage(getActivity(), Integer.parseInt(mBannerList.get(position).getTypeParams()));
                        break;
                    }
                    case 9: {
                        //进入校园详情界面
                        int article = Integer.parseInt(mBannerList.get(position).getTypeParams());
                        Navigation.goCollegeDetailPage(mContext, article);
                        break;
                    }
                    case 10: {
                        //进入论坛分类界面
                        int article = Integer.parseInt(mBannerList.get(position).getTypeParams());
                        Navigation.goForumClassifyPage(mContext, article);
                        break;
                    }
                    case 11: {
                        String tag = "show_pay=0";
                        // This page carries uid, token and show_pay=0, while the base URL on the
                        // next line carries only show_pay=0. Both go to Navigation.goWebViewPage.
                        String url = "https://interface.service.example/tos-server/app_deposit_pay.html?uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken() + "&" + tag;
                        String base = "https://interface.service.example/tos-server/app_deposit_pay.html?" + tag;
                        String images = "http://img.service.example/tos-img/20190724/91421126e8e44dccb3784e4763c8eb4c.png";
                        Navigation.goWebViewPage(mContext, 5, true, url, "优创服务保证金", "现在缴纳，立享网格化认领、优先派单权、线下培训等6大权益", base, images);
                        break;
                    }
                }
                //上传点击事件
                TosEvent.setTosEventClick("event_click_203");
            }
        });
        b_banner.start();
    }

    /***
     * 请求本地活动接口
     */
    private void getMajorActivityRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMajorActivityUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(2, request, false, false);
    }

    /***
     * 解析本地活动数据
     */
    private void parseMajorActivityResult(BaseEntity result) {
        // A null payload serializes to "null" and parses to a null bean, which hides the activity
        // tile.
        mActivityBean = JSON.parseObject(JSON.toJSONString(result.data), MainBannerBean.class);
        if (mActivityBean != null) {
            ll_activity.setVisibility(View.VISIBLE);
            Glide.with(WEApplication.getContext()).load(mActivityBean.getImage()).asBitmap().into(iv_activity);
        } else {
            ll_activity.setVisibility(View.GONE);
        }
    }

    /***
     * 请求主页服务接口
     */
    private void getMajorServiceRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMajorServiceUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(3, request, false, false);
    }

    /***
     * 解析主页服务数据
     */
    private void parseMajorServiceResult(BaseEntity result) {
        JSONArray array = JSON.parseArray(JSON.toJSONString(result.data));
        mServiceList.clear();
        // Null or empty replies hide the whole section. The list has already been cleared, so old
        // items are not kept. The same pattern is used for orders, live rooms, trials, brands and
        // quick orders.
        if (array != null && array.size() > 0) {
            ll_service.setVisibility(View.VISIBLE);
            mServiceList.addAll(JSON.parseArray(JSON.toJSONString(array), MajorServiceBean.class));
            // The adapter is notified only when items were added. In the empty case the container
            // is hidden, so stale rows are not seen.
            mServiceAdapter.notifyDataSetChanged();
        } else {
            ll_service.setVisibility(View.GONE);
        }
        Log.d(TAG, "parseMajorServiceResult.mServiceList: " + mServiceList.size());
    }

    /***
     * 请求订单列表接口
     */
    private void getMajorOrderRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMajorOrderUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(4, request, false, false);
    }

    /***
     * 解析订单列表数据
     */
    private void parseMajorOrderResult(BaseEntity result) {
        JSONArray array = JSON.parseArray(JSON.toJSONString(result.data));
        mOrderList.clear();
        if (array != null && array.size() > 0) {
            ll_order.setVisibility(View.VISIBLE);
            mOrderList.addAll(JSON.parseArray(JSON.toJSONString(array), HomeOrderBean.class));
            mOrderAdapter.notifyDataSetChanged();
        } else {
            ll_order.setVisibility(View.GONE);
        }
        Log.d(TAG, "parseMajorOrderResult.mOrderList: " + mOrderList.size());
    }

    /***
     * 请求推荐直播接口
     */
    private void getMajorLiveRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMajorLiveUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(5, request, false, false);
    }

    /***
     * 解析推荐直播数据
     */
    private void parseMajorLiveResult(BaseEntity result) {
        JSONArray array = JSON.parseArray(JSON.toJSONString(result.data));
        mLiveList.clear();
        if (array != null && array.size() > 0) {
            ll_live.setVisibility(View.VISIBLE);
            mLiveList.addAll(JSON.parseArray(JSON.toJSONString(array), MainLiveBean.class));
            mLiveAdapter.notifyDataSetChanged();
        } else {
            ll_live.setVisibility(View.GONE);
        }
        Log.d(TAG, "parseMajorLiveResult.mLiveList: " + mLiveList.size());
    }

    /***
     * 请求秒杀专场接口
     */
    private void getMajorKillRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGoodsKillUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(6, request, false, false);
    }

    /***
     * 解析秒杀专场接口
     */
    private void parseMajorKillResult(BaseEntity result) {
        JSONObject object = JSON.parseObject(JSON.toJSONString(result.data));
        // The reply object carries "goods", "nextGoods" and the time strings "start", "end" and
        // "current".
        JSONArray array = object.getJSONArray("goods");
        JSONArray arrayPreview = object.getJSONArray("nextGoods");
        mKillList.clear();
        mKillPreviewList.clear();
        if (array != null && array.size() > 0) {
            ll_kill.setVisibility(View.VISIBLE);
            mKillList.addAll(JSON.parseArray(JSON.toJSONString(array), TosGoods.class));
            mKillAdapter.notifyDataSetChanged();
        } else {
            ll_kill.setVisibility(View.GONE);
        }
        if (arrayPreview != null && arrayPreview.size() > 0) {
            iv_preview.setVisibility(View.VISIBLE);
            mKillPreviewList.addAll(JSON.parseArray(JSON.toJSONString(arrayPreview), TosGoods.class));
            mKillPreviewAdapter.notifyDataSetChanged();
        } else {
            iv_preview.setVisibility(View.GONE);
        }
        Log.d(TAG, "parseMajorKillResult.mKillList: " + mKillList.size());
        Log.d(TAG, "parseMajorKillResult.mKillPreviewList: " + mKillPreviewList.size());
        if (array != null && array.size() > 0) {
            long start = TimeUtils.string2Millis(object.getString("start"));
            long end = TimeUtils.string2Millis(object.getString("end"));
            // All three times come from the reply, so the countdown follows the server's clock,
            // not the device's.
            long current = TimeUtils.string2Millis(object.getString("current"));
            // Any running countdown is cancelled, including one started by
            // parseGoodsActivityResult, before a new one may be created.
            if (mKillTimer != null) {
                mKillTimer.cancel();
                mKillTimer = null;
            }
            // The timer runs only while the sale is open. For example, start 10:00, current 10:30
            // and end 11:00 give an 1,800,000 ms countdown ticking every 1000 ms into tv_clock.
            // Outside that window no timer runs.
            if (start < current && end > current) {
                mKillTimer = new MainSaleCountDownTimer(end - current, 1000, tv_clock);
                mKillTimer.start();
            }
        }
    }

    /***
     * 请求免费试用接口
     */
    private void getMajorTrialRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMajorTrialUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(7, request, false, false);
    }

    /***
     * 解析免费试用数据
     */
    private void parseMajorTrialResult(BaseEntity result) {
        JSONArray array = JSON.parseArray(JSON.toJSONString(result.data));
        mTrialList.clear();
        if (array != null && array.size() > 0) {
            ll_trial.setVisibility(View.VISIBLE);
            mTrialList.addAll(JSON.parseArray(JSON.toJSONString(array), TosGoods.class));
            mTrialAdapter.notifyDataSetChanged();
        } else {
            ll_trial.setVisibility(View.GONE);
        }
        Log.d(TAG, "parseMajorTrialResult.mTrialList: " + mTrialList.size());
    }

    /***
     * 请求品牌专区接口
     */
    private void getMajorBrandRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMajorBrandUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(8, request, false, false);
    }

    /***
     * 解析品牌专区数据
     */
    private void parseMajorBrandResult(BaseEntity result) {
        JSONArray array = JSON.parseArray(JSON.toJSONString(result.data));
        mBrandList.clear();
        if (array != null && array.size() > 0) {
            ll_brand.setVisibility(View.VISIBLE);
            mBrandList.addAll(JSON.parseArray(JSON.toJSONString(array), MajorBrandBean.class));
            mBrandAdapter.notifyDataSetChanged();
        } else {
            ll_brand.setVisibility(View.GONE);
        }
        Log.d(TAG, "parseMajorBrandResult.mBrandList: " + mBrandList.size());
    }

    /***
     * 请求主页商品接口
     */
    private void getMajorGoodsRequest(int page) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMainGoodsUrl(), RequestMethod.GET, BaseEntity.class);
        // The page number is sent as "pageIndex". Page 1 comes from onRefreshData, and higher
        // pages come from load-more.
        request.add("pageIndex", page);
        doHttpRequest(9, request, false, false);
    }

    /***
     * 解析主页商品数据
     */
    private void parseMajorGoodsResult(BaseEntity result) {
        // Items are parsed as MajorTosGoods, so each one reports item type 0 and never matches the
        // footer's -1.
        List<MajorTosGoods> array = JSON.parseArray(JSON.toJSONString(result.data), MajorTosGoods.class);
        // mMajorIndex, not the reply, decides whether to replace or append. A refresh (index 1)
        // drops older pages and any footer.
        if (mMajorIndex == 1) {
            mMajorList.clear();
        }
        mMajorList.addAll(array);
        // Page size is 10. For example, page 1 with 10 items keeps load-more on. Page 2 with 4
        // items gives 14 goods plus the footer, and load-more turns off until the next refresh.
        if (array.size() < 10) {
            mMajorList.add(mFooterView);
            srl_major.setEnableLoadMore(false);
            mMajorAdapter.notifyDataChangedAfterLoadMore(false);
        } else {
            srl_major.setEnableLoadMore(true);
            mMajorAdapter.notifyDataChangedAfterLoadMore(true);
        }
        Log.d(TAG, "parseMajorGoodsResult.mMajorList: " + mMajorList.size());
    }

    /***
     * 请求电子账单接口
     */
    private void getBillDataRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getBillDataUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(10, request, false, false);
    }

    /***
     * 解析电子账单数据
     */
    private void parseBillDataResult(BaseEntity result) {
        mBillBean = JSON.parseObject(JSON.toJSONString(result.data), BillDataBean.class);
        if (mBillBean != null) {
            // Copied into public static fields, so the totals can be read without a reference to
            // this fragment.
            mWorkOrder = mBillBean.getOrderAll();
            mWorkPlant = mBillBean.getUserAll();
            // The number is shown at normal size and the unit after it at 60%, because
            // setProportion applies to the most recently appended text.
            tv_work_order.setText(SpannableStringUtils.getBuilder("").append(Integer.toString(mBillBean.getOrderAll())).append("个").setProportion(0.6f).create());
            tv_work_factory.setText(SpannableStringUtils.getBuilder("").append(Integer.toString(mBillBean.getUserAll())).append("家").setProportion(0.6f).create());
        }
    }

    /***
     * 请求品质推荐接口
     */
    private void getQualityRecommendRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQualityRecommendUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(11, request, false, false);
    }

    /***
     * 解析品质推荐数据
     */
    private void parseQualityRecommendResult(BaseEntity result) {
        // Parsed straight into typed beans, without the intermediate JSONArray used by the banner
        // and service parsers.
        List<SceneRecommendBean> array = JSON.parseArray(JSON.toJSONString(result.data), SceneRecommendBean.class);
        mQualityList.clear();
        if (array != null && array.size() > 0) {
            ll_quality.setVisibility(View.VISIBLE);
            mQualityList.addAll(array);
            mQualityAdapter.notifyDataSetChanged();
        } else {
            ll_quality.setVisibility(View.GONE);
        }
        Log.d(TAG, "parseQualityRecommendResult.mQualityList: " + mQualityList.size());
    }

    /***
     * 请求校园推荐接口
     */
    private void getCollegeRecommendRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCollegeRecommendUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(12, request, false, false);
    }

    /***
     * 解析校园推荐数据
     */
    private void parseCollegeRecommendResult(BaseEntity result) {
        List<CollegeRecommendBean> array = JSON.parseArray(JSON.toJSONString(result.data), CollegeRecommendBean.class);
        mCollegeList.clear();
        if (array != null && array.size() > 0) {
            ll_college.setVisibility(View.VISIBLE);
            mCollegeList.addAll(array);
            mCollegeAdapter.notifyDataSetChanged();
        } else {
            ll_college.setVisibility(View.GONE);
        }
        Log.d(TAG, "parseCollegeRecommendResult.mCollegeList: " + mCollegeList.size());
    }

    /***
     * 请求合作商数据接口
     */
    private void getCooperationDataRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCooperationDataUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(13, request, false, false);
    }

    /***
     * 解析合作商数据
     */
    private void parseCooperationDataResult(BaseEntity result) {
        mCooperationBean = JSON.parseObject(JSON.toJSONString(result.data), CooperationDataBean.class);
        if (mCooperationBean != null) {
            // Only the partner total is used from this reply.
            mWorkServe = mCooperationBean.getPartnerAll();
            tv_work_server.setText(SpannableStringUtils.getBuilder("").append(Integer.toString(mCooperationBean.getPartnerAll())).append("人").setProportion(0.6f).create());
        }
    }

    /***
     * 请求动态资讯接口
     */
    private void getNewsDynamicRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getNewsDynamicUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(14, request, false, false);
    }

    /***
     * 解析动态资讯数据
     */
    private void parseNewsDynamicResult(BaseEntity result) {
        List<NewsDynamicBean> array = JSON.parseArray(JSON.toJSONString(result.data), NewsDynamicBean.class);
        mNewsList.clear();
        if (array != null && array.size() > 0) {
            ll_news.setVisibility(View.VISIBLE);
            mNewsList.addAll(array);
            mNewsAdapter.notifyDataSetChanged();
        } else {
            ll_news.setVisibility(View.GONE);
        }
        Log.d(TAG, "parseNewsDynamicResult.mNewsList: " + mNewsList.size());
    }

    /***
     * 请求活动弹窗接口
     */
    private void getActivityShowRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getActivityShowUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(15, request, false, false);
    }

    /***
     * 解析活动弹窗数据
     */
    private void parseActivityShowResult(BaseEntity result) {
        JSONObject object = JSON.parseObject(JSON.toJSONString(result.data));
        if (object != null) {
            // fastjson's getIntValue returns 0 for a missing key, so the gift dialog is also shown
            // when "giftPosition" is absent. Any non-zero value dismisses it.
            if (object.getIntValue("giftPosition") == 0) {
                mGiftDialog.show();
            } else {
                mGiftDialog.dismiss();
            }
            // The same 0-means-show rule decides whether the top notice strip is visible.
            if (object.getIntValue("homeHeadPosition") == 0) {
                rl_notice.setVisibility(View.VISIBLE);
            } else {
                rl_notice.setVisibility(View.GONE);
            }
        }
    }

    /***
     * 请求活动状态接口
     */
    private void getActivityCloseRequest(int type) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getActivityCloseUrl(), RequestMethod.GET, BaseEntity.class);
        // positionType 1 stands for the gift dialog and 2 for the notice strip, matching the two
        // callers in onClick. Its reply only produces a toast on error.
        request.add("positionType", type);
        doHttpRequest(16, request, false, false);
    }

    /***
     * 请求新人活动
     */
    private void getNewGiftRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getNewGiftUrl(), RequestMethod.GET, BaseEntity.class);
        // Code 17 leads to the success branch in onSucceed, which shows a toast, opens the
        // new-user goods page and dismisses the gift dialog.
        doHttpRequest(17, request, false, false);
    }

    /***
     * 获取校园浏览数
     */
    private void getCollegeNumberRequest(int id) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCollegeNumberUrl(), RequestMethod.GET, BaseEntity.class);
        // Sent as "subjectId" whenever a college item is clicked, whether or not the user is
        // logged in.
        request.add("subjectId", id);
        doHttpRequest(18, request, false, false);
    }

    /***
     * 获取首页公告
     */
    private void getBootDialogRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getBootDialogUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(19, request, false, false);
    }

    /***
     * 解析首页公告数据
     */
    private void parseBootDialogResult(BaseEntity result) {
        mBootBean = JSON.parseObject(JSON.toJSONString(result.data), HomeBanner.class);
        if (mBootBean != null) {
            // The flag is cleared before showing, so later refreshes update mBootBean for the
            // click handler but never show the dialog again.
            if (isFirstBoot) {
                isFirstBoot = false;
                Glide.with(WEApplication.getContext()).load(mBootBean.getImage()).asBitmap().into(iv_banner);
                mBootDialog.show();
            }
        }
    }

    /***
     * 获取商城活动
     */
    private void getGoodsActivityRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGoodsActivityUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(20, request, false, false);
    }

    /***
     * 解析商城活动数据
     */
    private void parseGoodsActivityResult(BaseEntity result) {
        mGoodsBean = JSON.parseObject(JSON.toJSONString(result.data), GoodsActivityBean.class);
        if (mGoodsBean != null) {
            // A non-empty buyLimit image selects the three-tile row with the flash-sale tile.
            // Otherwise the two-tile row, showing only the sale and trial images, is used.
            if (mGoodsBean.getBuyLimit() != null && mGoodsBean.getBuyLimit().length() > 0) {
                ll_goods_1.setVisibility(View.VISIBLE);
                ll_goods_2.setVisibility(View.GONE);
                Glide.with(WEApplication.getContext()).load(mGoodsBean.getBuyLimit()).asBitmap().into(iv_goods_kill);
                Glide.with(WEApplication.getContext()).load(mGoodsBean.getSpecialGoods()).asBitmap().into(iv_goods_sale_1);
                Glide.with(WEApplication.getContext()).load(mGoodsBean.getTryoutGoods()).asBitmap().into(iv_goods_trial_1);
            } else {
                ll_goods_1.setVisibility(View.GONE);
                ll_goods_2.setVisibility(View.VISIBLE);
                Glide.with(WEApplication.getContext()).load(mGoodsBean.getSpecialGoods()).asBitmap().into(iv_goods_sale_2);
                Glide.with(WEApplication.getContext()).load(mGoodsBean.getTryoutGoods()).asBitmap().into(iv_goods_trial_2);
            }
            // An end time means a sale is running (tab 0), and a next start alone means one is
            // upcoming (tab 1).
            if (mGoodsBean.getEnd() != null && mGoodsBean.getEnd().length() > 0) {
                mKillType = 0;
            } else if (mGoodsBean.getNextStart() != null && mGoodsBean.getNextStart().length() > 0) {
                mKillType = 1;
            }
            //设置相应的倒计时
            if (mGoodsBean.getEnd() != null && mGoodsBean.getEnd().length() > 0) {
                long endTime = TimeUtils.string2Millis(mGoodsBean.getEnd());
                long curTime = TimeUtils.string2Millis(mGoodsBean.getCurrent());
                tv_goods_hint.setText("距结束");
                // Cancels whichever countdown was running, including the one from
                // parseMajorKillResult, so only one timer drives a text view at a time.
                if (mKillTimer != null) {
                    mKillTimer.cancel();
                    mKillTimer = null;
                }
                // For example, current 12:00:00 and end 12:05:00 give a 300,000 ms countdown into
                // tv_goods_time. If the end is not after the current time, no timer is started.
                if (endTime > curTime) {
                    mKillTimer = new MainSaleCountDownTimer(endTime - curTime, 1000, tv_goods_time);
                    mKillTimer.start();
                }
            } else if (mGoodsBean.getNextStart() != null && mGoodsBean.getNextStart().length() > 0) {
                long startTime = TimeUtils.string2Millis(mGoodsBean.getNextStart());
                long curTime = TimeUtils.string2Millis(mGoodsBean.getCurrent());
                tv_goods_hint.setText("距开始");
                if (mKillTimer != null) {
                    mKillTimer.cancel();
                    mKillTimer = null;
                }
                //判断是否尚未开始
                if (startTime > curTime) {
                    mKillTimer = new MainSaleCountDownTimer(startTime - curTime, 1000, tv_goods_time);
                    mKillTimer.start();
                }
            }
        }
    }

    /***
     * 获取分类图片
     */
    private void getMajorImageRequest(int position) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryImageUrl(), RequestMethod.GET, BaseEntity.class);
        // The position value chooses which image slot the server returns; onRefreshData sends 11.
        request.add("position", position);
        doHttpRequest(21, request, false, false);
    }

    /***
     * 解析分类图片数据
     */
    private void parseMajorImageResult(BaseEntity result) {
        JSONObject object = JSON.parseObject(JSON.toJSONString(result.data));
        // Any non-null object shows the section, even if its "image" field is missing.
        if (object != null) {
            ll_picture.setVisibility(View.VISIBLE);
            String imageUrl = object.getString("image");
            //加载图片
            Glide.with(WEApplication.getContext()).load(imageUrl).asBitmap().into(iv_picture);
        } else {
            ll_picture.setVisibility(View.GONE);
        }
    }

    /***
     * 获取论坛分类
     */
    private void getForumClassifyRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getForumClassifyUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("type", 1);
        doHttpRequest(22, request, false, false);
    }

    /***
     * 解析论坛分类数据
     */
    private void parseForumClassifyResult(BaseEntity result) {
        List<ForumClassifyBean> array = JSON.parseArray(JSON.toJSONString(result.data), ForumClassifyBean.class);
        mForumList.clear();
        if (array != null && array.size() > 0) {
            ll_forum.setVisibility(View.VISIBLE);
            mForumList.addAll(array);
        } else {
            ll_forum.setVisibility(View.GONE);
        }
        // Called in both branches, so an empty reply also clears the rows on screen.
        mForumAdapter.notifyDataSetChanged();
        Log.d(TAG, "parseForumClassifyResult.mForumList: " + mForumList.size());
    }

    /***
     * 获取主页公告
     */
    private void getPlatformNoticeRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getPlatformNoticeUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(23, request, false, false);
    }

    /***
     * 解析主页公告数据
     */
    private void parsePlatformNoticeResult(BaseEntity result) {
        List<PlatformNoticeBean> array = JSON.parseArray(JSON.toJSONString(result.data), PlatformNoticeBean.class);
        if (array != null && array.size() > 0) {
            rl_major_notice.setVisibility(View.VISIBLE);
            // The list is cleared only inside the non-empty branch, so an empty reply hides the
            // strip but keeps the previous notices in mNoticeList.
            mNoticeList.clear();
            mNoticeList.addAll(array);
        } else {
            rl_major_notice.setVisibility(View.GONE);
        }
        mNoticeAdapter.notifyDataSetChanged();
        Log.d(TAG, "parsePlatformNoticeResult.mNoticeList: " + mNoticeList.size());
    }

    /***
     * 请求快捷点单数据
     */
    private void getCallImageRequest(int position) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryImageListUrl(), RequestMethod.GET, BaseEntity.class);
        // The same position parameter as the picture request, sent to the image list endpoint;
        // onRefreshData passes 14.
        request.add("position", position);
        doHttpRequest(24, request, false, false);
    }

    /***
     * 解析快捷点单数据
     */
    private void parseCallImageResult(BaseEntity result) {
        JSONArray array = JSON.parseArray(JSON.toJSONString(result.data));
        mCallList.clear();
        if (array != null && array.size() > 0) {
            ll_call.setVisibility(View.VISIBLE);
            mCallList.addAll(JSON.parseArray(JSON.toJSONString(array), MajorCallBean.class));
            mCallAdapter.notifyDataSetChanged();
        } else {
            ll_call.setVisibility(View.GONE);
        }
        Log.d(TAG, "parseCallImageResult.mCallList: " + mCallList.size());
    }

    /***
     * 请求首页图标数据
     */
    private void getHomeIconRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getHomeIconUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(25, request, false, false);
    }

    /***
     * 解析首页图标数据
     */
    private void parseHomeIconResult(BaseEntity result) {
        JSONObject object = JSON.parseObject(JSON.toJSONString(result.data));
        if (object != null) {
            // iconOne to iconFour supply the four shortcut images, in the order serve, goods,
            // treasure, college.
            String serveUrl = object.getString("iconOne");
            String goodsUrl = object.getString("iconTwo");
            String monkUrl = object.getString("iconThree");
            String trainUrl = object.getString("iconFour");
            //设置页面指示图数据
            Glide.with(WEApplication.getContext()).load(serveUrl).asBitmap().override(150, 150).into(iv_serve);
            Glide.with(WEApplication.getContext()).load(goodsUrl).asBitmap().override(150, 150).into(iv_goods);
            Glide.with(WEApplication.getContext()).load(monkUrl).asBitmap().override(150, 150).into(iv_monks);
            Glide.with(WEApplication.getContext()).load(trainUrl).asBitmap().override(150, 150).into(iv_train);
        } else {
            // A null payload falls back to the bundled mipmap icons, so the shortcuts always show
            // some image.
            iv_serve.setImageResource(R.mipmap.major_icon_service);
            iv_goods.setImageResource(R.mipmap.major_icon_goods);
            iv_monks.setImageResource(R.mipmap.major_icon_monk);
            iv_train.setImageResource(R.mipmap.major_icon_train);
        }
    }

    /***
     * 首页关于我们
     */
    private void getAboutUsRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getAboutUsUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(26, request, false, false);
    }

    /***
     * 关于我们
     */
    private void parseAboutUsResult(BaseEntity result) {
        JSONArray array = JSON.parseArray(JSON.toJSONString(result.data));
        if (array != null && array.size() > 0) {
            ll_about.setVisibility(View.VISIBLE);
            // Only a reply of exactly three entries is applied, in the fixed order about, rules,
            // then serve. Any other non-zero count shows the section but keeps the previous URLs
            // and images.
            if (array.size() == 3) {
                JSONObject about = array.getJSONObject(0);
                JSONObject rules = array.getJSONObject(1);
                JSONObject serve = array.getJSONObject(2);
                mAboutUrl = about.getString("url");
                mRulesUrl = rules.getString("url");
                mServeUrl = serve.getString("url");
                Glide.with(WEApplication.getContext()).load(about.getString("img")).asBitmap().into(iv_about_about);
                Glide.with(WEApplication.getContext()).load(rules.getString("img")).asBitmap().into(iv_about_rules);
                Glide.with(WEApplication.getContext()).load(serve.getString("img")).asBitmap().into(iv_about_serve);
            }
        } else {
            ll_about.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity result) {
        // what is the code given to doHttpRequest. Most cases parse only when status is the string
        // "200" and otherwise toast the server message.
        switch (what) {
            case 1: {
                //首页广告栏接口
                if ("200".equals(result.status)) {
                    parseMajorBannerResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 2: {
                //解析本地活动数据
                if ("200".equals(result.status)) {
                    parseMajorActivityResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 3: {
                //主页服务接口
                if ("200".equals(result.status)) {
                    parseMajorServiceResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 4: {
                //订单列表接口
                if ("200".equals(result.status)) {
                    parseMajorOrderResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 5: {
                //推荐直播接口
                if ("200".equals(result.status)) {
                    parseMajorLiveResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 6: {
                //秒杀专场接口
                if ("200".equals(result.status)) {
                    parseMajorKillResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 7: {
                //免费试用接口
                if ("200".equals(result.status)) {
                    parseMajorTrialResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 8: {
                //品牌专区接口
                if ("200".equals(result.status)) {
                    parseMajorBrandResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 9: {
                //主页商品接口
                srl_major.finishRefresh();
                srl_major.finishLoadMore();
                rl_network.setVisibility(View.INVISIBLE);
                if ("200".equals(result.status)) {
                    parseMajorGoodsResult(result);
                } else {
                    // Undoes the increment made by load-more, so retrying asks for the same page
                    // again. Page 1 is never lowered.
                    if (mMajorIndex > 1) mMajorIndex--;
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 10: {
                //电子账单数据接口
                if ("200".equals(result.status)) {
                    parseBillDataResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 11: {
                //品质推荐数据接口
                if ("200".equals(result.status)) {
                    parseQualityRecommendResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 12: {
                //校园推荐数据接口
                if ("200".equals(result.status)) {
                    parseCollegeRecommendResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 13: {
                //合作商数据接口
                if ("200".equals(result.status)) {
                    parseCooperationDataResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 14: {
                //动态资讯数据接口
                if ("200".equals(result.status)) {
                    parseNewsDynamicResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 15: {
                //活动弹窗接口
                if ("200".equals(result.status)) {
                    parseActivityShowResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 16: {
                //活动状态接口
                if (!"200".equals(result.status)) {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 17: {
                //新人专属福利接口
                if ("200".equals(result.status)) {
                    ToastUtils.showShortToast("领取成功，请前往「我的-钱包-优惠券」查看");
                    //跳转商品列表界面
                    String url = "app_new_people_goods_list.html?uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken();
                    Navigation.goWebViewPageWithID(mContext, "https://interface.service.example/tos-server/" + url, false, 4, "新人专属福利");
                    //隐藏弹窗
                    mGiftDialog.dismiss();
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 18: {
                //校园浏览数接口
                if (!"200".equals(result.status)) {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 19: {
                //首页公告接口
                if ("200".equals(result.status)) {
                    parseBootDialogResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 20: {
                //商城活动数据接口
                if ("200".equals(result.status)) {
                    parseGoodsActivityResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 21: {
                //分类图片接口
                if ("200".equals(result.status)) {
                    parseMajorImageResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 22: {
                //论坛分类接口
                if ("200".equals(result.status)) {
                    parseForumClassifyResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 23: {
                //主页公告接口
                if ("200".equals(result.status)) {
                    parsePlatformNoticeResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 24: {
                //快捷点单接口
                if ("200".equals(result.status)) {
                    parseCallImageResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 25: {
                //首页图标接口
                if ("200".equals(result.status)) {
                    parseHomeIconResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
            case 26: {
                //关于我们接口
                if ("200".equals(result.status)) {
                    parseAboutUsResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // Only the goods request rolls back the page index here. Failures of every other request
        // leave no trace on screen.
        if (what == 9 && mMajorIndex > 1) mMajorIndex--;
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped before the fragment is destroyed, so it does not keep ticking
        // into views that are gone.
        if (mKillTimer != null) {
            mKillTimer.cancel();
            mKillTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again with show(), the data is reloaded as onStart does.
        // Being hidden triggers nothing.
        if (!hidden) {
            onRefreshData();
        }
    }

    //主页商品列表项类型
    public static class MajorTosGoods extends TosGoods {

        @Override
        public int getItemType() {
            // 0 marks a real goods item, which the click handler and span lookup tell apart from
            // the footer sentinel's -1.
            return 0;
        }
    }

    @Override
    public boolean onNetWorkListener(int what) {
        // Only the goods request (code 9) raises the network banner, and onSucceed hides it on
        // that request's next reply.
        if (what == 9) {
            //显示网络差图标
            rl_network.setVisibility(View.VISIBLE);
        }
        // Returns false for every request code.
        return false;
    }
}
