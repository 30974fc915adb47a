/*
 * Shows goods search results under a filter bar with category, area, smart sort, filtrate and
 * brand menus, plus a list/grid toggle. initData builds every popup content view once, and a bar
 * click shows one of them in a fresh PopWindow anchored under that item. Picking an entry updates
 * the shared filter fields typeId, regionCode, timeSort, priceSort, hotSort and mBrandId, then
 * calls the presenter's searchGoods with all of them, so each search carries every active filter.
 * The presenter hands back the result adapter through setAdapter and the category tree through
 * setPopWindow. The brand list comes from a separate HTTP request answered in onSucceed.
 */
package com.melvolio.o2o.mvp.ui.fragment.home.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.GoodsCategoryBrandAdapter;
import com.melvolio.o2o.app.Variables;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.di.component.home.DaggerSearchAboutGoodsComponent;
import com.melvolio.o2o.di.module.home.SearchAboutGoodsModule;
import com.melvolio.o2o.event.SearchAddressChangeEvent;
import com.melvolio.o2o.event.SearchGoodsDataChangeEvent;
import com.melvolio.o2o.event.SearchGoodsTypeEvent;
import com.melvolio.o2o.mvp.contract.home.SearchAboutGoodsContract;
import com.melvolio.o2o.mvp.model.entity.GoodsCategoryBrandBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;
import com.melvolio.o2o.mvp.presenter.home.SearchAboutGoodsPresenter;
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
import org.simple.eventbus.Subscriber;

/**
 * 搜索结果页面的商品页面
 */

public class SearchAboutGoodsFragment extends WEFragment<SearchAboutGoodsPresenter> implements SearchAboutGoodsContract.View, RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener, HttpListener {

    /**
     * ButterKnife binds these views, and they are null until the view is bound, which is why
     * setUserVisibleHint checks tv_filtrate for null.
     */
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_smart_sort)
    TextView tvSmartSort;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_changed_list)
    ImageView ivChangedList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_filtrate)
    TextView tv_filtrate;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    /**
     * Set in initData. It is used to inflate the brand popup, as the drawable context for tv_brand
     * and for queuing HTTP requests.
     */
    private Context mContext;
    //分类弹窗
    private View selectCategoryView;
    //地区弹窗
    private View selectAddressView;
    //智能排序弹窗
    private View selectSort;
    //筛选弹窗
    private View filtrateSort;
    /**
     * Content view for the brand popup, opened only from tv_brand, which changeData shows only
     * when type is 2.
     */
    private View mBrandView;
    //用于缓存二级类型数据
    private List<String> popData = new ArrayList<>();
    /**
     * Parallel to popData: the same index gives a second-level category's name and its id. Both
     * lists are filled together in onCheckedChanged and read with the same click position.
     */
    private List<Integer> popDataID = new ArrayList<>();
    //二级类型列表
    private RecyclerView popList;
    //二级类型适配器
    private BaseQuickAdapter<String> popListAdapter;
    //二级类型的所有数据
    private List<SelectCategory> selectCategory = new ArrayList<>();
    //选择分类弹窗视图定义
    private RadioGroup radio_group;
    //选择地区省份列表
    private RadioGroup radio_group_address;
    //选择地区二级列表城市
    private RecyclerView popSelectCityList;
    /**
     * Items are Map entries from the district data. This adapter reads "name", and the city click
     * reads "children".
     */
    private BaseQuickAdapter<Object> selectCityAdapter;
    //选择地区三级列表城市
    private RecyclerView popSelectDistrictList;
    /**
     * Position 0 holds the chosen city itself and the rest are its children, so the first row
     * stands for the whole city.
     */
    private BaseQuickAdapter<Object> selectDistrictAdapter;
    //选择排序弹窗的列表
    private RecyclerView recycler_sort;
    //选择排序列表的适配器
    private BaseQuickAdapter<String> selectSortAdapter;
    //省市三级数据
    private List<Object> provinceList = new ArrayList<>();
    /**
     * Refilled from the checked province's "children" whenever the province radio selection
     * changes.
     */
    private List<Object> cityList = new ArrayList<>();
    private List<Object> districtList = new ArrayList<>();
    /**
     * Zero means no category filter. It is set on the no-children path in onCheckedChanged and by
     * resetSearchRule.
     */
    private int typeId = 0;
    /**
     * Holds the last tapped area's "code". resetSearchRule does not clear it, so the area filter
     * survives a reset.
     */
    private int regionCode = 0;
    /**
     * After any smart sort pick, exactly one of the three sort fields is non-zero. The start value
     * timeSort = 1 matches what the first sort option sets.
     */
    private int timeSort = 1;
    private int priceSort = 0;
    private int hotSort = 0;
    //弹窗实例
    private PopWindow popWindow;
    //宫格
    private GridSpacingItemDecoration mGridSpacingItemDecoration;
    //适配器
    private BaseQuickAdapter mAdapter;
    //区分商品列表和二手物品列表的数据  为2时返回的是二手物品列表
    private int type;
    //智能排序列表名称
    private List<String> selectSortList = new ArrayList<>();
    /**
     * Backed by mBrandList, which onSucceed appends to once the brand request returns.
     */
    private GoodsCategoryBrandAdapter mBrandAdapter;
    private List<GoodsCategoryBrandBean> mBrandList = new ArrayList<>();
    private CallServer mCallServer;
    /**
     * Stays 0 until a brand is picked, and resetSearchRule sets it back to 0. It is passed to
     * every searchGoods call.
     */
    private int mBrandId;
    //筛选的名称
    private List<String> filtrateSortList = new ArrayList<>();

    /**
     * Builds the Dagger component with a module wrapping this fragment as the contract view, then
     * injects the presenter used as mPresenter.
     */
    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerSearchAboutGoodsComponent
                .builder()
                .appComponent(appComponent)
                .searchAboutGoodsModule(new SearchAboutGoodsModule(this))
                .build()
                .inject(this);
    }

    /**
     * Inflates with a null parent, so the supplied inflater and container are not used and the
     * layout's root params are not resolved against a container.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.frag_search_about_goods, null, false);
    }

    /**
     * Event handler that switches the bar between modes. Type 2 shows brand, removes area and
     * makes sort INVISIBLE so it keeps its space. Filtrate shows only when the global mGoodsType
     * is 10 or 56.
     */
    @Subscriber
    private void changeData(SearchGoodsDataChangeEvent event) {
        type = event.type;
        Log.i("Search", "SearchAboutGoodsFragment.changeData.type: " + type);
        Log.i("Logger", "SearchAboutGoodsFragment.changeData.type: " + type);
        if (type == 2) {
            tv_brand.setVisibility(View.VISIBLE);
            tvArea.setVisibility(View.GONE);
            tvSmartSort.setVisibility(View.INVISIBLE);
        } else {
            tv_brand.setVisibility(View.GONE);
            tvArea.setVisibility(View.VISIBLE);
            tvSmartSort.setVisibility(View.VISIBLE);
        }
        if (Variables.getInstance().mGoodsType == 10 || Variables.getInstance().mGoodsType == 56) {
            tv_filtrate.setVisibility(View.VISIBLE);
        } else {
            tv_filtrate.setVisibility(View.GONE);
        }
    }

    /**
     * Re-checks filtrate visibility on each page visibility change, because mGoodsType is global
     * and can change while this fragment is off-screen. The null check covers calls that arrive
     * before views are bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (tv_filtrate != null) {
            if (Variables.getInstance().mGoodsType == 10 || Variables.getInstance().mGoodsType == 56) {
                tv_filtrate.setVisibility(View.VISIBLE);
            } else {
                tv_filtrate.setVisibility(View.GONE);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        // Every popup view and adapter below is created once here. Later clicks only reuse them
        // and refresh their data lists.
        mCallServer = CallServer.getRequestInstance();
        mContext = this.getContext();
        // Starts in list mode, which matches the LinearLayoutManager that initRecycleView
        // installs.
        mPresenter.updateGridState(false);
        // The province list is copied once. The radio buttons for it are built lazily on the first
        // area click.
        provinceList.addAll(DataCenter.getInstance().getDistrict());
        selectSortList.clear();
        selectSortList.add("时间最近");
        selectSortList.add("时间最远");
        selectSortList.add("价格最低");
        selectSortList.add("价格最高");
        selectSortList.add("热度最低");
        selectSortList.add("热度最高");
        filtrateSortList.clear();
        filtrateSortList.add("全部");
        filtrateSortList.add("新品");
        filtrateSortList.add("二手");
        //注意pop_view的加载位置，在popWindow前
        selectCategoryView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_select_category, null);
        radio_group = selectCategoryView.findViewById(R.id.radio_group);
        radio_group.setOnCheckedChangeListener(this);
        //二级类型列表初始化
        popList = selectCategoryView.findViewById(R.id.recycler_second_select);
        // Uses the bound recyclerView's context, so this must run after view binding.
        popList.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        popListAdapter = new BaseQuickAdapter<String>(R.layout.search_pop_list_item, popData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                TextView tv_second = baseViewHolder.getView(R.id.tv_second);
                tv_second.setText(s);
            }
        };
        popListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The click position indexes both parallel lists. For example, tapping row 2 sets
                // typeId to popDataID.get(2) and the label to popData.get(2).
                typeId = popDataID.get(i);
                tvCategory.setText(popData.get(i));
                Log.i("Logger", "onItemClick.popData.get(i): " + popData.get(i));
                mPresenter.searchGoods(TosUserInfo.getInstance().getId(), typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
                // popWindow is the instance created by the last openMenu, which is the one showing
                // this list.
                popWindow.dismiss();
            }
        });
        popList.setAdapter(popListAdapter);
        //地区弹窗视图初始化
        selectAddressView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_select_address, null);
        radio_group_address = selectAddressView.findViewById(R.id.radio_group_address);
        popSelectCityList = selectAddressView.findViewById(R.id.recycler_second_select);
        popSelectDistrictList = selectAddressView.findViewById(R.id.recycler_third_select);
        radio_group_address.setOnCheckedChangeListener(this);
        //二级列表城市初始化
        popSelectCityList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        selectCityAdapter = new BaseQuickAdapter<Object>(R.layout.search_pop_list_item, cityList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object object) {
                Map<String, Object> areaMap = (Map<String, Object>) object;
                TextView tv_second = baseViewHolder.getView(R.id.tv_second);
                tv_second.setText((CharSequence) areaMap.get("name"));
            }
        };
        selectCityAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Rebuilds districtList with the city map first and then its children. For
                // example, a city with 3 children gives 4 rows, and row 0 selects the whole city.
                Map<String, Object> areaMap = (Map<String, Object>) cityList.get(i);
                districtList.clear();
                districtList.add(areaMap);
                districtList.addAll((List<?>) areaMap.get("children"));
                selectDistrictAdapter.notifyDataSetChanged();
            }
        });
        popSelectCityList.setAdapter(selectCityAdapter);
        //三级城区初始化
        popSelectDistrictList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        selectDistrictAdapter = new BaseQuickAdapter<Object>(R.layout.search_pop_list_item, districtList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object object) {
                Map<String, Object> areaMap = (Map<String, Object>) object;
                TextView tv_second = baseViewHolder.getView(R.id.tv_second);
                // Row 0 is the city itself, so its label gets the "全" prefix while the other rows
                // show their own names.
                if (baseViewHolder.getPosition() == 0) {
                    String name = areaMap.get("name").toString();
                    tv_second.setText("全" + name);
                } else {
                    tv_second.setText((CharSequence) areaMap.get("name"));
                }
                // The listener is reattached on every bind and captures this row's map. "code"
                // must hold an Integer for the cast to succeed.
                tv_second.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        regionCode = (Integer) areaMap.get("code");
                        tvArea.setText((CharSequence) areaMap.get("name"));
                        // Announces the new regionCode on the event bus before running the search
                        // with it.
                        EventBus.getDefault().post(new SearchAddressChangeEvent(true, true, null, regionCode));
                        mPresenter.searchGoods(TosUserInfo.getInstance().getId(), typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
                        popWindow.dismiss();
                    }
                });
            }
        };
        popSelectDistrictList.setAdapter(selectDistrictAdapter);
        //智能排序视图初始化
        selectSort = LayoutInflater.from(getActivity()).inflate(R.layout.popup_select_sort, null);
        recycler_sort = selectSort.findViewById(R.id.recycler_sort);
        recycler_sort.setLayoutManager(new LinearLayoutManager(getContext()));
        selectSortAdapter = new BaseQuickAdapter<String>(R.layout.search_pop_list_item_center, selectSortList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                TextView tv_second = baseViewHolder.getView(R.id.tv_second);
                tv_second.setText(s);
            }
        };
        selectSortAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Clears all three fields, then sets one by position: 0 gives timeSort 1, 1 gives
                // timeSort 2, 2 gives priceSort 2, 3 gives priceSort 1, 4 gives hotSort 2, and 5
                // gives hotSort 1.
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
                // The label comes from selectSortList at the same index that chose the sort
                // fields.
                tvSmartSort.setText(selectSortList.get(i));
                mPresenter.searchGoods(TosUserInfo.getInstance().getId(), typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
                popWindow.dismiss();
            }
        });
        recycler_sort.setAdapter(selectSortAdapter);
        //品牌视图初始化
        mBrandView = LayoutInflater.from(mContext).inflate(R.layout.popup_select_sort, null);
        // Reuses the recycler_sort field. After initData it points to the filtrate popup's list,
        // and each popup's RecyclerView keeps the adapter it was given.
        recycler_sort = mBrandView.findViewById(R.id.recycler_sort);
        recycler_sort.setLayoutManager(new LinearLayoutManager(mContext));
        mBrandAdapter = new GoodsCategoryBrandAdapter(R.layout.search_pop_list_item_center, mBrandList);
        mBrandAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mBrandAdapter.onItemClick: " + mBrandList.get(i).getId() + mBrandList.get(i).getName());
                mBrandId = mBrandList.get(i).getId();
                tv_brand.setText(mBrandList.get(i).getName());
                mPresenter.searchGoods(TosUserInfo.getInstance().getId(), typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
                popWindow.dismiss();
            }
        });
        recycler_sort.setAdapter(mBrandAdapter);
        //筛选排序
        filtrateSort = LayoutInflater.from(getContext()).inflate(R.layout.popup_select_sort, null);
        recycler_sort = filtrateSort.findViewById(R.id.recycler_sort);
        recycler_sort.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reassigns selectSortAdapter to the filtrate adapter. The smart sort list keeps its own
        // adapter because that adapter was already set on its RecyclerView.
        selectSortAdapter = new BaseQuickAdapter<String>(R.layout.search_pop_list_item_center, filtrateSortList) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                TextView tv = holder.getView(R.id.tv_second);
                tv.setText(s);
            }
        };
        selectSortAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Filtrate does not call searchGoods here; it only posts SearchGoodsTypeEvent.
                // With mGoodsType 10, rows 0, 1 and 2 post 10, 0 and 1. With 56 they post 56, 5
                // and 6. Any other mGoodsType posts nothing, but the label still changes.
                switch (i) {
                    case 0:
                        if (Variables.getInstance().mGoodsType == 10) {
                            EventBus.getDefault().post(new SearchGoodsTypeEvent(true, true, null, 10));
                        } else if (Variables.getInstance().mGoodsType == 56) {
                            EventBus.getDefault().post(new SearchGoodsTypeEvent(true, true, null, 56));
                        }
                        break;
                    case 1:
                        if (Variables.getInstance().mGoodsType == 10) {
                            EventBus.getDefault().post(new SearchGoodsTypeEvent(true, true, null, 0));
                        } else if (Variables.getInstance().mGoodsType == 56) {
                            EventBus.getDefault().post(new SearchGoodsTypeEvent(true, true, null, 5));
                        }
                        break;
                    case 2:
                        if (Variables.getInstance().mGoodsType == 10) {
                            EventBus.getDefault().post(new SearchGoodsTypeEvent(true, true, null, 1));
                        } else if (Variables.getInstance().mGoodsType == 56) {
                            EventBus.getDefault().post(new SearchGoodsTypeEvent(true, true, null, 6));
                        }
                        break;

                }
                tv_filtrate.setText(filtrateSortList.get(i));
                popWindow.dismiss();
            }
        });
        recycler_sort.setAdapter(selectSortAdapter);
        // Runs last, after mBrandAdapter exists, because onSucceed notifies that adapter.
        getGoodsCategoryBrandRequest();
    }

    /**
     * Each menu item is highlighted with the action color and an up icon, then opened. The dismiss
     * listener in openMenu restores them.
     */
    @OnClick({R.id.tv_category, R.id.tv_area, R.id.tv_smart_sort, R.id.iv_changed_list, R.id.tv_filtrate, R.id.tv_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_category:
                tvCategory.setTextColor(getResources().getColor(R.color.action_color));
                TosUtils.setCompoundDrawableRight(getContext(), tvCategory, R.mipmap.icon_search_up_blue);
                // Requests the top-level categories every time the menu opens. The popup shows at
                // once, and the radio buttons appear when the presenter calls setPopWindow.
                mPresenter.getGoodsTypes(TosUserInfo.getInstance().getId(), 0);
                openMenu(view, selectCategoryView);
                break;
            case R.id.tv_area:
                tvArea.setTextColor(getResources().getColor(R.color.action_color));
                TosUtils.setCompoundDrawableRight(getContext(), tvArea, R.mipmap.icon_search_up_blue);
                int size = provinceList.size();
                //省份按钮只添加一次
                if (radio_group_address.getChildCount() <= 0) {
                    for (int i = 0; i < size; i++) {
                        getLayoutInflater(getArguments()).inflate(R.layout.item_radio_button, radio_group_address);
                        RadioButton rb = (RadioButton) radio_group_address.getChildAt(i);
                        String name = (String) ((Map) provinceList.get(i)).get("name");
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
                TosUtils.setCompoundDrawableRight(getContext(), tvSmartSort, R.mipmap.icon_search_up_blue);
                openMenu(view, selectSort);
                break;
            case R.id.iv_changed_list:
                // When the list is in grid mode, it switches to a linear layout and drops the
                // spacing decoration. Otherwise it installs a 2-column grid with a decoration
                // created as needed. The stored state is then flipped and the adapter rebinds its
                // items.
                if (mPresenter.getGridState()) {
                    ivChangedList.setImageResource(R.mipmap.icon_list_selected);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    if (mGridSpacingItemDecoration != null) {
                        recyclerView.removeItemDecoration(mGridSpacingItemDecoration);
                        mGridSpacingItemDecoration = null;
                    }
                } else {
                    ivChangedList.setImageResource(R.mipmap.icon_grid_selected);
                    if (mGridSpacingItemDecoration == null) {
                        mGridSpacingItemDecoration = new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.item_grid_space2), true, false);
                    }
                    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
                    recyclerView.addItemDecoration(mGridSpacingItemDecoration);
                }
                mPresenter.updateGridState(!mPresenter.getGridState());
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_filtrate:
                tv_filtrate.setTextColor(getResources().getColor(R.color.action_color));
                TosUtils.setCompoundDrawableRight(getContext(), tv_filtrate, R.mipmap.goods_icon_filtrate_selected);
                openMenu(view, filtrateSort);
                break;
            case R.id.tv_brand:
                tv_brand.setTextColor(getResources().getColor(R.color.action_color));
                TosUtils.setCompoundDrawableRight(mContext, tv_brand, R.mipmap.icon_search_up_blue);
                openMenu(view, mBrandView);
                break;
        }
    }

    /**
     * Each call creates a new PopWindow and replaces the field that item clicks dismiss. On
     * dismiss, all five bar items get back their default color and drop-down icon, whichever menu
     * was open.
     */
    private void openMenu(View anchor, View selectCategoryView) {
        popWindow = new PopWindow(mActivity, selectCategoryView);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSmartSort.setTextColor(getResources().getColor(R.color.font_141414));
                tv_brand.setTextColor(getResources().getColor(R.color.font_141414));
                tv_filtrate.setTextColor(getResources().getColor(R.color.font_141414));
                tvCategory.setTextColor(getResources().getColor(R.color.font_141414));
                tvArea.setTextColor(getResources().getColor(R.color.font_141414));
                TosUtils.setCompoundDrawableRight(getContext(), tvCategory, R.mipmap.icon_drop_down_gray);
                TosUtils.setCompoundDrawableRight(getContext(), tvArea, R.mipmap.icon_drop_down_gray);
                TosUtils.setCompoundDrawableRight(getContext(), tvSmartSort, R.mipmap.icon_drop_down_gray);
                TosUtils.setCompoundDrawableRight(mContext, tv_brand, R.mipmap.icon_drop_down_gray);
                TosUtils.setCompoundDrawableRight(getActivity(), tv_filtrate, R.mipmap.goods_icon_filtrate);
            }
        });
        popWindow.showAsDropDown(anchor);
    }

    /**
     * Called by the presenter. It sets the refresh listener and a linear layout before attaching
     * the adapter.
     */
    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        initRecycleView();
        recyclerView.setAdapter(adapter);
    }

    private void initRecycleView() {
        swipeRefresh.setOnRefreshListener(this);
        UiUtils.configRecycleView(recyclerView, new LinearLayoutManager(getActivity()));
    }

    @Override
    public void setPopWindow(List<SelectCategory> selectCategoryList) {
        // The category radio buttons are rebuilt only when the count changes. Otherwise the
        // existing buttons are kept as they are.
        int size = selectCategoryList.size();
        if (selectCategory.size() != size) {
            radio_group.removeAllViews();
        }
        // selectCategory is replaced before any button is checked, so onCheckedChanged reads the
        // new tree.
        selectCategory.clear();
        selectCategory.addAll(selectCategoryList);
        if (radio_group.getChildCount() <= 0) {
            for (int i = 0; i < size; i++) {
                getLayoutInflater(getArguments()).inflate(R.layout.item_radio_button, radio_group);
                RadioButton rb = (RadioButton) radio_group.getChildAt(i);
                rb.setText(selectCategoryList.get(i).getName());
                Log.i("Logger", "setPopWindow.selectCategoryList.get(i).getName(): " + selectCategoryList.get(i).getName());
                // Checks the second button, which fills the second-level list through
                // onCheckedChanged. With fewer than two categories, nothing is checked.
                if (i == 1) {
                    rb.setChecked(true);
                }
            }
        }
        popListAdapter.notifyDataSetChanged();
    }

    /**
     * Clears category, brand and sort back to their start values. regionCode is left as it is.
     */
    @Override
    public void resetSearchRule() {
        typeId = 0;
        timeSort = 1;
        mBrandId = 0;
        priceSort = 0;
        hotSort = 0;
    }

    /**
     * Pull-to-refresh repeats the search with every current filter value.
     */
    @Override
    public void onRefresh() {
        mPresenter.searchGoods(TosUserInfo.getInstance().getId(), typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
    }

    /**
     * A Handler made with no arguments posts to the looper of the thread that builds the fragment.
     * That lets showLoading and hideLoading be called from other threads.
     */
    private Handler handler = new Handler();

    @Override
    public void showLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Shared by both radio groups. The checked id i is matched against each child to find the
     * index j into provinceList or selectCategory.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (radioGroup.getId()) {
            case R.id.radio_group_address:
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    if (radioGroup.getChildAt(j).getId() == i) {
                        Map<String, Object> provinceMap = (Map<String, Object>) provinceList.get(j);
                        cityList.clear();
                        districtList.clear();
                        // A new province clears the district column too, so no district from the
                        // previous province stays listed.
                        cityList.addAll((List<?>) provinceMap.get("children"));

                        selectCityAdapter.notifyDataSetChanged();
                        selectDistrictAdapter.notifyDataSetChanged();

                    }
                }
                break;
            case R.id.radio_group:
                // Cleared before matching so the children of a new selection replace the old ones.
                // A clearCheck callback with id -1 matches no child and only empties the list.
                popData.clear();
                popDataID.clear();
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    if (radioGroup.getChildAt(j).getId() == i) {
                        //此处集合必须重新赋值,避免子集类型叠加
                        List<SelectCategory> childTypes = selectCategory.get(j).getChildTypes();
                        if (childTypes != null) {
                            int size = childTypes.size();
                            for (int k = 0; k < size; k++) {
                                //点击后更新列表数据
                                popData.add(childTypes.get(k).getName());
                                popDataID.add(childTypes.get(k).getId());
                            }
                            popListAdapter.notifyDataSetChanged();
                        } else {
                            // A category without children is itself the selection. It searches
                            // with typeId 0, closes the popup, shows the category name, and clears
                            // the check so it can be tapped again.
                            typeId = 0;
                            mPresenter.searchGoods(TosUserInfo.getInstance().getId(), typeId, regionCode, timeSort, priceSort, hotSort, mBrandId, true);
                            popWindow.dismiss();
                            tvCategory.setText(selectCategory.get(j).getName());
                            radio_group.clearCheck();
                        }
                    }
                }
                break;
        }
    }

    /**
     * The brand request uses what = 1, which onSucceed and onFailed test. It is neither cancelable
     * nor shown with a loading indicator.
     */
    private void getGoodsCategoryBrandRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGoodsCategoryBrandUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1 && "200".equals(baseEntity.status)) {
            JSONObject object = JSON.parseObject(JSON.toJSONString(response.get()));
            JSONArray dataArray = object.getJSONArray("data");
            for (int i = 0; i < dataArray.size(); i++) {
                mBrandList.add(JSON.parseObject(JSON.toJSONString(dataArray.get(i)), GoodsCategoryBrandBean.class));
            }
            mBrandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // On failure the request's exception is only logged, and the brand list stays as it was.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        }
    }

    /**
     * When there is no network, it shows a toast and drops the request. Otherwise it queues the
     * request with this fragment as the listener, so results arrive in onSucceed or onFailed.
     */
    public void doHttpRequest(int what, Request request, boolean canCancel, boolean isLoading) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast("网络未连接，请检查网络");
        } else {
            mCallServer.addRequest(mContext, what, request, this, canCancel, isLoading, false);
        }
    }
}
