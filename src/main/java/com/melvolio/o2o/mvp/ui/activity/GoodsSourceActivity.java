/*
 * Builds a scrolling goods screen from one RecyclerView in a two-column grid. Its header view
 * holds a banner, paged category grids, and flash-sale, local-life, special-price, scene and brand
 * sections; its body is a paged list of goods. onCreate binds views, gives each section an adapter
 * over a list owned here, attaches listeners, then onRefreshData sends a batch of requests, each
 * tagged with its own what code. onSucceed sends a "200" response to the matching parse method,
 * which refills the list in place and notifies its adapter; any other status shows the server
 * message as a toast. mMajorIndex is shared by the load-more listener, the goods request and both
 * response handlers, and scrolling drives the search bar's opacity and the cooperation button's
 * slide.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.BarUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.GoodsSourceClassifyFragmentPagerAdapter;
import com.melvolio.o2o.adapter.MajorAdapter;
import com.melvolio.o2o.adapter.MajorBrandAdapter2;
import com.melvolio.o2o.adapter.MajorKillAdapter;
import com.melvolio.o2o.adapter.MajorTrialAdapter;
import com.melvolio.o2o.adapter.SceneRecommendAdapter;
import com.melvolio.o2o.app.utils.MainSaleCountDownTimer;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.TosEvent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.CooperationShareBean;
import com.melvolio.o2o.mvp.model.entity.GoodsSourceClassifyBean;
import com.melvolio.o2o.mvp.model.entity.MainBannerBean;
import com.melvolio.o2o.mvp.model.entity.MajorBrandBean;
import com.melvolio.o2o.mvp.model.entity.SceneRecommendBean;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.fragment.GoodsSourceClassifyFragment;
import com.melvolio.o2o.mvp.ui.fragment.MajorFragment;
import com.melvolio.o2o.mvp.ui.widget.MainBannerImageLoader;
import com.melvolio.o2o.mvp.ui.widget.TosGridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.viewpagerindicator.LinePageIndicator;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsSourceActivity extends BaseActivity {

    /**
     * Views of the activity layout; initSearchLayout, initMajorData and initListener dereference
     * them, so they must be set before those methods run.
     */
    ImageView iv_back;
    ImageView iv_cooperation;
    ImageView iv_shopping_cart;
    RelativeLayout rl_root;
    SmartRefreshLayout srl_goods;
    RecyclerView rv_goods;
    LinearLayout ll_search;
    TextView tv_search;
    TextView tv_shopping_cart;

    private Context mContext;

    /**
     * Inflated once in initView; every init*Data method looks up its section views inside it, and
     * initMajorData adds it as the grid adapter's header, so it must exist before initData.
     */
    private View mHeaderView;
    /**
     * Sentinel item whose getItemType returns -1; it is appended to mMajorList when the last page
     * is short, matched by identity in the span lookup and skipped by the item click handler.
     */
    private TosGoods mFooterView;

    /**
     * mBannerHeight is the scroll distance in pixels (210dp) over which the search bar fades to
     * opaque; mSearchHeight sums vertical scroll since the list was last at the top.
     */
    private int mBannerHeight;
    private int mSearchHeight;
    /**
     * True after the enter animator has run, so each animator starts only when the state flips,
     * not on every idle scroll.
     */
    private boolean isCooperationShow;
    private ObjectAnimator mEnterAnimator, mExitAnimator;

    private LinePageIndicator lpi_classify;
    private ViewPager vp_classify;
    private GoodsSourceClassifyFragmentPagerAdapter mFragmentAdapter;
    /**
     * Three adapters of the same type, each with its own item layout and backing list: current
     * flash-sale goods, special-price goods and upcoming flash-sale goods.
     */
    private MajorKillAdapter mKillAdapter, mSaleAdapter, mKillPreviewAdapter;
    private MajorTrialAdapter mTrialAdapter;
    private MajorAdapter mMajorAdapter;
    private MajorBrandAdapter2 mBrandAdapter;
    private SceneRecommendAdapter mSceneAdapter;

    /**
     * Two-span grid for rv_goods; the scroll listener also reads its first visible position, which
     * stays 0 while the header is on screen.
     */
    private GridLayoutManager mMajorManager;
    /**
     * Countdown that writes into tv_clock; cancelled and replaced on each flash-sale result and
     * cancelled on destroy.
     */
    private MainSaleCountDownTimer mKillTimer;

    private Banner b_banner;
    private ImageView iv_activity_free, iv_activity_new, iv_kill, iv_trial, iv_sale, iv_preview;
    private LinearLayout ll_scene, ll_brand, ll_kill, ll_trial, ll_sale;
    private TextView tv_scene, tv_kill, tv_hint, tv_clock, tv_trial, tv_sale;
    private RecyclerView rv_scene, rv_brand, rv_kill, rv_trial, rv_sale, rv_kill_preview;

    /**
     * Backing lists for the adapters and pager; the parse methods clear and refill these same
     * instances and then notify the adapter they were passed to, rather than assigning new lists.
     */
    private List<MainBannerBean> mBannerList;
    private List<GoodsSourceClassifyBean> mClassifyList;
    private List<Fragment> mFragmentList;
    private List<TosGoods> mKillList, mTrialList, mSaleList, mMajorList, mKillPreviewList;
    private List<SceneRecommendBean> mSceneList;
    private List<MajorBrandBean> mBrandList;

    /**
     * Cooperation share data; it stays null until its request succeeds, and the cooperation click
     * does nothing but log the event while it is null.
     */
    private CooperationShareBean mShareBean;

    /**
     * One-based page number of the goods list: reset to 1 on refresh, incremented on load more,
     * and decremented on failure when above 1.
     */
    private int mMajorIndex;
    /**
     * mFreeId and mNewId come from the activity response, and 0 means no id, so the click report
     * is skipped. mKillType is 0 when current flash-sale goods exist and 1 when only upcoming ones
     * do; it is left unchanged when both are empty.
     */
    private int mFreeId, mNewId, mKillType;
    /**
     * Relative page paths built once in initTrialData and initSaleData, so they carry the user id
     * and token current at that moment.
     */
    private String mTrialUrl, mSaleUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView inflates the header and sets the scroll listener, initData finds
        // header views and builds adapters, initListener attaches to those views and adapters and
        // would fail on nulls if run earlier, and only then are the first requests sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_source);
        initView();
        initData();
        initListener();
        onRefreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCartGoodsNumberRequest();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown from updating tv_clock after the activity is gone.
        if (mKillTimer != null) {
            mKillTimer.cancel();
            mKillTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Makes the status bar translucent and tints it with a transparent color, so the header banner
     * draws beneath it.
     */
    private void initStatusBarLayout() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setTintColor(getResources().getColor(R.color.color_00000000));
        //设置一个着色drawable
    }

    /**
     * Pads the search bar's top by the status bar height so its contents sit below the translucent
     * bar, then ties its look to the list's scroll position.
     */
    private void initSearchLayout() {
        mBannerHeight = SizeUtils.dp2px(210f);
        int statusBarHeight = BarUtils.getStatusBarHeight(mContext);
        ll_search.setPadding(0, statusBarHeight, 0, 0);
        rv_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // When the list cannot scroll up it is at the very top, so the sum resets to 0;
                // this cancels drift from adding up dy values.
                if (!rv_goods.canScrollVertically(-1)) {
                    mSearchHeight = 0;
                } else {
                    mSearchHeight += dy;
                }
                // Three bands. At or below 0 the bar is clear with white icons, above the banner
                // height it is opaque with black icons, and in between only the alpha changes
                // while the icons keep their last state. Example: at density 3 the banner height
                // is 630px, and 315px of scroll gives scale 0.5 and alpha 127.
                if (mSearchHeight <= 0) {
                    ll_search.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    iv_back.setImageResource(R.mipmap.icon_back_white);
                    iv_shopping_cart.setImageResource(R.mipmap.shopping_cart_white);
                } else if (mSearchHeight > 0 && mSearchHeight <= mBannerHeight) {
                    // The float cast avoids integer division, which would give 0 for every offset
                    // below the banner height.
                    float scale = (float) mSearchHeight / mBannerHeight;
                    float alpha = 255 * scale;
                    ll_search.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    ll_search.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    iv_back.setImageResource(R.mipmap.icon_back_black);
                    iv_shopping_cart.setImageResource(R.mipmap.shopping_cart_black);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when scrolling stops. If position 0 (the header) is still visible
                // the button slides back out, otherwise it slides in, and the flag keeps an
                // animator from restarting while already in that state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mMajorManager.findFirstVisibleItemPosition() == 0) {
                        if (isCooperationShow) {
                            isCooperationShow = false;
                            mExitAnimator.start();
                        }
                    } else {
                        if (!isCooperationShow) {
                            isCooperationShow = true;
                            mEnterAnimator.start();
                        }
                    }
                }
            }
        });
    }

    /**
     * Only configures the banner here; images and the click listener are supplied by
     * parseGoodsBannerResult.
     */
    private void initBannerData() {
        b_banner = mHeaderView.findViewById(R.id.b_banner);
        mBannerList = new ArrayList<>();
        //设置图片加载器
        b_banner.setImageLoader(new MainBannerImageLoader());
        b_banner.setIndicatorGravity(BannerConfig.RIGHT);
    }

    /**
     * The pager adapter is built over mFragmentList, which parseGoodsClassifyResult fills with one
     * fragment per page of eight. The adapter is set before the indicator is bound, because
     * LinePageIndicator throws when the pager has no adapter.
     */
    private void initClassifyData() {
        vp_classify = mHeaderView.findViewById(R.id.vp_classify);
        lpi_classify = mHeaderView.findViewById(R.id.lpi_classify);
        mClassifyList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mFragmentAdapter = new GoodsSourceClassifyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        vp_classify.setAdapter(mFragmentAdapter);
        lpi_classify.setViewPager(vp_classify);
    }

    private void initActivityData() {
        iv_activity_free = mHeaderView.findViewById(R.id.iv_activity_free);
        iv_activity_new = mHeaderView.findViewById(R.id.iv_activity_new);
    }

    /**
     * Two horizontal lists, one for current goods and one for upcoming goods. Nested scrolling is
     * off so their drags do not fight the outer vertical list.
     */
    private void initKillData() {
        ll_kill = mHeaderView.findViewById(R.id.ll_kill);
        tv_hint = mHeaderView.findViewById(R.id.tv_hint);
        tv_clock = mHeaderView.findViewById(R.id.tv_clock);
        tv_kill = mHeaderView.findViewById(R.id.tv_kill);
        iv_kill = mHeaderView.findViewById(R.id.iv_kill);
        rv_kill = mHeaderView.findViewById(R.id.rv_kill);
        iv_preview = mHeaderView.findViewById(R.id.iv_preview);
        rv_kill_preview = mHeaderView.findViewById(R.id.rv_kill_preview);
        mKillList = new ArrayList<>();
        mKillAdapter = new MajorKillAdapter(R.layout.item_major_kill_subclass, mKillList);
        rv_kill.setAdapter(mKillAdapter);
        rv_kill.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_kill.setNestedScrollingEnabled(false);
        mKillPreviewList = new ArrayList<>();
        mKillPreviewAdapter = new MajorKillAdapter(R.layout.item_major_kill_subclass, mKillPreviewList);
        rv_kill_preview.setAdapter(mKillPreviewAdapter);
        rv_kill_preview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_kill_preview.setNestedScrollingEnabled(false);
    }

    private void initTrialData() {
        ll_trial = mHeaderView.findViewById(R.id.ll_trial);
        tv_trial = mHeaderView.findViewById(R.id.tv_trial);
        iv_trial = mHeaderView.findViewById(R.id.iv_trial);
        rv_trial = mHeaderView.findViewById(R.id.rv_trial);
        // The path is relative; onClick prefixes the host before opening it.
        mTrialUrl = "app_enjoyment.html?uid="
                + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken();
        mTrialList = new ArrayList<>();
        mTrialAdapter = new MajorTrialAdapter(R.layout.item_major_trial_subclass, mTrialList);
        rv_trial.setAdapter(mTrialAdapter);
        rv_trial.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_trial.setNestedScrollingEnabled(false);
    }

    private void initSaleData() {
        ll_sale = mHeaderView.findViewById(R.id.ll_sale);
        tv_sale = mHeaderView.findViewById(R.id.tv_sale);
        iv_sale = mHeaderView.findViewById(R.id.iv_sale);
        rv_sale = mHeaderView.findViewById(R.id.rv_sale);
        mSaleUrl = "app_bargain_mart.html?uid="
                + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken();
        mSaleList = new ArrayList<>();
        mSaleAdapter = new MajorKillAdapter(R.layout.item_major_sale_subclass, mSaleList);
        rv_sale.setAdapter(mSaleAdapter);
        rv_sale.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_sale.setNestedScrollingEnabled(false);
    }

    /**
     * Vertical list of scene recommendations; it is hidden or shown by parseSceneRecommendResult
     * depending on whether the response has entries.
     */
    private void initSceneData() {
        ll_scene = mHeaderView.findViewById(R.id.ll_scene);
        tv_scene = mHeaderView.findViewById(R.id.tv_scene);
        rv_scene = mHeaderView.findViewById(R.id.rv_scene);
        mSceneList = new ArrayList<>();
        mSceneAdapter = new SceneRecommendAdapter(R.layout.item_scene_recommend, mSceneList);
        rv_scene.setAdapter(mSceneAdapter);
        rv_scene.setLayoutManager(new LinearLayoutManager(mContext));
        rv_scene.setNestedScrollingEnabled(false);
    }

    /**
     * Five-column grid of brands; parseMajorBrandResult appends one extra type 0 entry that the
     * click handler treats as the link to the full brand list.
     */
    private void initBrandData() {
        ll_brand = mHeaderView.findViewById(R.id.ll_brand);
        rv_brand = mHeaderView.findViewById(R.id.rv_brand);
        mBrandList = new ArrayList<>();
        mBrandAdapter = new MajorBrandAdapter2(R.layout.item_major_brand_subclass2, mBrandList);
        rv_brand.setAdapter(mBrandAdapter);
        rv_brand.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv_brand.setNestedScrollingEnabled(false);
    }

    /**
     * The page size of 10 given to openLoadMore matches the short-page test in
     * parseMajorGoodsResult. The header is added before the adapter is set on rv_goods, so it
     * takes adapter position 0.
     */
    private void initMajorData() {
        mFooterView = new TosGoods() {
            @Override
            public int getItemType() {
                return -1;
            }
        };
        mMajorList = new ArrayList<>();
        mMajorAdapter = new MajorAdapter(R.layout.item_major_subclass, mMajorList);
        mMajorAdapter.addHeaderView(mHeaderView);
        mMajorAdapter.openLoadMore(10, true);
        rv_goods.setAdapter(mMajorAdapter);
        rv_goods.addItemDecoration(new TosGridSpacingItemDecoration(2,
                UiUtils.dip2px(10), UiUtils.dip2px(10), UiUtils.dip2px(15), 1));

        mMajorManager = new GridLayoutManager(mContext, 2);
        // Header positions span both columns. Positions past the last goods item (such as the
        // load-more view) span both columns. The footer sentinel spans both columns, and each
        // goods item takes one column. Example with 1 header and 5 goods: position 6 is greater
        // than 5 + 1 - 1, so it spans both columns, while position 3 reads mMajorList.get(2).
        mMajorManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (mMajorAdapter.isHeaderView(i)) {
                    return mMajorManager.getSpanCount();
                } else if (mMajorList.size() + mMajorAdapter.getHeaderViewsCount() - 1 < i) {
                    return mMajorManager.getSpanCount();
                } else {
                    // Identity comparison works because the same mFooterView instance is the one
                    // appended.
                    return (mMajorList.get(i - mMajorAdapter.getHeaderViewsCount()) == mFooterView)
                            ? mMajorManager.getSpanCount() : 1;
                }
            }
        });
        rv_goods.setLayoutManager(mMajorManager);
    }

    /**
     * Enter slides the button 60dp to the left from its laid-out place, and exit brings it back;
     * both take 200ms. They target iv_cooperation, so that view must be set before this runs.
     */
    private void initCooperationData() {
        mEnterAnimator = ObjectAnimator.ofFloat(iv_cooperation, "translationX",
                SizeUtils.dp2px(0), SizeUtils.dp2px(-60));
        mEnterAnimator.setDuration(200);
        mExitAnimator = ObjectAnimator.ofFloat(iv_cooperation, "translationX",
                SizeUtils.dp2px(-60), SizeUtils.dp2px(0));
        mExitAnimator.setDuration(200);
    }

    /**
     * View clicks go to this activity's onClick. Item clicks index straight into each adapter's
     * backing list, so those lists must match what the adapters show.
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        iv_shopping_cart.setOnClickListener(this);
        iv_activity_free.setOnClickListener(this);
        iv_activity_new.setOnClickListener(this);

        iv_cooperation.setOnClickListener(this);
        tv_scene.setOnClickListener(this);
        tv_kill.setOnClickListener(this);
        iv_kill.setOnClickListener(this);
        tv_trial.setOnClickListener(this);
        iv_trial.setOnClickListener(this);
        tv_sale.setOnClickListener(this);
        iv_sale.setOnClickListener(this);

        srl_goods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads every section, not just the goods list.
                onRefreshData();
            }
        });
        srl_goods.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onSucceed and onFailed undo the
                // increment when the request does not succeed.
                mMajorIndex++;
                getMajorGoodsRequest(mMajorIndex);
            }
        });

        mKillAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mKillAdapter.onItemClick: " + i);
                Navigation.goGoodsDetailPage(mContext, mKillList.get(i).getId());
            }
        });
        mKillPreviewAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mKillPreviewAdapter.onItemClick: " + i);
                Navigation.goGoodsDetailPage(mContext, mKillPreviewList.get(i).getId());
            }
        });
        mTrialAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mTrialAdapter.onItemClick: " + i);
                Navigation.goGoodsDetailPage(mContext, mTrialList.get(i).getId());
                // A click event is recorded after navigating, for local-life items only among the
                // horizontal sections.
                TosEvent.setTosEventClick("event_click_225");
            }
        });
        mSaleAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mSaleAdapter.onItemClick: " + i);
                Navigation.goGoodsDetailPage(mContext, mSaleList.get(i).getId());
            }
        });
        mSceneAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mSceneAdapter.onItemClick: " + i);
                Navigation.goSceneRecommendDetail(mContext, mSceneList.get(i).getId());
                TosEvent.setTosEventClick("event_click_226");
            }
        });
        mBrandAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mBrandAdapter.onItemClick: " + i);
                MajorBrandBean item = mBrandList.get(i);
                // Type 1 opens that brand's goods. Any other type, including the type 0 entry
                // appended by parseMajorBrandResult, opens the full brand list.
                if (item.getItemType() == 1) {
                    Navigation.goBrandGoodsPage(mContext, item);
                } else {
                    Navigation.goGoodsBrandList(mContext);
                }
            }
        });
        mMajorAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mMajorAdapter.onItemClick: " + i);
                // The footer sentinel reports type -1, so taps on it are ignored and never reach
                // getId.
                if (mMajorList.get(i).getItemType() == -1) {
                    return;
                }
                Navigation.goGoodsDetailPage(mContext, mMajorList.get(i).getId());
                TosEvent.setTosEventClick("event_click_228");
            }
        });

    }

    /**
     * initMajorData runs after all the other section lookups and then adds the fully prepared
     * header to the grid adapter; initCooperationData only needs iv_cooperation.
     */
    private void initData() {
        initBannerData();
        initClassifyData();
        initActivityData();
        initKillData();
        initTrialData();
        initSaleData();
        initSceneData();
        initBrandData();
        initMajorData();
        initCooperationData();
    }

    private void initView() {
        // mContext is set first because the inflation and the search setup below both use it.
        mContext = this;
        ButterKnife.bind(this);
        // rl_root supplies layout parameters, but the view is not attached to it; the grid adapter
        // adds it as a header later.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_source_head, rl_root, false);
        initStatusBarLayout();
        initSearchLayout();
    }


    @Override
    public void onClick(View view) {
        // Routes clicks by view id. The text and the image of each section lead to the same page.
        switch (view.getId()) {
            case R.id.tv_search:
                Navigation.goSearchGoodsPage(mContext);
                TosEvent.setTosEventClick("event_click_221");
                break;
            case R.id.tv_scene:
                Navigation.goSceneRecommendPage(mContext, 0);
                break;
            case R.id.tv_kill:
                // mKillType opens the kill page on current goods (0) or upcoming goods (1), as
                // last set by parseGoodsKillResult; it stays 0 if no flash-sale result has
                // arrived.
                Navigation.goGoodsKillPage(mContext, mKillType);
                break;
            case R.id.iv_kill:
                Navigation.goGoodsKillPage(mContext, mKillType);
                break;
            case R.id.tv_trial:
                // The host is joined to the relative path built in initTrialData, which already
                // holds the user id and token.
                Navigation.goWebViewPageWithID(mContext, "https://interface.shop.example/app-server/" + mTrialUrl,
                        false, 4, "本地生活");
                break;
            case R.id.iv_trial:
                Navigation.goWebViewPageWithID(mContext, "https://interface.shop.example/app-server/" + mTrialUrl,
                        false, 4, "本地生活");
                break;
            case R.id.tv_sale:
                Navigation.goWebViewPageWithID(mContext, "https://interface.shop.example/app-server/" + mSaleUrl,
                        false, 4, "精选特价");
                break;
            case R.id.iv_sale:
                Navigation.goWebViewPageWithID(mContext, "https://interface.shop.example/app-server/" + mSaleUrl,
                        false, 4, "精选特价");
                break;
            case R.id.iv_cooperation:
                // The share data must have loaded for anything to open. The page URL carries the
                // user id and token, while the share URL is the bare page.
                if (mShareBean != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("https://interface.shop.example/app-server/").append(mShareBean.getUrl()).append("?uid=")
                            .append(TosUserInfo.getInstance().getId()).append("&token=")
                            .append(TosUserInfo.getInstance().getToken());

                    StringBuilder shareSb = new StringBuilder();
                    shareSb.append("https://interface.shop.example/app-server/").append(mShareBean.getUrl());

                    Navigation.goWebViewPage(mContext, 5, true, sb.toString(),
                            mShareBean.getTitle(), mShareBean.getContents(), shareSb.toString(), mShareBean.getImg());
                }
                TosEvent.setTosEventClick("event_click_227");
                break;
            case R.id.iv_activity_free:
                // The page opened carries the user id and token, while the share URL replaces them
                // with appJudge=0.
                StringBuilder freeSb = new StringBuilder();
                freeSb.append("https://interface.shop.example/app-server/").append("app_free_matter.html");
                freeSb.append("?uid=")
                        .append(TosUserInfo.getInstance().getId()).append("&token=")
                        .append(TosUserInfo.getInstance().getToken());

                StringBuilder freeShareSb = new StringBuilder();
                freeShareSb.append("https://interface.shop.example/app-server/").append("app_free_matter.html")
                        .append("?appJudge=0");

                Navigation.goWebViewPage(mContext, 5, true, freeSb.toString(),
                        "免费好礼", "众多物料限时免费领，每人只限1件，先领先得！",
                        freeShareSb.toString(), "drawable://2131558589");
                // The click is reported only when the activity response supplied a non-zero id.
                if (mFreeId != 0) {
                    postActionListenerRequest("免费好礼", mFreeId);
                }
                TosEvent.setTosEventClick("event_click_223");
                break;
            case R.id.iv_activity_new:
                // Built the same way as the free-gift case: a credentialed page URL, a share URL
                // with appJudge=0, and a report only when mNewId is non-zero.
                StringBuilder newSb = new StringBuilder();
                newSb.append("https://interface.shop.example/app-server/").append("app_newcomer_benefits.html");
                newSb.append("?uid=")
                        .append(TosUserInfo.getInstance().getId()).append("&token=")
                        .append(TosUserInfo.getInstance().getToken());

                StringBuilder newShareSb = new StringBuilder();
                newShareSb.append("https://interface.shop.example/app-server/").append("app_newcomer_benefits.html")
                        .append("?appJudge=0");

                Navigation.goWebViewPage(mContext, 5, true, newSb.toString(),
                        "新人专享", "商城送你新人专享优惠券啦，新人专享商品低价购！",
                        newShareSb.toString(), "drawable://2131558589");
                if (mNewId != 0) {
                    postActionListenerRequest("新人专享", mNewId);
                }
                TosEvent.setTosEventClick("event_click_224");
                break;
            case R.id.iv_shopping_cart:
                // The cart page needs a logged-in user, so others are sent to login; the event is
                // recorded either way.
                if (TosUserInfo.getInstance().isLogin()) {
                    Navigation.goShoppingCartPage(mContext);
                } else {
                    Navigation.goLoginPage(mContext);
                }
                TosEvent.setTosEventClick("event_click_222");
                break;
            case R.id.iv_back:
                // The back icon simply closes this screen.
                finish();
                break;
            default:
                break;
        }
    }

    private void onRefreshData() {
        // The page is reset before the goods request, so its result replaces the list instead of
        // appending. The requests are independent and their responses may arrive in any order.
        mMajorIndex = 1;
        getGoodsBannerRequest();
        getGoodsClassifyRequest();
        getGoodsKillRequest();
        getMajorTrialRequest();
        getSceneRecommendRequest();
        getMajorGoodsRequest(mMajorIndex);
        getCooperationShareRequest();
        getKillImageRequest(10);
        getTrialImageRequest(5);
        getSaleImageRequest(7);
        getGoodsSaleRequest();
        getGoodsActivityRequest();
    }

    /**
     * 获取banner
     */
    private static final int WHAT_GET_GOODS_BANNER_REQUEST = 1;

    /**
     * Plain GET; the response comes back through onSucceed or onFailed with what code 1.
     */
    private void getGoodsBannerRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGoodsBannerUrl(),
                RequestMethod.GET, BaseEntity.class);
        doHttpRequest(WHAT_GET_GOODS_BANNER_REQUEST, request, false, false);
    }

    /**
     * data arrives as a generic object, so it is written back to JSON text and parsed into beans.
     * An empty array gives an empty banner list.
     */
    private void parseGoodsBannerResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        List<MainBannerBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), MainBannerBean.class);

        mBannerList.clear();
        mBannerList.addAll(list);
        Log.d("Logger", "parseGoodsBannerResult.mBannerList: " + mBannerList.size());

        b_banner.setImages(mBannerList);
        // A new listener replaces the old one on every refresh. appType 4 opens typeParams as a
        // web page titled with the banner title. appType 5 needs typeParams to be a decimal goods
        // id, otherwise parseInt throws. Other types do nothing.
        b_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (mBannerList.get(position).getAppType()) {
                    case 4:
                        Navigation.goWebViewPageWithID(mContext, mBannerList.get(position).getTypeParams(),
                                true, 4, mBannerList.get(position).getTitle());
                        break;
                    case 5:
                        Navigation.goGoodsDetailPage(mContext, Integer.parseInt(mBannerList.get(position).getTypeParams()));
                        break;
                    default:
                        break;
                }
            }
        });
        //开始轮播
        b_banner.start();
    }

    /**
     * 获取分类
     */
    private static final int WHAT_GET_GOODS_CLASSIFY_REQUEST = 2;

    private void getGoodsClassifyRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGoodsClassifyUrl(),
                RequestMethod.GET, BaseEntity.class);
        doHttpRequest(WHAT_GET_GOODS_CLASSIFY_REQUEST, request, false, false);
    }

    /**
     * Splits the categories into pages of eight, one fragment each. Example: 19 categories give 19
     * / 8 = 2 with remainder 3, so 3 pages covering [0,8), [8,16) and [16,19). An empty list gives
     * no pages.
     */
    private void parseGoodsClassifyResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        List<GoodsSourceClassifyBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), GoodsSourceClassifyBean.class);

        mClassifyList.clear();
        mFragmentList.clear();
        mClassifyList.addAll(list);

        int count = mClassifyList.size() / 8;
        if (mClassifyList.size() % 8 != 0) {
            count++;
        }
        for (int i = 0; i < count; i++) {
            int start = i * 8;
            int end = (i + 1) * 8;
            if (end > mClassifyList.size()) {
                end = mClassifyList.size();
            }
            List<GoodsSourceClassifyBean> eightList = mClassifyList.subList(start, end);
            // subList is only a view over mClassifyList, and putParcelableArrayList needs an
            // ArrayList, so the page is copied before it goes into the arguments.
            ArrayList<GoodsSourceClassifyBean> arrayList = new ArrayList<GoodsSourceClassifyBean>(eightList);

            Bundle bundle = new Bundle();
            GoodsSourceClassifyFragment fragment = new GoodsSourceClassifyFragment();
            bundle.putParcelableArrayList("mClassifyList", arrayList);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }

        // Both the pager adapter and the indicator are notified, so the page count and the
        // indicator lines change together.
        mFragmentAdapter.setFragmentList(mFragmentList);
        mFragmentAdapter.notifyDataSetChanged();
        lpi_classify.notifyDataSetChanged();

        Log.d("Logger", "parseGoodsClassifyResult.mClassifyList: " + mClassifyList.size());
    }

    /**
     * 获取限时秒杀
     */
    private static final int WHAT_GET_GOODS_KILL_REQUEST = 3;

    private void getGoodsKillRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGoodsKillUrl(),
                RequestMethod.GET, BaseEntity.class);
        doHttpRequest(WHAT_GET_GOODS_KILL_REQUEST, request, false, false);
    }

    /**
     * The response object holds current goods ("goods"), upcoming goods ("nextGoods") and time
     * strings "end", "nextStart" and "current". Either array may be missing or empty.
     */
    private void parseGoodsKillResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        JSONObject object = JSON.parseObject(JSON.toJSONString(baseEntity.data));
        JSONArray goods = object.getJSONArray("goods");
        JSONArray nextGoods = object.getJSONArray("nextGoods");

        mKillList.clear();
        mKillPreviewList.clear();

        // The section shows if either list has goods. The preview image shows only when both lists
        // do.
        if (goods != null && goods.size() > 0 || nextGoods != null && nextGoods.size() > 0) {
            ll_kill.setVisibility(View.VISIBLE);
        } else {
            ll_kill.setVisibility(View.GONE);
        }

        if (goods != null && goods.size() > 0 && nextGoods != null && nextGoods.size() > 0) {
            iv_preview.setVisibility(View.VISIBLE);
        } else {
            iv_preview.setVisibility(View.GONE);
        }

        if (goods != null && goods.size() > 0) {
            List<TosGoods> list = JSON.parseArray(JSON.toJSONString(goods), TosGoods.class);
            mKillList.addAll(list);
            // The adapter is notified in both branches because the list was cleared above and may
            // now be empty.
            mKillAdapter.notifyDataSetChanged();
        } else {
            mKillAdapter.notifyDataSetChanged();
        }

        if (nextGoods != null && nextGoods.size() > 0) {
            List<TosGoods> list = JSON.parseArray(JSON.toJSONString(nextGoods), TosGoods.class);
            mKillPreviewList.addAll(list);
            mKillPreviewAdapter.notifyDataSetChanged();
        } else {
            mKillPreviewAdapter.notifyDataSetChanged();
        }

        // When both lists are empty mKillType keeps its previous value.
        if (goods != null && goods.size() > 0) {
            mKillType = 0;
        } else if (nextGoods != null && nextGoods.size() > 0) {
            mKillType = 1;
        }

        // Current goods count down to "end" and upcoming goods to "nextStart", both measured from
        // the server's "current" time rather than the device clock. Example: end 12:00:00 and
        // current 11:58:30 give 90000ms, ticking every 1000ms into tv_clock. Any old timer is
        // cancelled first, and no new one starts when the target is not after current.
        if (goods != null && goods.size() > 0) {
            String endTime = object.getString("end");
            long endTimeStamp = TimeUtils.string2Millis(endTime);

            String currentTime = object.getString("current");
            long currentTimeStamp = TimeUtils.string2Millis(currentTime);

            tv_hint.setText("距结束");
            if (mKillTimer != null) {
                mKillTimer.cancel();
                mKillTimer = null;
            }
            if (endTimeStamp > currentTimeStamp) {
                mKillTimer = new MainSaleCountDownTimer(endTimeStamp - currentTimeStamp, 1000, tv_clock);
                mKillTimer.start();
            }
        } else if (nextGoods != null && nextGoods.size() > 0) {
            String endTime = object.getString("nextStart");
            long endTimeStamp = TimeUtils.string2Millis(endTime);

            String currentTime = object.getString("current");
            long currentTimeStamp = TimeUtils.string2Millis(currentTime);

            tv_hint.setText("距开始");
            if (mKillTimer != null) {
                mKillTimer.cancel();
                mKillTimer = null;
            }
            if (endTimeStamp > currentTimeStamp) {
                mKillTimer = new MainSaleCountDownTimer(endTimeStamp - currentTimeStamp, 1000, tv_clock);
                mKillTimer.start();
            }
        }

        Log.d("Logger", "parseGoodsKillResult.mKillList: " + mKillList.size());
        Log.d("Logger", "parseGoodsKillResult.mKillPreviewList: " + mKillPreviewList.size());
    }

    /**
     * 获取本地生活专区
     */
    private static final int WHAT_GET_MAJOR_TRIAL_REQUEST = 4;

    private void getMajorTrialRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMajorTrialUrl(),
                RequestMethod.GET, BaseEntity.class);
        doHttpRequest(WHAT_GET_MAJOR_TRIAL_REQUEST, request, false, false);
    }

    /**
     * Parsed first as a raw array for the emptiness check, then converted to beans. An empty or
     * missing array clears the list and hides the whole section.
     */
    private void parseMajorTrialResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        JSONArray array = JSON.parseArray(JSON.toJSONString(baseEntity.data));

        mTrialList.clear();
        if (array != null && array.size() > 0) {
            ll_trial.setVisibility(View.VISIBLE);

            List<TosGoods> list = JSON.parseArray(JSON.toJSONString(array), TosGoods.class);
            mTrialList.addAll(list);
            mTrialAdapter.notifyDataSetChanged();
        } else {
            ll_trial.setVisibility(View.GONE);

        }
        Log.d("Logger", "parseMajorTrialResult.mTrialList: " + mTrialList.size());
    }

    /**
     * 获取场景推荐
     */
    private static final int WHAT_GET_SCENE_RECOMMEND_REQUEST = 5;

    private void getSceneRecommendRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getSceneRecommendUrl(),
                RequestMethod.GET, BaseEntity.class);
        doHttpRequest(WHAT_GET_SCENE_RECOMMEND_REQUEST, request, false, false);
    }

    /**
     * Same pattern as the local-life section: an empty or missing array hides the scene section,
     * otherwise the list is refilled and the adapter notified.
     */
    private void parseSceneRecommendResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        JSONArray array = JSON.parseArray(JSON.toJSONString(baseEntity.data));

        mSceneList.clear();
        if (array != null && array.size() > 0) {
            ll_scene.setVisibility(View.VISIBLE);

            List<SceneRecommendBean> list = JSON.parseArray(JSON.toJSONString(array), SceneRecommendBean.class);
            mSceneList.addAll(list);
            mSceneAdapter.notifyDataSetChanged();
        } else {
            ll_scene.setVisibility(View.GONE);
        }
        Log.d("Logger", "parseSceneRecommendResult.mSceneList: " + mSceneList.size());
    }

    /**
     * 获取品牌推荐
     */
    private static final int WHAT_GET_MAJOR_BRAND_REQUEST = 6;

    private void getMajorBrandRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMajorBrandUrl2(),
                RequestMethod.GET, BaseEntity.class);
        // type=1 is sent as a fixed query parameter.
        request.add("type", 1);
        doHttpRequest(WHAT_GET_MAJOR_BRAND_REQUEST, request, false, false);
    }

    /**
     * After the server's brands, one entry of type 0 is appended as the link to the full brand
     * list. Example: 9 brands give 10 cells, two full rows of the five-column grid.
     */
    private void parseMajorBrandResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        JSONArray array = JSON.parseArray(JSON.toJSONString(baseEntity.data));

        mBrandList.clear();
        if (array != null && array.size() > 0) {
            ll_brand.setVisibility(View.VISIBLE);

            List<MajorBrandBean> list = JSON.parseArray(JSON.toJSONString(array), MajorBrandBean.class);
            mBrandList.addAll(list);

            MajorBrandBean bean = new MajorBrandBean();
            bean.setItemType(0);
            mBrandList.add(bean);

            mBrandAdapter.notifyDataSetChanged();
        } else {
            ll_brand.setVisibility(View.GONE);

        }
        Log.d("Logger", "parseMajorBrandResult.mBrandList: " + mBrandList.size());
    }

    /**
     * 获取商品列表
     */
    private static final int WHAT_GET_MAJOR_GOODS_REQUEST = 7;

    private void getMajorGoodsRequest(int pageIndex) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMainGoodsUrl(),
                RequestMethod.GET, BaseEntity.class);
        // pageIndex is one-based and comes from mMajorIndex.
        request.add("pageIndex", pageIndex);
        doHttpRequest(WHAT_GET_MAJOR_GOODS_REQUEST, request, false, false);
    }

    /**
     * Runs 550ms after the response, posted from onSucceed. Page 1 replaces the list, including
     * any old footer; later pages append. Fewer than 10 items marks the end: the footer is added
     * and load-more turns off. Example: page 3 with 4 items adds 4 goods plus the footer. A full
     * last page leaves load-more on, and the next empty page adds the footer.
     */
    private void parseMajorGoodsResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        List<MajorFragment.MajorTosGoods> list = JSON.parseArray(JSON.toJSONString(baseEntity.data),
                MajorFragment.MajorTosGoods.class);

        if (mMajorIndex == 1) mMajorList.clear();
        mMajorList.addAll(list);
        if (list.size() < 10) {
            mMajorList.add(mFooterView);
            srl_goods.setEnableLoadMore(false);
            mMajorAdapter.notifyDataChangedAfterLoadMore(false);
        } else {
            srl_goods.setEnableLoadMore(true);
            mMajorAdapter.notifyDataChangedAfterLoadMore(true);
        }

        Log.d("Logger", "parseMajorGoodsResult.mMajorList: " + mMajorList.size());
    }

    /**
     * 获取合作分享
     */
    private static final int WHAT_GET_COOPERATION_SHARE_REQUEST = 8;

    private void getCooperationShareRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCooperationShareUrl(),
                RequestMethod.GET, BaseEntity.class);
        doHttpRequest(WHAT_GET_COOPERATION_SHARE_REQUEST, request, false, false);
    }

    /**
     * The share data is kept only for the cooperation click in onClick.
     */
    private void parseCooperationShareResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        mShareBean = JSON.parseObject(JSON.toJSONString(baseEntity.data), CooperationShareBean.class);
    }

    /**
     * 获取购物车商品数目
     */
    private static final int WHAT_GET_CART_GOODS_NUMBER_REQUEST = 9;

    private void getCartGoodsNumberRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCartGoodsNumberUrl(),
                RequestMethod.GET, BaseEntity.class);
        doHttpRequest(WHAT_GET_CART_GOODS_NUMBER_REQUEST, request, false, false);
    }

    private void parseCartGoodsNumberResult(@NonNull BaseEntity baseEntity) {
        // data's string form must be a decimal count, otherwise parseInt throws.
        int count = Integer.parseInt(baseEntity.data.toString());

        // INVISIBLE rather than GONE keeps the badge's space, so the cart icon's layout does not
        // shift.
        if (count == 0) {
            tv_shopping_cart.setVisibility(View.INVISIBLE);
        } else {
            tv_shopping_cart.setVisibility(View.VISIBLE);
            tv_shopping_cart.setText(String.valueOf(count));
        }
    }

    /**
     * 获取图片
     * position=10限时秒杀图片，position = 5本地生活图片，position = 7精选特价图片
     */
    private static final int WHAT_GET_KILL_IMAGE_REQUEST = 10;

    /**
     * The same image endpoint serves every section; the position argument chooses the section, and
     * each section has its own what code so each response reaches the right view.
     */
    private void getKillImageRequest(int position) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryImageUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("position", position);
        doHttpRequest(WHAT_GET_KILL_IMAGE_REQUEST, request, false, false);
    }

    /**
     * A missing object leaves the current image in place. Loading through the application context
     * means Glide ties the load to the application's lifecycle, not this activity's.
     */
    private void parseKillImageResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        JSONObject object = JSON.parseObject(JSON.toJSONString(baseEntity.data));

        if (object != null) {
            String url = object.getString("image");
            Glide.with(WEApplication.getContext()).load(url).asBitmap().into(iv_kill);
        }
    }

    private static final int WHAT_GET_TRIAL_IMAGE_REQUEST = 11;

    private void getTrialImageRequest(int position) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryImageUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("position", position);
        doHttpRequest(WHAT_GET_TRIAL_IMAGE_REQUEST, request, false, false);
    }

    /**
     * Same as the flash-sale image, but the image goes into the local-life section's iv_trial.
     */
    private void parseTrialImageResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        JSONObject object = JSON.parseObject(JSON.toJSONString(baseEntity.data));

        if (object != null) {
            String url = object.getString("image");
            Glide.with(WEApplication.getContext()).load(url).asBitmap().into(iv_trial);
        }
    }

    private static final int WHAT_GET_SALE_IMAGE_REQUEST = 12;

    private void getSaleImageRequest(int position) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryImageUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("position", position);
        doHttpRequest(WHAT_GET_SALE_IMAGE_REQUEST, request, false, false);
    }

    /**
     * Same as the flash-sale image, but the image goes into the special-price section's iv_sale.
     */
    private void parseSaleImageResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        JSONObject object = JSON.parseObject(JSON.toJSONString(baseEntity.data));

        if (object != null) {
            String url = object.getString("image");
            Glide.with(WEApplication.getContext()).load(url).asBitmap().into(iv_sale);
        }
    }

    /**
     * 获取精选特价商品
     */
    private static final int WHAT_GET_GOODS_SALE_REQUEST = 13;

    private void getGoodsSaleRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGoodsSaleUrl(),
                RequestMethod.GET, BaseEntity.class);
        doHttpRequest(WHAT_GET_GOODS_SALE_REQUEST, request, false, false);
    }

    /**
     * An empty or missing array clears the list and hides the special-price section; otherwise the
     * list is refilled and its adapter notified.
     */
    private void parseGoodsSaleResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        JSONArray array = JSON.parseArray(JSON.toJSONString(baseEntity.data));

        mSaleList.clear();
        if (array != null && array.size() > 0) {
            ll_sale.setVisibility(View.VISIBLE);

            List<TosGoods> list = JSON.parseArray(JSON.toJSONString(array), TosGoods.class);
            mSaleList.addAll(list);
            mSaleAdapter.notifyDataSetChanged();
        } else {
            ll_sale.setVisibility(View.GONE);
        }

        Log.d("Logger", "parseGoodsSaleResult.mSaleList: " + mSaleList.size());
    }

    /**
     * 获取活动商品
     */
    private static final int WHAT_GET_GOODS_ACTIVITY_REQUEST = 14;

    private void getGoodsActivityRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGoodsSourceActivityUrl(),
                RequestMethod.GET, BaseEntity.class);
        doHttpRequest(WHAT_GET_GOODS_ACTIVITY_REQUEST, request, false, false);
    }

    /**
     * getIntValue gives 0 for a missing key, and 0 makes the click handlers skip the report. The
     * two image URLs fill the free-gift and newcomer images.
     */
    private void parseGoodsActivityResult(@NonNull BaseEntity baseEntity) {
        //接口返回的json数据转换为实体对象
        JSONObject object = JSON.parseObject(JSON.toJSONString(baseEntity.data));
        if (object != null) {
            mFreeId = object.getIntValue("freeGoodsId");
            mNewId = object.getIntValue("peoopleGiftNewId");

            Glide.with(WEApplication.getContext()).load(object.getString("freeGoods")).asBitmap().into(iv_activity_free);
            Glide.with(WEApplication.getContext()).load(object.getString("peoopleGiftNew")).asBitmap().into(iv_activity_new);
        }
    }

    /**
     * 上报活动点击
     */
    private static final int WHAT_POST_ACTION_LISTENER_REQUEST = 15;

    /**
     * POST with the activity label, a fixed "Click" action and table name, the activity id and the
     * user id. onSucceed has no branch for this what code, so its response is not read; failures
     * are logged in onFailed.
     */
    private void postActionListenerRequest(String label, int tableId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postActionListener(),
                RequestMethod.POST, BaseEntity.class);
        request.add("label", label);
        request.add("action", "Click");
        request.add("tableId", tableId);
        request.add("tableName", "tos_buy_limit");
        request.add("userId", TosUserInfo.getInstance().getId());
        doHttpRequest(WHAT_POST_ACTION_LISTENER_REQUEST, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, final BaseEntity baseEntity) {
        if (what == WHAT_GET_GOODS_BANNER_REQUEST) {
            // Status is compared as the string "200". Any other status leaves the section
            // unchanged and shows the server's message.
            if ("200".equals(baseEntity.status)) {
                parseGoodsBannerResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_GOODS_CLASSIFY_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseGoodsClassifyResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_GOODS_KILL_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseGoodsKillResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_MAJOR_TRIAL_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseMajorTrialResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_SCENE_RECOMMEND_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseSceneRecommendResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_MAJOR_BRAND_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseMajorBrandResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_MAJOR_GOODS_REQUEST) {
            // Both indicators are stopped before the status check, so refresh and load-more end
            // even on error. finishLoadMore waits 550ms, and the parse is posted with the same
            // 550ms delay, so the list changes after the load-more animation closes.
            srl_goods.finishRefresh();
            srl_goods.finishLoadMore(550);
            if ("200".equals(baseEntity.status)) {
                rl_root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parseMajorGoodsResult(baseEntity);
                    }
                }, 550);
            } else {
                // Rolls back the page that load more advanced, so the next pull asks for the same
                // page again; page 1 is never rolled below 1.
                if (mMajorIndex > 1) mMajorIndex--;
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_COOPERATION_SHARE_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseCooperationShareResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_CART_GOODS_NUMBER_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseCartGoodsNumberResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_KILL_IMAGE_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseKillImageResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_TRIAL_IMAGE_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseTrialImageResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_SALE_IMAGE_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseSaleImageResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_GOODS_SALE_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseGoodsSaleResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == WHAT_GET_GOODS_ACTIVITY_REQUEST) {
            if ("200".equals(baseEntity.status)) {
                parseGoodsActivityResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        // Transport failures are only logged, and the sections keep whatever they last showed.
        if (what == WHAT_GET_GOODS_BANNER_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_GOODS_CLASSIFY_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_GOODS_KILL_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_MAJOR_TRIAL_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_SCENE_RECOMMEND_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_MAJOR_BRAND_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_MAJOR_GOODS_REQUEST) {
            // The goods request also stops both indicators and undoes a load-more page increment,
            // mirroring the non-200 path in onSucceed.
            srl_goods.finishRefresh();
            srl_goods.finishLoadMore(550);
            if (mMajorIndex > 1) mMajorIndex--;
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_COOPERATION_SHARE_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_CART_GOODS_NUMBER_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_KILL_IMAGE_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_TRIAL_IMAGE_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_SALE_IMAGE_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_GOODS_SALE_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_GET_GOODS_ACTIVITY_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == WHAT_POST_ACTION_LISTENER_REQUEST) {
            Logger.e(response.getException(), "onFailed");
        }
    }
}
