/*
 * Shows one brand's header (background, icon, name, goods types, details) from a MajorBrandBean
 * passed in the intent, then a two-column paged grid of that brand's goods loaded over HTTP.
 * onRefresh resets the page to 1 and requests it, while the adapter's load-more callback advances
 * mIndex and requests the next page. Both go through getBrandGoodsRequest with request id 1, whose
 * results arrive in onSucceed, onFailed or onNetWorkListener. mIndex, mSortType and mList are
 * shared by all these callbacks, and the failure paths roll mIndex back. The sort tabs change
 * mSortType and restart from page 1.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.BarUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.MajorAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.contract.AppBarStateChangeListener;
import com.melvolio.o2o.mvp.model.entity.MajorBrandBean;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.ui.fragment.MajorFragment;
import com.melvolio.o2o.mvp.ui.widget.GridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class BrandGoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private Context mContext;
    /**
     * True means the next tap on the price tab picks mSortType 2 with the up icon; false means it
     * picks 1 with the down icon. Choosing the all tab sets it back to true.
     */
    private boolean isPriceSort = true;//价格排序方向的切换标记
    private MajorAdapter mAdapter;
    private List<TosGoods> mList;
    private MajorBrandBean mBrandBean;
    /**
     * Single sentinel whose getItemType returns -1; the span lookup compares entries to it by
     * reference to stretch it across both columns, and item clicks on type -1 are ignored.
     */
    private TosGoods mFooterView;//自定义的底部

    /**
     * Sent as orderType: 0 for the all tab, 1 or 2 from the price tab; starts at 0.
     */
    private int mSortType;
    /**
     * Number of the last requested page, counting from 1; parseBrandGoodsResult expects mIndex *
     * 10 items in total when a page is full.
     */
    private int mIndex = 1;

    RelativeLayout rl_empty;
    RelativeLayout rl_avatar;
    SwipeRefreshLayout srl_brand;
    ImageView iv_avatar;
    ImageView iv_picture;
    ImageView iv_back;
    RecyclerView rv_brand;
    AppBarLayout abl_title;
    Toolbar tb_title;
    TextView tv_name;
    TextView tv_type;
    TextView tv_description;
    TextView tv_title;
    TextView tv_all;
    TextView tv_price;
    RelativeLayout rl_network;
    TextView tv_refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_goods);

        // initView must run first because initData reads mContext; initData builds mAdapter before
        // initListener attaches listeners to it.
        initView();
        initData();
        initListener();

        // setRefreshing alone does not call the refresh listener, so onRefresh is called directly
        // to load page 1 under the spinner.
        srl_brand.setRefreshing(true);
        onRefresh();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_price.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);

        srl_brand.setOnRefreshListener(this);

        // EXPANDED gives the white back icon with the title hidden, COLLAPSED gives the black icon
        // with the title shown; any other state leaves both as they were.
        abl_title.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    // 展开
                    iv_back.setImageResource(R.mipmap.icon_back_white);
                    tv_title.setVisibility(View.INVISIBLE);

                } else if (state == State.COLLAPSED) {
                    // 折叠
                    iv_back.setImageResource(R.mipmap.icon_back_black);
                    tv_title.setVisibility(View.VISIBLE);

                }
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mAdapter.onItemClick: " + i);
                // The footer sentinel reports type -1 and has no goods page to open.
                if (mList.get(i).getItemType() == -1) {
                    return;
                } else {
                    int id = mList.get(i).getId();
                    Navigation.goGoodsDetailPage(getActivity(), id);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Without a brand there is no id to request, so mIndex is left unchanged.
                if (mBrandBean == null) {
                    return;
                }
                // Incremented before the request; the failure callbacks decrement it again if this
                // page does not arrive.
                mIndex++;
                getBrandGoodsRequest(mBrandBean.getId(), mSortType, mIndex);
            }
        });
    }

    private void initData() {
        if (this.getIntent() != null) {
            // mBrandBean stays null if the extra is absent, and then the header stays unfilled and
            // no request is ever sent.
            mBrandBean = (MajorBrandBean) this.getIntent().getSerializableExtra("MajorBrandBean");
        }
        if (mBrandBean != null) {
            tv_title.setText(mBrandBean.getName());

            Glide.with(mContext).load(mBrandBean.getBackGround()).asBitmap().into(iv_picture);
            Glide.with(mContext).load(mBrandBean.getIcon()).asBitmap().into(iv_avatar);

            tv_name.setText(mBrandBean.getName());

            if (mBrandBean.getGoodsTypeList() == null || mBrandBean.getGoodsTypeList().size() == 0) {
                tv_type.setText("");
            } else {
                // Each type name gets a trailing space, e.g. two types A and B give "A B ".
                StringBuilder typeString = new StringBuilder();
                for (int i = 0; i < mBrandBean.getGoodsTypeList().size(); i++) {
                    typeString.append(mBrandBean.getGoodsTypeList().get(i).getName());
                    typeString.append(" ");
                }
                tv_type.setText(typeString.toString());
            }

            // Whitespace-only details count as empty and hide the view.
            if (mBrandBean.getDetails() == null || mBrandBean.getDetails().trim().length() == 0) {
                tv_description.setVisibility(View.GONE);
            } else {
                tv_description.setText(mBrandBean.getDetails());
                tv_description.setVisibility(View.VISIBLE);
            }
        }

        // 初始化底部Item
        mFooterView = new TosGoods() {
            @Override
            public int getItemType() {
                return -1;
            }
        };

        //初始化界面
        mList = new ArrayList<>();

        mAdapter = new MajorAdapter(R.layout.item_major_subclass, mList);
        rv_brand.setAdapter(mAdapter);
        // Spacing for the two-column grid with a 15 dp gap.
        rv_brand.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(15), true, false));

        // Turns on the adapter's load-more callback with a page size of 10, the same 10 used in
        // the mIndex * 10 check in parseBrandGoodsResult.
        mAdapter.openLoadMore(10, true);

        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // Header rows, positions past the data (such as the load-more row) and the footer sentinel
        // span both columns; goods take one. Example with one header and 5 items: position 0 is
        // the header, 1 to 5 are goods, and 6 exceeds 5 + 1 - 1 = 5, so it spans 2.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < mAdapter.getHeaderViewsCount()) {
                    return manager.getSpanCount();
                } else if (mList.size() + mAdapter.getHeaderViewsCount() - 1 < position) {
                    return manager.getSpanCount();
                } else if (mList.get(position - mAdapter.getHeaderViewsCount()) == mFooterView) {
                    return manager.getSpanCount();
                }
                return 1;
            }
        });
        rv_brand.setLayoutManager(manager);
    }

    private void initNetworkLayout() {
        CoordinatorLayout.LayoutParams networkLp = (CoordinatorLayout.LayoutParams) rl_network.getLayoutParams();
        // Places the no-network layout below the status bar height plus 45 dp.
        networkLp.setMargins(0, BarUtils.getStatusBarHeight(mContext) + SizeUtils.dp2px(45), 0, 0);
        rl_network.setLayoutParams(networkLp);
        // setOnClickListener marks the view clickable even with a null listener, so taps on the
        // overlay are consumed instead of reaching views beneath it.
        rl_network.setOnClickListener(null);
    }

    private void initTitleLayout() {
        CollapsingToolbarLayout.LayoutParams tb_titleLP = (CollapsingToolbarLayout.LayoutParams) tb_title.getLayoutParams();
        // The toolbar is pushed down by the status bar height because the status bar is made
        // translucent and content draws beneath it.
        tb_titleLP.setMargins(0, BarUtils.getStatusBarHeight(mContext), 0, 0);
        tb_title.setLayoutParams(tb_titleLP);
    }

    private void initStatusBarLayout() {
        //设置透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        SystemBarTintManager tintManager = new SystemBarTintManager(this);

        tintManager.setStatusBarTintEnabled(true);
        // The tint is applied to both the status bar and the navigation bar.
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setTintColor(getResources().getColor(R.color.color_00000000));
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);

        initStatusBarLayout();
        initTitleLayout();
        initNetworkLayout();
    }

    private void getBrandGoodsRequest(int id, int orderType, int pageNum) {
        // GET with brandId, orderType and pageIndex; request id 1 is the value onSucceed, onFailed
        // and onNetWorkListener filter on.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getBrandGoodsUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("brandId", id);
        request.add("orderType", orderType);
        request.add("pageIndex", pageNum);
        doHttpRequest(1, request, false, false);
    }

    private void parseBrandGoodsResult(BaseEntity entity) {
        // Round-trips entity.data through a JSON string so fastjson can bind it to MajorTosGoods,
        // whatever type data was parsed as.
        List<MajorFragment.MajorTosGoods> list = JSON.parseArray(JSON.toJSONString(entity.data), MajorFragment.MajorTosGoods.class);

        // Page 1 replaces the list; later pages append to it.
        if (mIndex == 1) {
            mList.clear();
        }

        mList.addAll(list);

        // A total below mIndex * 10 means the last page came back short, so load-more is turned
        // off. Example: page 2 with 6 new items gives 16 < 20, so the footer is added (16 > 4) and
        // paging stops; page 1 with 3 items stops paging without a footer.
        if (mList.size() < mIndex * 10) {
            // 没有更多数据时，添加底部Item

            if (mList.size() > 4) {
                // 只有超过4个才需要添加底部提示
                mList.add(mFooterView);
            }

            mAdapter.notifyDataChangedAfterLoadMore(false);
        } else {
            mAdapter.notifyDataChangedAfterLoadMore(true);
        }

        // Emptiness is checked after the footer step; the footer is only added above 4 items, so
        // an empty result keeps the list empty.
        if (mList.size() == 0) {
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            rl_empty.setVisibility(View.INVISIBLE);
        }

        Log.d("Logger", "parseGoodsBrandResult.mList: " + mList.size());
        Log.d("Logger", "parseGoodsBrandResult.mIndex: " + mIndex);

        if (srl_brand.isRefreshing()) {
            srl_brand.setRefreshing(false);
        }
    }

    private void resetTextView() {
        tv_all.setTypeface(Typeface.DEFAULT);
        tv_price.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onRefresh() {
        // Always restarts from page 1, even when there is no brand to request.
        mIndex = 1;
        if (mBrandBean != null) {
            getBrandGoodsRequest(mBrandBean.getId(), mSortType, mIndex);
        }

        // Header images and name are hidden while offline; the request above is sent whether or
        // not a network is connected.
        if (NetworkUtils.isConnected()) {
            iv_picture.setVisibility(View.VISIBLE);
            rl_avatar.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
        } else {
            iv_picture.setVisibility(View.INVISIBLE);
            rl_avatar.setVisibility(View.INVISIBLE);
            tv_name.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                resetTextView();
                tv_all.setTypeface(Typeface.DEFAULT_BOLD);

                // The all tab uses sort 0 and puts the price tab back to its neutral icon, so the
                // next price tap starts at sort 2.
                mSortType = 0;
                isPriceSort = true;
                // 恢复价格的图标
                TosUtils.setCompoundDrawableRight(mContext, tv_price, R.mipmap.brand_icon_default);

                srl_brand.setRefreshing(true);
                onRefresh();
                break;
            case R.id.tv_price:
                resetTextView();
                tv_price.setTypeface(Typeface.DEFAULT_BOLD);

                // Alternates between sort 2 (up icon) and sort 1 (down icon) on each tap; the
                // first tap after loading or after the all tab gives 2.
                if (isPriceSort) {
                    mSortType = 2;
                    isPriceSort = false;
                    TosUtils.setCompoundDrawableRight(mContext, tv_price, R.mipmap.brand_icon_up);
                } else {
                    mSortType = 1;
                    isPriceSort = true;
                    TosUtils.setCompoundDrawableRight(mContext, tv_price, R.mipmap.brand_icon_down);
                }

                srl_brand.setRefreshing(true);
                onRefresh();
                break;
            case R.id.tv_refresh:
                srl_brand.setRefreshing(true);
                onRefresh();
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        if (what == 1) {
            rl_network.setVisibility(View.INVISIBLE);
            // Status is compared as the string "200"; any other status stops the spinner, undoes a
            // load-more page and shows the server message.
            if ("200".equals(baseEntity.status)) {
                parseBrandGoodsResult(baseEntity);
            } else {
                srl_brand.setRefreshing(false);
                // Only pages after the first are rolled back: the load-more increment is undone
                // and load-more is turned off, so paging resumes only after a refresh.
                if (mIndex > 1) {
                    mIndex--;
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            // The no-network overlay is hidden here too, and the exception is logged.
            srl_brand.setRefreshing(false);
            rl_network.setVisibility(View.INVISIBLE);
            if (mIndex > 1) {
                mIndex--;
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
            Logger.e(response.getException(), "onFailed");
        }
    }

    @Override
    public boolean onNetWorkListener(int what) {
        if (what == 1) {
            rl_network.setVisibility(View.VISIBLE);
            if (mIndex > 1) {
                mIndex--;
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
            abl_title.setExpanded(false);
        }
        return false;
    }
}
