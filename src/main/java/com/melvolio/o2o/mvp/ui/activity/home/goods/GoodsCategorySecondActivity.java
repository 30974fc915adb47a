/*
 * Shows one goods listing screen whose behaviour depends on the integer "TYPE" launch extra, and
 * lets the user narrow the list through drop-down popups for category, region, sort order, brand
 * and a new/used filter. Filter state lives in fields (type, typeId, regionCode, timeSort,
 * priceSort, hotSort, mBrandId). Each popup selection updates its own field and then calls the
 * presenter's searchGoods with the full set, so the filters combine. The presenter reports back
 * through the View callbacks: setAdapter supplies the list adapter, setPopWindow supplies category
 * data, and showMessage toggles the empty and offline layouts. Two direct HTTP requests load a
 * header banner and the brand list, and onSucceed tells them apart by their what codes 1 and 2.
 */
package com.melvolio.o2o.mvp.ui.activity.home.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.utils.BarUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.GoodsCategoryBrandAdapter;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.home.DaggerGoodsCategorySecondComponent;
import com.melvolio.o2o.di.module.home.GoodsCategorySecondModule;
import com.melvolio.o2o.event.SearchAddressChangeEvent;
import com.melvolio.o2o.mvp.contract.AppBarStateChangeListener;
import com.melvolio.o2o.mvp.contract.home.GoodsCategorySecondContract;
import com.melvolio.o2o.mvp.model.entity.GoodsCategoryBrandBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;
import com.melvolio.o2o.mvp.presenter.home.GoodsCategorySecondPresenter;
import com.melvolio.o2o.mvp.ui.activity.issue.IssueAboutGoodsOrderActivity;
import com.melvolio.o2o.mvp.ui.widget.GridSpacingItemDecoration;
import com.melvolio.o2o.mvp.ui.widget.PopWindow;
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

import org.simple.eventbus.EventBus;

/** 新品、二手、货源、维修派单、回收的二级页面 Activity */
public class GoodsCategorySecondActivity extends WEActivity<GoodsCategorySecondPresenter>
    implements GoodsCategorySecondContract.View, RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener, HttpListener {

  /**
   * Pull-to-refresh is wired to this activity in initRecycleView, and showLoading/hideLoading
   * drive its spinner.
   */
  @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.abl_title) AppBarLayout abl_title;
  @BindView(R.id.rl_empty) RelativeLayout rl_empty;
  @BindView(R.id.rl_network) RelativeLayout rl_network;
  @BindView(R.id.btn_back) ImageView iv_back;
  @BindView(R.id.tb_title) Toolbar tb_title;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_category) TextView tvCategory;
  @BindView(R.id.tv_area) TextView tvArea;
  @BindView(R.id.tv_smart_sort) TextView tvSmartSort;
  @BindView(R.id.tv_brand) TextView tv_brand;
  @BindView(R.id.tv_publish) TextView tv_publish;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.iv_changed_list) ImageView ivChangedList;
  @BindView(R.id.v_line) View v_line;
  @BindView(R.id.tv_filtrate) TextView tv_filtrate;
  @BindView(R.id.tv_refresh) TextView tv_refresh;
  @BindView(R.id.type_page_banner) ImageView typePageBanner;

  /**
   * One button per top-level category; button index i maps to selectCategory index i in
   * onCheckedChanged.
   */
  private RadioGroup radio_group;
  /**
   * Province buttons are added only when the region label is first clicked; button index i maps to
   * provinceList index i.
   */
  private RadioGroup radio_group_address;

  private RecyclerView popList;
  private RecyclerView popSelectCityList;
  private RecyclerView popSelectDistrictList;
  private RecyclerView recycler_sort;

  private GridSpacingItemDecoration mGridSpacingItemDecoration;
  private View selectCategoryView;
  private View selectAddressView;
  private View selectSort;
  private View filtrateSort;
  private View mBrandView;
  /**
   * Second column of the category popup, bound to popData; popDataId holds the matching id at the
   * same index.
   */
  private BaseQuickAdapter<String> popListAdapter;
  private BaseQuickAdapter<Object> selectCityAdapter;
  private BaseQuickAdapter<Object> selectDistrictAdapter;
  private BaseQuickAdapter<String> selectSortAdapter;
  /**
   * Adapter handed over by the presenter through setAdapter; it is null until that callback, and
   * the grid/list toggle calls notifyDataSetChanged on it.
   */
  private BaseQuickAdapter baseQuickAdapter;

  private GoodsCategoryBrandAdapter mBrandAdapter;
  private List<String> popData = new ArrayList<>();
  private List<Integer> popDataId = new ArrayList<>();
  /**
   * Last category list received in setPopWindow; button positions in radio_group index into it.
   */
  private List<SelectCategory> selectCategory = new ArrayList<>();
  /**
   * Region tree made of maps with "name", "code" and "children" keys; cityList and districtList
   * hold levels two and three and are refilled on each selection.
   */
  private List<Object> provinceList = new ArrayList<>();
  private List<Object> cityList = new ArrayList<>();
  private List<Object> districtList = new ArrayList<>();
  /**
   * Holds only the most recently opened popup; the item handlers dismiss through this field, so
   * openMenu must run before any of them fire.
   */
  private PopWindow popWindow;
  /**
   * type is the value sent to searchGoods and can be rewritten by the new/used filter; goodsType
   * keeps the launch value for the publish action and for restoring that filter.
   */
  private int typeId = 0, type;
  private String typeName = null;
  /**
   * The three sort fields are zeroed together by the sort popup, which then sets exactly one of
   * them; timeSort 1 is the startup default.
   */
  private int regionCode = 0, timeSort = 1, priceSort = 0, hotSort = 0, goodsType;
  private List<String> selectSortList = new ArrayList<>();
  private List<GoodsCategoryBrandBean> mBrandList = new ArrayList<>();
  private List<String> filtrateSortList = new ArrayList<>();
  /**
   * Passed as the last argument of getGoodsTypes; initData changes it to 3 when type is 4.
   */
  private int category = 1;
  private int mBrandId;//品牌的id

  private CallServer mCallServer;
  private Context mContext;
  /**
   * Created while the activity is constructed, so it is bound to the main looper and the loading
   * posts run on the UI thread.
   */
  private Handler handler = new Handler();

  @Override
  protected void setupActivityComponent(AppComponent appComponent) {
    // Builds the Dagger graph from the app component plus a module that holds this view; after
    // inject the presenter field is set, which initData relies on.
    DaggerGoodsCategorySecondComponent
        .builder()
        .appComponent(appComponent)
        .goodsCategorySecondModule(new GoodsCategorySecondModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected View initView() {
    return LayoutInflater.from(this).inflate(R.layout.activity_goods_category_second, null, false);
  }

  @Override
  protected void initData() {
    // The request queue must be in place before the banner and brand requests below, which go
    // through doHttpRequest.
    mCallServer = CallServer.getRequestInstance();
    mContext = this;

    // Reads the launch extras: "TYPE" seeds both type and goodsType, and a non-blank typeName
    // replaces the category label.
    if (getIntent() != null) {
      goodsType = type = getIntent().getIntExtra("TYPE", 0);
      typeId = getIntent().getIntExtra("typeId", 0);
      typeName = getIntent().getStringExtra("typeName");
      if (typeName != null && typeName.trim().length() > 0) {
        tvCategory.setText(typeName);
      }
    }

    // Publish button is visible only for types 1, 10 and 56; INVISIBLE keeps its space in the
    // toolbar.
    if (type == 1 || type == 10 || type ==56) {
      tv_publish.setVisibility(View.VISIBLE);
    } else {
      tv_publish.setVisibility(View.INVISIBLE);
    }

    // Chooses the title and starting layout per type. Only type 2 starts as a grid, shows the
    // brand label and hides the region and sort labels. Types 1, 10 and 56 also reveal the
    // new/used filter, and any other type keeps the default title and views. The grid flag passed
    // here must agree with initRecycleView, which also draws a grid only for type 2.
    if (type == 0) {
      tvTitle.setText("新品");
      mPresenter.updateGridState(false);
    } else if (type == 1 || type == 10) {
      tvTitle.setText("二手");
      mPresenter.updateGridState(false);
      v_line.setVisibility(View.VISIBLE);
      tv_filtrate.setVisibility(View.VISIBLE);
    } else if (type == 2) {
      tvTitle.setText("货源");
      mPresenter.updateGridState(true);
      tv_brand.setVisibility(View.VISIBLE);
      tvArea.setVisibility(View.GONE);
      tvSmartSort.setVisibility(View.INVISIBLE);
    } else if (type == 4) {
      category = 3;
      mPresenter.updateGridState(false);
      tvTitle.setText("维修派单");
    } else if (type == 56) {
      mPresenter.updateGridState(false);
      tvTitle.setText("回收");
      v_line.setVisibility(View.VISIBLE);
      tv_filtrate.setVisibility(View.VISIBLE);
    }

    initRecycleView();

    initNetworkLayout();
    initAppBarLayoutListener();
    // type banner
    getTypeBannerRequest(type);
    // 品牌数据
    getGoodsCategoryBrandRequest();

    // Province data is copied from DataCenter at startup; the region popup reads it only when the
    // popup is first opened.
    provinceList.addAll(DataCenter.getInstance().getDistrict());
    // Positions in this list are the indexes the sort click handler switches on, so the order must
    // stay in step with that switch.
    selectSortList.clear();
    selectSortList.add("时间最近");
    selectSortList.add("时间最远");
    selectSortList.add("价格最低");
    selectSortList.add("价格最高");
    selectSortList.add("热度最低");
    selectSortList.add("热度最高");

    // Positions 0 to 2 map to the type rewrite in the filter popup's click handler.
    filtrateSortList.clear();
    filtrateSortList.add("全部");
    filtrateSortList.add("新品");
    filtrateSortList.add("二手");

    // Category popup: the left column radio_group lists top-level categories and the right column
    // popList lists the children of the checked one.
    selectCategoryView = LayoutInflater.from(this).inflate(R.layout.popup_select_category, null);
    radio_group = (RadioGroup) selectCategoryView.findViewById(R.id.radio_group);
    radio_group.setOnCheckedChangeListener(this);
    //最右侧分类select
    popList = (RecyclerView) selectCategoryView.findViewById(R.id.recycler_second_select);
    popList.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

    popListAdapter = new BaseQuickAdapter<String>(R.layout.search_pop_list_item, popData) {
      @Override protected void convert(BaseViewHolder holder, String o) {
        TextView tv = holder.getView(R.id.tv_second);
        tv.setText(o);
      }
    };
    popListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
      @Override public void onItemClick(View view, int i) {
        // Picking a child takes typeId from the parallel id list and re-runs the search with every
        // other filter unchanged.
        typeId = popDataId.get(i);
        tvCategory.setText(popData.get(i));
        Log.i("Logger", "onItemClick.popData.get(i): " + popData.get(i));
        mPresenter.searchGoods(type, typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
        popWindow.dismiss();
      }
    });
    popList.setAdapter(popListAdapter);

    //选择地址view
    selectAddressView = LayoutInflater.from(this).inflate(R.layout.popup_select_address, null);
    radio_group_address = (RadioGroup) selectAddressView.findViewById(R.id.radio_group_address);
    popSelectCityList = (RecyclerView) selectAddressView.findViewById(R.id.recycler_second_select);
    popSelectDistrictList = (RecyclerView) selectAddressView.findViewById(R.id.recycler_third_select);

    radio_group_address.setOnCheckedChangeListener(this);

    popSelectCityList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    // Cities are the "children" list of the checked province, loaded in onCheckedChanged.
    selectCityAdapter = new BaseQuickAdapter<Object>(R.layout.search_pop_list_item, cityList) {
      @Override protected void convert(BaseViewHolder holder, Object object) {
        Map<String, Object> areaMap = (Map<String, Object>) object;
        TextView tv = (TextView) holder.getView(R.id.tv_second);
        tv.setText((CharSequence) areaMap.get("name"));
      }
    };
    selectCityAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
      @Override public void onItemClick(View view, int i) {
        // Choosing a city fills the district column with the city map itself first, followed by
        // its children, so the whole city can be picked as a region.
        Map<String, Object> areaMap = (Map<String, Object>) cityList.get(i);
        districtList.clear();
        districtList.add(areaMap);
        districtList.addAll((List<?>) areaMap.get("children"));
        selectDistrictAdapter.notifyDataSetChanged();
      }
    });
    popSelectCityList.setAdapter(selectCityAdapter);

    popSelectDistrictList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    selectDistrictAdapter = new BaseQuickAdapter<Object>(R.layout.search_pop_list_item, districtList) {
      @Override protected void convert(BaseViewHolder holder, Object object) {
        final Map<String, Object> areaMap = (Map<String, Object>) object;
        TextView tv_second = (TextView) holder.getView(R.id.tv_second);
        // Row 0 is the city entry added above, shown with a prefix before its name; other rows
        // show the district name as is.
        if (holder.getPosition() == 0) {
          String name = areaMap.get("name").toString();
          tv_second.setText("全"+name);
        } else {
          tv_second.setText((CharSequence) areaMap.get("name"));
        }
        // The listener is set inside convert and captures the map for that row. The click casts
        // "code" to int, so the map must hold it as an Integer.
        tv_second.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            regionCode = (int) areaMap.get("code");
            tvArea.setText((CharSequence) areaMap.get("name"));
            // The region change is broadcast on EventBus with the new code before the search runs.
            EventBus.getDefault().post(new SearchAddressChangeEvent(true, true, null, regionCode));
            mPresenter.searchGoods(type, typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
            popWindow.dismiss();
          }
        });
      }
    };
    popSelectDistrictList.setAdapter(selectDistrictAdapter);
    selectSort = LayoutInflater.from(this).inflate(R.layout.popup_select_sort, null);
    recycler_sort = (RecyclerView) selectSort.findViewById(R.id.recycler_sort);
    recycler_sort.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    selectSortAdapter = new BaseQuickAdapter<String>(R.layout.search_pop_list_item_center, selectSortList) {
      @Override protected void convert(BaseViewHolder holder, String o) {
        TextView tv = (TextView) holder.getView(R.id.tv_second);
        tv.setText(o);
      }
    };
    selectSortAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
      @Override public void onItemClick(View view, int i) {
        // Example: index 3 leaves timeSort 0, priceSort 1, hotSort 0; index 0 restores the startup
        // default timeSort 1.
        timeSort = 0;
        priceSort = 0;
        hotSort = 0;
        switch (i) {
          case 0:
            timeSort = 1;
            break;
          case 1:
            timeSort = 2;
            break;
          case 2:
            priceSort = 2;
            break;
          case 3:
            priceSort = 1;
            break;
          case 4:
            hotSort = 2;
            break;
          case 5:
            hotSort = 1;
            break;
        }
        tvSmartSort.setText(selectSortList.get(i));
        mPresenter.searchGoods(type, typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
        popWindow.dismiss();
      }
    });
    recycler_sort.setAdapter(selectSortAdapter);
    //品牌筛选
    mBrandView = LayoutInflater.from(this).inflate(R.layout.popup_select_sort, null);
    recycler_sort = (RecyclerView) mBrandView.findViewById(R.id.recycler_sort);
    recycler_sort.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    mBrandAdapter = new GoodsCategoryBrandAdapter(R.layout.search_pop_list_item_center, mBrandList);
    mBrandAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
      @Override public void onItemClick(View view, int i) {
        Log.i("Logger", "mBrandAdapter.onItemClick: " + mBrandList.get(i).getId() + mBrandList.get(i).getName());
        // The brand id stays in mBrandId and is sent with every later search until resetSearchRule
        // clears it.
        mBrandId = mBrandList.get(i).getId();
        tv_brand.setText(mBrandList.get(i).getName());
        mPresenter.searchGoods(type, typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
        popWindow.dismiss();
      }
    });
    recycler_sort.setAdapter(mBrandAdapter);

    filtrateSort = LayoutInflater.from(this).inflate(R.layout.popup_select_sort, null);
    recycler_sort = (RecyclerView) filtrateSort.findViewById(R.id.recycler_sort);
    recycler_sort.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    // selectSortAdapter is reassigned here, but the sort popup keeps its own adapter because that
    // adapter is already attached to its RecyclerView.
    selectSortAdapter = new BaseQuickAdapter<String>(R.layout.search_pop_list_item_center, filtrateSortList) {
      @Override protected void convert(BaseViewHolder holder, String o) {
        TextView tv = (TextView) holder.getView(R.id.tv_second);
        tv.setText(o);
      }
    };
    selectSortAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
      @Override public void onItemClick(View view, int i) {
        // Rewrites type from the launch value: index 0 restores goodsType; index 1 gives 5 when
        // goodsType is 56, otherwise 0; index 2 gives 6 when goodsType is 56, otherwise 1.
        // Example: launched with 10, index 2 sets type to 1.
        switch (i){
          case 0:
            type = goodsType;
            break;
          case 1:
            type = goodsType ==56?5:0;
            break;
          case 2:
            type = goodsType ==56?6:1;
            break;
        }
        tv_filtrate.setText(filtrateSortList.get(i));
        mPresenter.searchGoods(type, typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
        popWindow.dismiss();
      }
    });
    recycler_sort.setAdapter(selectSortAdapter);

    // First search, using the defaults plus any typeId taken from the intent.
    mPresenter.searchGoods(type, typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
  }

  private void initNetworkLayout() {
    // Pushes the offline layout down by the status bar height plus 50dp, so the toolbar stays
    // visible above it.
    CoordinatorLayout.LayoutParams lp =
        (CoordinatorLayout.LayoutParams) rl_network.getLayoutParams();
    lp.setMargins(0, BarUtils.getStatusBarHeight(mContext) + SizeUtils.dp2px(50), 0, 0);
    rl_network.setLayoutParams(lp);
    // Setting any listener, even null, makes the view clickable, so taps on the overlay are
    // consumed instead of reaching the list beneath.
    rl_network.setOnClickListener(null);
  }

  private void initAppBarLayoutListener() {
    // Only the fully expanded and fully collapsed states restyle the title, back icon and publish
    // button; other states keep the last style.
    abl_title.addOnOffsetChangedListener(new AppBarStateChangeListener() {
      @Override
      public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state == State.EXPANDED) {
          tvTitle.setTextColor(getResources().getColor(R.color.color_00000000));
          iv_back.setImageResource(R.mipmap.icon_back);
          tv_publish.setTextColor(getResources().getColor(R.color.color_common_white));
          TosUtils.setCompoundDrawableLeft(mContext, tv_publish, R.mipmap.goods_icon_publish);
        } else if (state == State.COLLAPSED) {
          tvTitle.setTextColor(getResources().getColor(R.color.color_common_black));
          iv_back.setImageResource(R.mipmap.icon_return);
          tv_publish.setTextColor(getResources().getColor(R.color.color_common_blue));
          TosUtils.setCompoundDrawableLeft(mContext, tv_publish, R.mipmap.goods_icon_publish_selected);
        }
      }
    });
  }

  @OnClick({
      R.id.tv_category, R.id.tv_area, R.id.tv_smart_sort, R.id.iv_changed_list, R.id.tv_filtrate,
      R.id.btn_back, R.id.tv_publish, R.id.tv_brand, R.id.tv_refresh })
  public void onViewClicked(View view) {
    // Each filter label is highlighted with an up arrow before its popup opens; the dismiss
    // listener in openMenu restores all of them.
    switch (view.getId()) {
      case R.id.tv_category:
        tvCategory.setTextColor(getResources().getColor(R.color.action_color));
        TosUtils.setCompoundDrawableRight(this, tvCategory, R.mipmap.icon_search_up_blue);
        // Category data is requested again on every open, using the user id, token and category;
        // the popup opens at once and is filled when setPopWindow arrives.
        mPresenter.getGoodsTypes(TosUserInfo.getInstance().getId(), 0, TosUserInfo.getInstance().getToken(), category);
        openMenu(view, selectCategoryView);
        break;
      case R.id.tv_area:
        tvArea.setTextColor(getResources().getColor(R.color.action_color));
        TosUtils.setCompoundDrawableRight(this, tvArea, R.mipmap.icon_search_up_blue);
        // 省份按钮只添加一次
        if (radio_group_address.getChildCount() <= 0) {
          // Each inflate appends one button, so getChildAt(i) is the one just added. Checking the
          // first button fires onCheckedChanged, which loads that province's cities.
          int size = provinceList.size();
          for (int i = 0; i < size; i++) {
            getLayoutInflater().inflate(R.layout.item_radio_button, radio_group_address);
            RadioButton rb = (RadioButton) radio_group_address.getChildAt(i);
            String name = (String) ((Map<String, Object>) provinceList.get(i)).get("name");
            rb.setText(name);
            if (i == 0) {
              rb.setChecked(true);
            }
          }
        }
        openMenu(view, selectAddressView);
        break;
      case R.id.tv_smart_sort:
        tvSmartSort.setTextColor(getResources().getColor(R.color.action_color));
        TosUtils.setCompoundDrawableRight(this, tvSmartSort, R.mipmap.icon_search_up_blue);
        openMenu(view, selectSort);
        break;
      case R.id.iv_changed_list:
        // A grid state of true means the list is currently a grid, so this branch switches to a
        // single-column list and drops the spacing decoration. The other branch creates the
        // decoration once and adds it with a two-column grid.
        if (mPresenter.getGridState()) { // 列表
          ivChangedList.setImageResource(R.mipmap.icon_list_selected);
          recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
          if (mGridSpacingItemDecoration != null) {
            recyclerView.removeItemDecoration(mGridSpacingItemDecoration);
            mGridSpacingItemDecoration = null;
          }
        } else { // 网格
          ivChangedList.setImageResource(R.mipmap.icon_grid_selected);
          if (mGridSpacingItemDecoration == null) {
            mGridSpacingItemDecoration =
                new GridSpacingItemDecoration(2,
                    getResources().getDimensionPixelOffset(R.dimen.item_grid_space2), true, false);
          }
          recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
          recyclerView.addItemDecoration(mGridSpacingItemDecoration);
        }
        // The presenter's flag is flipped after the layout change, and then every item is rebound;
        // baseQuickAdapter must already have been set by setAdapter.
        mPresenter.updateGridState(!mPresenter.getGridState());

        baseQuickAdapter.notifyDataSetChanged();
        break;
      case R.id.tv_filtrate:
        tv_filtrate.setTextColor(getResources().getColor(R.color.action_color));
        TosUtils.setCompoundDrawableRight(this, tv_filtrate, R.mipmap.goods_icon_filtrate_selected);
        openMenu(view, filtrateSort);
        break;
      case R.id.btn_back:
        finish();
        break;
      case R.id.tv_publish:
        // Publishing requires login, and it passes the launch type goodsType rather than the
        // filtered type.
        if (Navigation.checkLogin(mContext)) {
          Navigation.goIssuePage(mContext, IssueAboutGoodsOrderActivity.class, goodsType);
        }
        break;
      case R.id.tv_brand:
        tv_brand.setTextColor(getResources().getColor(R.color.action_color));
        TosUtils.setCompoundDrawableRight(this, tv_brand, R.mipmap.icon_search_up_blue);
        openMenu(view, mBrandView);
        break;
      case R.id.tv_refresh:
        // Manual retry shows the spinner and runs the same search as pull-to-refresh.
        swipeRefresh.setRefreshing(true);
        onRefresh();
        break;
    }
  }
  @Override public void showLoading() {
    // Posting through the handler puts the change on the UI thread, whichever thread calls this.
    handler.post(new Runnable() {
      @Override public void run() {
        swipeRefresh.setRefreshing(true);
      }
    });
  }

  @Override public void hideLoading() {
    handler.post(new Runnable() {
      @Override public void run() {
        swipeRefresh.setRefreshing(false);
      }
    });
  }

  @Override public void showMessage(String message) {
    // The message strings act as commands: "VISIBLE"/"INVISIBLE" toggle the empty layout and
    // "ON"/"OFF" hide or show the offline layout; any other string changes nothing.
    if ("VISIBLE".equals(message)) {
      rl_empty.setVisibility(View.VISIBLE);
    } else if ("INVISIBLE".equals(message)) {
      rl_empty.setVisibility(View.INVISIBLE);
    }

    if ("ON".equals(message)) {
      rl_network.setVisibility(View.INVISIBLE);
    } else if ("OFF".equals(message)) {
      rl_network.setVisibility(View.VISIBLE);
      abl_title.setExpanded(false);
    }
  }

  @Override public void launchActivity(Intent intent) {

  }

  @Override public void killMyself() {

  }

  private void openMenu(View anchor, View selectCategoryView) {
    // A new popup is built on every call around whichever content view is passed in; despite its
    // name, the parameter is not limited to the category view.
    popWindow = new PopWindow(this, selectCategoryView);
    // On any dismiss, all five filter labels return to the plain colour and their default icons,
    // whichever popup was open.
    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        tvSmartSort.setTextColor(getResources().getColor(R.color.font_141414));
        tv_brand.setTextColor(getResources().getColor(R.color.font_141414));
        tv_filtrate.setTextColor(getResources().getColor(R.color.font_141414));
        tvCategory.setTextColor(getResources().getColor(R.color.font_141414));
        tvArea.setTextColor(getResources().getColor(R.color.font_141414));
        TosUtils.setCompoundDrawableRight(GoodsCategorySecondActivity.this, tvCategory,
            R.mipmap.icon_drop_down_gray);
        TosUtils.setCompoundDrawableRight(GoodsCategorySecondActivity.this, tvArea,
            R.mipmap.icon_drop_down_gray);
        TosUtils.setCompoundDrawableRight(GoodsCategorySecondActivity.this, tvSmartSort,
            R.mipmap.icon_drop_down_gray);
        TosUtils.setCompoundDrawableRight(GoodsCategorySecondActivity.this, tv_brand,
            R.mipmap.icon_drop_down_gray);
        TosUtils.setCompoundDrawableRight(GoodsCategorySecondActivity.this, tv_filtrate,
            R.mipmap.goods_icon_filtrate);
      }
    });
    popWindow.showAsDropDown(anchor);
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Both popups share this listener, and the group id tells them apart.
    switch (group.getId()) {
      case R.id.radio_group_address:
        // Finds the index of the checked button; that index picks the province map whose children
        // become the city list, and the district list is emptied.
        for (int i = 0; i < group.getChildCount(); i++) {
          if (group.getChildAt(i).getId() == checkedId) {
            Map<String, Object> provinceMap = (Map<String, Object>) provinceList.get(i);
            cityList.clear();
            districtList.clear();
            cityList.addAll((List<?>) provinceMap.get("children"));
            selectCityAdapter.notifyDataSetChanged();
            selectDistrictAdapter.notifyDataSetChanged();
          }
        }
        break;
      case R.id.radio_group:
        // The second column is cleared first, so a checkedId of -1 matches no child and leaves it
        // empty.
        popData.clear();
        popDataId.clear();
        for (int i = 0; i < group.getChildCount(); i++) {
          if (group.getChildAt(i).getId() == checkedId) {
            // A category with children fills the second column. One without children searches at
            // once with typeId 0, puts its own name on the label and closes the popup.
            List<SelectCategory> childTypes = selectCategory.get(i).getChildTypes();
            if (childTypes != null) {
              int size = childTypes.size();
              for (int j = 0; j < size; j++) {
                popData.add(childTypes.get(j).getName());
                popDataId.add(childTypes.get(j).getId());
              }
              popListAdapter.notifyDataSetChanged();
            } else {
              typeId = 0;
              mPresenter.searchGoods(type, typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
              tvCategory.setText(selectCategory.get(i).getName());
              popWindow.dismiss();
              // clearCheck fires this listener again with -1; no child matches, so that second
              // call only clears popData.
              radio_group.clearCheck();
            }
          }
        }
        break;
    }
  }

  @Override
  public void setAdapter(BaseQuickAdapter adapter) {
    // Stored for the grid/list toggle; the layout is reset from type before the adapter is
    // attached.
    baseQuickAdapter = adapter;
    initRecycleView();
    recyclerView.setAdapter(adapter);
  }

  private void initRecycleView() {
    // Runs from initData and from every setAdapter call, so the layout follows type each time: a
    // two-column grid for type 2, a list otherwise.
    swipeRefresh.setOnRefreshListener(this);
    if (type != 2) {
      // 列表
      ivChangedList.setImageResource(R.mipmap.icon_list_selected);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      if (mGridSpacingItemDecoration != null) {
        recyclerView.removeItemDecoration(mGridSpacingItemDecoration);
        mGridSpacingItemDecoration = null;
      }
    } else {
      // 网格
      ivChangedList.setImageResource(R.mipmap.icon_grid_selected);
      // The decoration is created once and reused; list mode removes it and clears the field, so
      // the next grid setup creates a new one.
      if (mGridSpacingItemDecoration == null) {
        mGridSpacingItemDecoration =
            new GridSpacingItemDecoration(2,
                getResources().getDimensionPixelOffset(R.dimen.item_grid_space2), true, false);
      }
      recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
      recyclerView.addItemDecoration(mGridSpacingItemDecoration);
    }
  }

  @Override
  public void setPopWindow(List<SelectCategory> selectCategoryList) {
    // The backing list is replaced on every call, but buttons are inflated only while radio_group
    // is empty, so later calls keep the first set of labels.
    int size = selectCategoryList.size();
    selectCategory.clear();
    selectCategory.addAll(selectCategoryList);
    if (radio_group.getChildCount() <= 0) {
      for (int i = 0; i < size; i++) {
        getLayoutInflater().inflate(R.layout.item_radio_button, radio_group);
        RadioButton rb = (RadioButton) radio_group.getChildAt(i);
        rb.setText(selectCategoryList.get(i).getName());
        Log.i("Logger", "setPopWindow.selectCategoryList.get(i).getName(): " + selectCategoryList.get(i).getName());
      }
    }
    popListAdapter.notifyDataSetChanged();
  }

  @Override
  public void resetSearchRule() {
    // Restores the search filters to their startup defaults; regionCode and type are left as they
    // are.
    typeId = 0;
    timeSort = 1;
    mBrandId = 0;
    priceSort = 0;
    hotSort = 0;
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh re-runs the search with the current filters unchanged.
    mPresenter.searchGoods(type, typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
  }

  private void getTypeBannerRequest(int type) {
    // The banner request is keyed by the type parameter, and its result arrives in onSucceed with
    // what 1.
    BaseRequest<BaseEntity> request =
        new BaseRequest<>(TosUrls.getInstance().getTypeBannerUrl(), RequestMethod.GET,
            BaseEntity.class);
    request.add("type", type);
    doHttpRequest(1, request, false, false);
  }

  private void getGoodsCategoryBrandRequest() {
    // The brand list request has no parameters, and its result arrives in onSucceed with what 2.
    BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGoodsCategoryBrandUrl(),
        RequestMethod.GET, BaseEntity.class);
    doHttpRequest(2, request, false, false);
  }

  @Override public void onSucceed(int what, Response response, BaseEntity baseEntity) {
    switch (what) {
      case 1:
        // A response whose status is not "200" leaves the banner as it is.
        if ("200".equals(baseEntity.status)) {
          if (baseEntity.data != null) {
            typePageBanner.setVisibility(View.VISIBLE);
            // data is used as the image URL; the timestamp query makes every load a distinct URL,
            // so an earlier cached image is not reused.
            Glide.with(mContext).load(baseEntity.data.toString() + "?" + System.currentTimeMillis()).asBitmap()
                .animate(R.anim.anim_common_dialog_fade_in).into(typePageBanner);
          } else {
            // With no banner, the toolbar gets a white background and the collapsed styling, since
            // no expand transition will change it.
            typePageBanner.setVisibility(View.GONE);
            tb_title.setBackgroundColor(getResources().getColor(R.color.color_common_white));
            tvTitle.setTextColor(getResources().getColor(R.color.color_common_black));
            iv_back.setImageResource(R.mipmap.icon_return);
            tv_publish.setTextColor(getResources().getColor(R.color.color_common_blue));
            TosUtils.setCompoundDrawableLeft(mContext, tv_publish, R.mipmap.goods_icon_publish_selected);
          }
        }
        break;
      case 2:
        if ("200".equals(baseEntity.status)) {
          // The raw response is re-serialized to JSON and its "data" array is read; each element
          // is converted to a brand bean and appended to mBrandList.
          JSONArray dataArray = JSON.parseObject(JSON.toJSONString(response.get())).getJSONArray("data");
          for (int i = 0; i < dataArray.size(); i++) {
            mBrandList.add(JSON.parseObject(JSON.toJSONString(dataArray.get(i)), GoodsCategoryBrandBean.class));
          }
          mBrandAdapter.notifyDataSetChanged();
        }
        break;
    }
  }

  @Override public void onFailed(int what, Response response) {
    // Both requests only log the failure and leave the view unchanged.
    switch (what) {
      case 1:
        Logger.e(response.getException(), "onFailed");
        break;
      case 2:
        Logger.e(response.getException(), "onFailed");
        break;
    }
  }

  public void doHttpRequest(int what, Request request, boolean canCancel, boolean isLoading) {
    // When offline, the user gets a toast and the request is never queued, so neither onSucceed
    // nor onFailed runs for it.
    if (!NetworkUtils.isConnected()) {
      ToastUtils.showShortToast("网络未连接，请检查网络");
    } else {
      // This activity is the listener, and the what code comes back in the callbacks to route the
      // result.
      mCallServer.addRequest(mContext, what, request, this, canCancel, isLoading, false);
    }
  }

  @Override protected void initStatusBar() {
    super.initStatusBar();
    // Overrides the tint colour after the base status bar setup has run.
    tintManager.setTintColor(0x33000000);
  }
}
