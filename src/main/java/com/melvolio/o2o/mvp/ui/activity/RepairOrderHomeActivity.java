/*
 * Shows a pull-to-refresh screen of repair orders that a service user can grab. A header holds
 * category pages, ranking pages and an announcement, and below it come sections of local open
 * orders, nationwide open orders and local history in a two-column grid. loadData fires four GET
 * requests whose results arrive in onSucceed keyed by request code; each success clears its flag
 * in requestStateMap and calls updateView, which rebuilds the header pagers and the flat itemdata
 * list only once no flag is still true. The multi-type adapter picks a layout and binding from
 * each entry's item type, and the grid's span lookup makes every row full width except history
 * cards. Grabbing an order chains a check request (13) and a claim request (14) through
 * mAcceptRepairOrderVo, and sharing a nationwide order builds a query string for a share window.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ArtAdapter;
import com.melvolio.o2o.adapter.ArtAutoScrollViewAdapter;
import com.melvolio.o2o.adapter.ItemViewListener;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TimeUtil;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.AcceptRepairOrderVo;
import com.melvolio.o2o.mvp.model.entity.TosGoodsType;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.popwindow.SharePopWindow;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.mvp.ui.widget.IconPageIndicator;
import com.melvolio.o2o.mvp.ui.widget.NestedGridView;
import com.melvolio.o2o.mvp.ui.widget.autoScrollViewPager.AutoScrollViewPager;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RepairOrderHomeActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    /**
     * Flat list backing mAdapter, rebuilt by updateView as label, rows, label, rows; the header
     * and footer views are not in it, so adapter position p maps to itemdata index p - 1.
     */
    private List<MultiItemEntity> itemdata;
    private TosMultiItemQuickAdapter mAdapter;
    private String cityName;
    /**
     * Per-section results kept from onSucceed, so updateView can rebuild itemdata whichever
     * response arrives last.
     */
    private List<AcceptCityRepairOrderVo> cityList;
    private List<AcceptCountryRepairOrderVo> nationalList;
    private List<AcceptRepairOrderVo> historyOrderList;
    /**
     * Section header entries; the same instances are reinserted on every rebuild.
     */
    private RepairOrderHomeLabelModel cityOrderLabel;
    private RepairOrderHomeLabelModel nationalOrderLabel;
    private RepairOrderHomeLabelModel historyOrderLabel;
    private View footerView;
    private View headView;
    /**
     * Category pages of up to ten types each, filled by the response to request code 4 and shown
     * by the category banner.
     */
    private List<List<TosGoodsType>> topTypeList;
    /**
     * One entry per non-empty week, month or year ranking, in that order.
     */
    private List<RankingVo> mRankingList;
    /**
     * Pending flag per list request, keyed by its request code as a string ("1" history, "2"
     * ranking, "3" open orders, "4" categories); set true when sent and false on success.
     */
    private Map<String, Boolean> requestStateMap = new HashMap<>();
    /**
     * Announcement text from the ranking response; a null or blank value hides the tips row.
     */
    private String tipMsg;
    private SwipeRefreshLayout swipeRefresh;
    private TextView tips_msg;
    /**
     * Replaced by a new adapter each time updateView rebuilds the header.
     */
    private ArtAutoScrollViewAdapter rankingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 布局延伸到状态栏下方，状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_order_home);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        // The init order matters: initView creates headView and swipeRefresh, initData creates
        // itemdata and cityName, and initAdapter needs both; loadData then starts the requests
        // that fill them.
        initView();
        initData();
        initAdapter();
        loadData();
    }

    /**
     * Shows the spinner and fires all four list requests at once; responses may return in any
     * order, and updateView hides the spinner once the last one has succeeded. Swipe-to-refresh
     * calls this again, which sets every flag back to true.
     */
    private void loadData() {
        swipeRefresh.setRefreshing(true);
        getQueryTypeLevel2();
        getQueryTop3Server();
        getQueryDistrictRepairOrder();
        getQueryHistoryAcceptRepairOrder();
    }

    /**
     * Confirmation dialog for grabbing, created on first use and reused for later rows.
     */
    private TosPopupDialog mTosPopupDialog;

    private void initView() {
        initTitleBar();
        mRecyclerView = getViewById(R.id.recycler_view);
        swipeRefresh = getViewById(R.id.swipe_refresh);
        // Header and footer are inflated without a parent and handed to the adapter in
        // initAdapter.
        headView = getLayoutInflater().inflate(R.layout.repair_order_home_headview, null);
        footerView = getLayoutInflater().inflate(R.layout.item_layout_footer, null);
        tips_msg = (TextView) headView.findViewById(R.id.tips_msg);
        // A TextView set to marquee ellipsizing only scrolls while it is selected.
        tips_msg.setSelected(true);
        btn_upload = (TextView) headView.findViewById(R.id.btn_upload);
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.goUploadRepairOrder(RepairOrderHomeActivity.this);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private TextView btn_upload;

    /**
     * Builds the title bar with a back arrow that closes this screen.
     */
    private void initTitleBar() {
        View.OnClickListener onLeftImageListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepairOrderHomeActivity.this.finish();


            }
        };

        CommonTitleLayout mCommonTitleLayout = new CommonTitleLayout(this);
        mCommonTitleLayout.setLeftImage(R.mipmap.icon_top_back)
                .setLeftImageListener(onLeftImageListener).setTitleText("我要抢单");
    }

    /**
     * Builds the header's two pagers from topTypeList and mRankingList; it is called from
     * updateView after every complete load, so each refresh gets fresh adapters over the current
     * lists.
     */
    private void initBannerAdapter() {
        AutoScrollViewPager mAutoScrollViewPager = (AutoScrollViewPager) headView.findViewById(R.id.banner_pager);
        IconPageIndicator bannerIndicator = (IconPageIndicator) headView.findViewById(R.id.banner_indicator);
        ArtAutoScrollViewAdapter<List<TosGoodsType>> adapter = new ArtAutoScrollViewAdapter<List<TosGoodsType>>(this, topTypeList, R.layout.repair_order_repair_type_banner) {
            @Override
            public void onBannerClick(List<TosGoodsType> item, int position) {

            }

            // Each category page is a grid of that page's types, and each cell loads its icon and
            // opens the order list for that type's name and id.
            @Override
            public void convert(View view, List<TosGoodsType> item, int position) {
                NestedGridView gridView = (NestedGridView) view.findViewById(R.id.grid_view);
                ArtAdapter mArtAdapter = new ArtAdapter(RepairOrderHomeActivity.this, item, new ItemViewListener() {
                    @Override
                    public View getView(int id, View itemView, ViewGroup vg, Object data) {
                        final TosGoodsType type = (TosGoodsType) data;
                        // Reuses the recycled cell when the grid passes one, inflating only on
                        // first use.
                        if (itemView == null) {
                            itemView = getLayoutInflater().inflate(R.layout.item_repair_top_type, null);
                        }
                        ImageView type_icon = (ImageView) itemView.findViewById(R.id.type_icon);
                        Glide.with(RepairOrderHomeActivity.this).load(type.getShowImage()).asBitmap().error(R.mipmap.common_bg_default).into(type_icon);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Navigation.goRepairOrderList(getActivity(), type.getName(), type.getId());
                            }
                        });
                        return itemView;
                    }
                });
                gridView.setAdapter(mArtAdapter);

            }
        };
        adapter.setIconResId(R.drawable.selector_indicator_style_2);
        mAutoScrollViewPager.setAdapter(adapter);
        bannerIndicator.setViewPager(mAutoScrollViewPager, 0);


        final AutoScrollViewPager mRankingAutoScrollViewPager = (AutoScrollViewPager) headView.findViewById(R.id.banner_pager_ranking);
        IconPageIndicator rankingIndicator = (IconPageIndicator) headView.findViewById(R.id.banner_indicator_ranking);
        // Ranking pages show the title plus avatars of the page's first three users; a tap opens
        // the full ranking list for the page's period type (1 week, 2 month, 3 year as assigned in
        // onSucceed).
        rankingAdapter = new ArtAutoScrollViewAdapter<RankingVo>(this, mRankingList, R.layout.repair_order_ranking_banner) {
            @Override
            public void onBannerClick(RankingVo item, int position) {
                Navigation.goServerRankingList(RepairOrderHomeActivity.this,item.type);
            }

            @Override
            public void convert(View view, RankingVo item, int position) {
                TextView tv = (TextView) view.findViewById(R.id.title);
                ImageView iv_head_img = (ImageView) view.findViewById(R.id.iv_head_img);
                ImageView iv_head_img2 = (ImageView) view.findViewById(R.id.iv_head_img2);
                ImageView iv_head_img3 = (ImageView) view.findViewById(R.id.iv_head_img3);
                tv.setText(item.title);
                // A ranking page shows up to three avatars; a period may have fewer ranked users.
                ImageView[] heads = {iv_head_img, iv_head_img2, iv_head_img3};
                for (int i = 0; i < heads.length && i < item.list.size(); i++) {
                    Glide.with(RepairOrderHomeActivity.this).load(item.list.get(i).getAvator()).asBitmap().error(R.mipmap.common_bg_default).into(heads[i]);
                }
                // A page bound again with fewer ranked users clears the spare avatars.
                for (int i = item.list.size(); i < heads.length; i++) {
                    // Example: a page with two users loads heads[0] and heads[1], then clears
                    // heads[2].
                    Glide.clear(heads[i]);
                }
            }
        };
        rankingAdapter.setIconResId(R.drawable.selector_indicator_style_2);
        mRankingAutoScrollViewPager.setAdapter(rankingAdapter);
        rankingIndicator.setViewPager(mRankingAutoScrollViewPager, 0);
        // Ranking pages advance on their own every 4000 ms.
        mRankingAutoScrollViewPager.startAutoScroll(4000);

        // Touches on the list are also forwarded to the ranking pager; returning false leaves the
        // event unconsumed, so the list still scrolls.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRankingAutoScrollViewPager.customDispatchTouchEvent(event);
                return false;
            }
        });

    }

    /**
     * Creates the empty lists and the section labels before any request runs.
     */
    private void initData() {
        itemdata = new ArrayList<>();
        topTypeList = new ArrayList<>();
        mRankingList = new ArrayList<>();
        cityList = new ArrayList<>();
        nationalList = new ArrayList<>();
        historyOrderList = new ArrayList<>();

        // Server city name with the 市 character removed; it is both the currentCity request
        // parameter and the title of the local sections, and stays null if the user info has none.
        cityName = TosUserInfo.getInstance().getServerCityName();
        if (cityName != null) {
            cityName = cityName.replace("市", "");
        }
        // The local label has no tips and type 0; the national label has type 1 and a share tip,
        // so only it shows the tips line; both keep the more button.
        cityOrderLabel = new RepairOrderHomeLabelModel(cityName, "待抢订单", null, 0);
        nationalOrderLabel = new RepairOrderHomeLabelModel("全国", "待抢订单", "分享「待抢订单」可获得奖励，马上分享给所在地区的合作商吧~", 1);
        // History uses the two-argument constructor, so its type is 0 and it has no tips; its more
        // button is turned off.
        historyOrderLabel = new RepairOrderHomeLabelModel(cityName, "历史订单");
        historyOrderLabel.moreBtn = false;
    }

    /**
     * Binds each entry by item type: -1 section labels, 0 local open orders, 1 nationwide orders,
     * 2 history cards.
     */
    private void initAdapter() {
        mAdapter = new TosMultiItemQuickAdapter<MultiItemEntity>(itemdata) {
            @Override
            protected void convert(BaseViewHolder holder, MultiItemEntity entity) {
                if (entity.getItemType() == -1) {
                    final RepairOrderHomeLabelModel m = (RepairOrderHomeLabelModel) entity;
                    holder.setText(R.id.title, m.title);
                    holder.setText(R.id.subtitle, m.subtitle);
                    holder.setVisible(R.id.tips, m.isVisible());
                    if (m.isVisible()) {
                        holder.setText(R.id.tips, m.tips);
                    }
                    final TextView btn_more = holder.getView(R.id.btn_more);
                    // The more button opens the district list with title and subtitle joined as
                    // its heading, plus the label's type; labels without the button get it hidden.
                    if (m.moreBtn) {
                        btn_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goDistrictRepairOrderList(getActivity(), (m.title + m.subtitle), m.type);
                            }
                        });
                    }
                    holder.setVisible(R.id.btn_more, m.moreBtn);
                } else if (entity.getItemType() == 0) {
                    ImageView image = holder.getView(R.id.image);
                    final AcceptCityRepairOrderVo vo = (AcceptCityRepairOrderVo) entity;
                    Glide.with(RepairOrderHomeActivity.this).load(vo.getIcon()).asBitmap().error(R.mipmap.common_bg_default).into(image);
                    // Location is comma-separated after removing 市: three parts show the last two,
                    // two parts show both, and anything else shows the first. Example: "a,b市,c"
                    // becomes "b c".
                    String[] strs = vo.getLocation().replace("市", "").split(",");
                    if (strs.length == 3) {
                        holder.setText(R.id.city_name, strs[1] + " " + strs[2]);
                    } else if (strs.length == 2) {
                        holder.setText(R.id.city_name, strs[0] + " " + strs[1]);
                    } else {
                        holder.setText(R.id.city_name, strs[0]);
                    }
                    holder.setText(R.id.type_name, vo.getTypeName());
                    // Service type 0 shows the repair label; any other value shows the install
                    // label.
                    if (vo.getServiceType() == 0) {
                        holder.setText(R.id.service_type, "维修");
                    } else {
                        holder.setText(R.id.service_type, "安装");
                    }
                    // The appointment string is reformatted from one TimeUtil format to another.
                    holder.setText(R.id.time, TimeUtil.getStringDate(vo.getAppointment(), TimeUtil.format.time_19, TimeUtil.format.time_point_10));
                    View item_layout = holder.getView(R.id.item_layout);
                    item_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only rows whose status is 7 open the detail page on tap.
                            if (vo.getOrderStatus() == 7) {
                                Navigation.goOrderDetailPage(RepairOrderHomeActivity.this, vo.getId());
                            }
                        }
                    });
                    TextView tv_button = holder.getView(R.id.tv_button);
                    // Status 7 gets the active grab button; any other status, including the 8 set
                    // after a grab attempt, gets the greyed, unclickable state.
                    if (vo.getOrderStatus() == 7) {
                        tv_button.setBackgroundResource(R.drawable.bg_btn_all_radius_4dp);
                        tv_button.setClickable(true);
                        tv_button.setTextColor(0xFFFFFFFF);
                        tv_button.setText("抢 单");
                        tv_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mTosPopupDialog == null) {
                                    mTosPopupDialog = TosPopupDialog.newInstance(getActivity());

                                }
                                // Confirming passes this row's order to receiptRepairOrder; the
                                // cancel button has no listener.
                                mTosPopupDialog.setTitle("提示").setMsg("是否确定抢单？").setLeftButton("取消", null)
                                        .setRightButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                receiptRepairOrder(vo);
                                            }
                                        }).showAtCenter(v);

                            }
                        });
                    } else {
                        tv_button.setText("已被抢单");
                        tv_button.setBackgroundResource(R.drawable.bg_btn_all);
                        tv_button.setTextColor(0xFF999999);
                        tv_button.setClickable(false);
                    }
                } else if (entity.getItemType() == 1) {
                    ImageView image = holder.getView(R.id.image);
                    final AcceptCountryRepairOrderVo vo = (AcceptCountryRepairOrderVo) entity;
                    Glide.with(RepairOrderHomeActivity.this).load(vo.getIcon()).asBitmap().error(R.mipmap.common_bg_default).into(image);
                    String[] strs = vo.getLocation().replace("市", "").split(",");
                    if (strs.length == 3) {
                        holder.setText(R.id.city_name, strs[1] + " " + strs[2]);
                    } else if (strs.length == 2) {
                        holder.setText(R.id.city_name, strs[0] + " " + strs[1]);
                    } else {
                        holder.setText(R.id.city_name, strs[0]);
                    }
                    holder.setText(R.id.type_name, vo.getTypeName());
                    if (vo.getServiceType() == 0) {
                        holder.setText(R.id.service_type, "维修");
                    } else {
                        holder.setText(R.id.service_type, "安装");
                    }
                    holder.setText(R.id.time, TimeUtil.getStringDate(vo.getAppointment(), TimeUtil.format.time_19, TimeUtil.format.time_point_10));
                    View item_layout = holder.getView(R.id.item_layout);
                    item_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Nationwide rows open the detail page with the extra flag set to
                            // true, unlike local rows, and their button opens the share window
                            // instead of grabbing.
                            Navigation.goOrderDetailPage(RepairOrderHomeActivity.this, vo.getId(), true);
                        }
                    });
                    View tv_button = holder.getView(R.id.tv_button);
                    tv_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doShare(vo);
                        }
                    });
                } else if (entity.getItemType() == 2) {
                    // History cards sit two per row. Their index within historyOrderList chooses
                    // margins so the outer edges get 15dp and the shared inner edge gets 5dp +
                    // 5dp, with a 15dp top margin on the first row only.
                    LinearLayout mLinearLayout = holder.getView(R.id.item);
                    // Index parity matches the column because the history label spans the full
                    // width, so history always starts a new row. Example: index 3 is odd, so it is
                    // a right-column card with margins 5, 5, 15, 5 dp.
                    int idx = historyOrderList.indexOf(entity);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
                    if (idx == 0) {
                        lp.setMargins(UiUtils.dip2px(15f), UiUtils.dip2px(15f), UiUtils.dip2px(5f), UiUtils.dip2px(5f));
                    } else if (idx == 1) {
                        lp.setMargins(UiUtils.dip2px(5f), UiUtils.dip2px(15f), UiUtils.dip2px(15f), UiUtils.dip2px(5f));
                    } else if (idx % 2 == 1) {
                        lp.setMargins(UiUtils.dip2px(5f), UiUtils.dip2px(5f), UiUtils.dip2px(15f), UiUtils.dip2px(5f));
                    } else {
                        lp.setMargins(UiUtils.dip2px(15f), UiUtils.dip2px(5f), UiUtils.dip2px(5f), UiUtils.dip2px(5f));
                    }
                    mLinearLayout.setLayoutParams(lp);

                    RelativeLayout rl_image = holder.getView(R.id.rl_image);
                    LinearLayout.LayoutParams imagelp = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
                    // Image height equals one column's width: screen width minus the 40dp of
                    // horizontal margins across both cards, halved. Example: 1080px wide at 3x
                    // density gives (1080 - 120) / 2 = 480px.
                    imagelp.height = (UiUtils.getScreenWidth() - UiUtils.dip2px(40f)) / 2;
                    rl_image.setLayoutParams(imagelp);

                    TextView city_name = (TextView) holder.getView(R.id.city_name);
                    RelativeLayout.LayoutParams cnLayoutParams = (RelativeLayout.LayoutParams) city_name.getLayoutParams();
                    // The city label is limited to half the image height, 240px in that example.
                    cnLayoutParams.width = imagelp.height / 2;
                    city_name.setLayoutParams(cnLayoutParams);

                    ImageView image = holder.getView(R.id.image);
                    final AcceptRepairOrderVo vo = (AcceptRepairOrderVo) entity;
                    Glide.with(RepairOrderHomeActivity.this).load(vo.getIcon()).asBitmap().error(R.mipmap.common_bg_default).into(image);
                    // Same location rule as the local rows.
                    String[] strs = vo.getLocation().replace("市", "").split(",");
                    if (strs.length == 3) {
                        holder.setText(R.id.city_name, strs[1] + " " + strs[2]);
                    } else if (strs.length == 2) {
                        holder.setText(R.id.city_name, strs[0] + " " + strs[1]);
                    } else {
                        holder.setText(R.id.city_name, strs[0]);
                    }
                    holder.setText(R.id.type_name, vo.getTypeName());
                    if (vo.getServiceType() == 0) {
                        holder.setText(R.id.service_type, "维修");
                    } else {
                        holder.setText(R.id.service_type, "安装");
                    }
                    holder.setText(R.id.time, TimeUtil.getStringDate(vo.getAppointment(), TimeUtil.format.time_19, TimeUtil.format.time_point_10));
                }
            }

            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);
            }
        };
        // Header and footer take adapter positions, which the span lookup below accounts for.
        mAdapter.addHeaderView(headView);
        mAdapter.addFooterView(footerView);
        mRecyclerView.setAdapter(mAdapter);


        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header and itemdata.size() + 1 is the footer; both span the
                // full row. Example: with 5 entries the footer is at 6 and entries sit at 1..5,
                // read as itemdata index position - 1.
                if (position == 0 || itemdata.size() + 1 == position) {
                    return mGridLayoutManager.getSpanCount();
                }
                MultiItemEntity entity = itemdata.get(position - 1);
                // Labels and open-order rows span both columns; only history cards (type 2) take
                // one, which gives two per row.
                if (entity.getItemType() == -1 || entity.getItemType() == 0 || entity.getItemType() == 1) {
                    return mGridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });

        mRecyclerView.setLayoutManager(mGridLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Clicks on this screen go through the listeners set in initView and the adapters, so this
     * override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Section header entry: type is passed to the district list screen, moreBtn toggles that
     * button, and tips is optional text under the title.
     */
    static class RepairOrderHomeLabelModel extends MultiItemEntity {
        //-1 是带title的       0代表本地订单,1代表全国订单          2代表历史订单
        public String title, subtitle, tips;
        public boolean moreBtn = true;
        public int type;

        @Override
        public int getItemType() {
            // Item type -1 selects the label layout registered in the adapter.
            return -1;
        }

        public RepairOrderHomeLabelModel(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        public RepairOrderHomeLabelModel(String title, String subtitle, String tips) {
            this.title = title;
            this.subtitle = subtitle;
            this.tips = tips;
        }

        public RepairOrderHomeLabelModel(String title, String subtitle, String tips, int type) {
            this.title = title;
            this.subtitle = subtitle;
            this.tips = tips;
            this.type = type;
        }

        /**
         * True only for non-null, non-empty tips; drives both the visibility and the text of the
         * tips view.
         */
        public boolean isVisible() {
            return tips != null && tips.length() > 0;
        }

    }

    /**
     * Local open order; item type 0 picks the local-row layout. The open-orders response is parsed
     * directly into this subclass, so each row carries its type.
     */
    static class AcceptCityRepairOrderVo extends AcceptRepairOrderVo {
        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * Nationwide open order; item type 1 picks the nationwide layout with its share button.
     */
    static class AcceptCountryRepairOrderVo extends AcceptRepairOrderVo {
        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * Shape of the open-orders response: local and nationwide lists, copied into cityList and
     * nationalList.
     */
    static class AnalysisRepairOrderVo {
        public List<AcceptCityRepairOrderVo> cityRepair;
        public List<AcceptCountryRepairOrderVo> national;
    }

    /**
     * One ranking page: its users, its title and the period type passed on to the ranking screen.
     */
    static class RankingVo {
        public List<TosUser> list;
        public String title;
        public int type;
        public RankingVo(List<TosUser> list, String title,int type) {
            this.list = list;
            this.title = title;
            this.type = type;
        }
    }

    /**
     * Shape of the ranking response: three period lists and an announcement.
     */
    static class AnalysisRankingVo {
        public List<TosUser> month;
        public List<TosUser> week;
        public List<TosUser> year;
        public String announcement;
    }

    /**
     * The constructor maps each item type to its layout; the types returned by entries in itemdata
     * have to be among these four for convert to find a layout.
     */
    abstract class TosMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T> {

        /**
         * 注册各条目类型对应的布局
         */
        public TosMultiItemQuickAdapter(List<T> data) {
            super(data);
            addItemType(-1, R.layout.item_repair_order_home_label);
            addItemType(0, R.layout.item_repair_order_home_city_order);
            addItemType(1, R.layout.item_repair_order_home_china_order);
            addItemType(2, R.layout.item_repair_order_home_city_order_history);
        }
    }

    /**
     * 分享窗口
     */
    SharePopWindow mSharePopWindow;

    /**
     * Builds a share link with query parameters for the current user, the order id, an order
     * number when present, and the URL-encoded type name and region, then shows the share window
     * from the bottom.
     */
    private void doShare(AcceptRepairOrderVo vo) {
        // The share window is created once and reconfigured for each order.
        if (mSharePopWindow == null) {
            mSharePopWindow = SharePopWindow.newInstance(this);
        }
        mSharePopWindow.setShareTitle("Example邀请您来抢单啦");
        mSharePopWindow.setSharePic(vo.getIcon());
        mSharePopWindow.setShareContent("点点手指，海量订单抢不停");
        String shareUrl = "http://share.example/tos-server/wx_wxqd_share.html?";
        shareUrl += "shareUserId=" + TosUserInfo.getInstance().getId();
        // The nickname is trimmed and URL-encoded; the avatar value is appended as it is.
        shareUrl += "&name=" + EncodeUtils.urlEncode(TosUserInfo.getInstance().getNickname().trim());
        shareUrl += "&user_img=" + TosUserInfo.getInstance().getAvator();
        shareUrl += "&oid=" + vo.getId();
        if (vo.getOrderSn() != null) {
            shareUrl += "&orderSn=" + vo.getOrderSn();
        }
        shareUrl += "&type=" + EncodeUtils.urlEncode(vo.getTypeName());
        // Region is the last location part after removing 市. Example: "a,b市,c" gives "c"; a
        // location without commas gives the whole string.
        String[] strs = vo.getLocation().replace("市", "").split(",");
        shareUrl += "&region=" + EncodeUtils.urlEncode(strs[strs.length - 1]);
        mSharePopWindow.setShareUrl(shareUrl);
        mSharePopWindow.showAtBottom(this.getWindow().getDecorView());
    }

    /**
     * Order being grabbed, held from receiptRepairOrder until the check (13) or claim (14)
     * response handles it and sets it back to null.
     */
    private AcceptRepairOrderVo mAcceptRepairOrderVo;

    /**
     * Starts a grab: remembers the row, then asks the server whether its goods id can still be
     * taken.
     */
    private void receiptRepairOrder(AcceptCityRepairOrderVo vo) {
        mAcceptRepairOrderVo = vo;
        checkOrder(vo.getGoodsId());

    }

    /**
     * Rebuilds the screen only when no list request is still pending; earlier responses just store
     * their data and return here without drawing.
     */
    private void updateView() {
        Set<String> set = requestStateMap.keySet();
        boolean goon = true;
        // Any true flag means a request is still out; a null value does not block.
        for (String key : set) {
            Boolean bln = requestStateMap.get(key);
            if (bln != null && bln.booleanValue()) {
                goon = false;
                break;
            }
        }
        if (goon) {
            // The announcement row is the tips view's parent, hidden entirely for a blank message.
            if (tipMsg != null && tipMsg.trim().length() > 0) {
                tips_msg.setText(tipMsg);
                ((View) tips_msg.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) tips_msg.getParent()).setVisibility(View.GONE);
            }
            // Header pagers are recreated from the current category and ranking lists.
            initBannerAdapter();
            // Sections are added in a fixed order, each label before its rows and only when it has
            // rows, so an empty section shows neither label nor rows.
            itemdata.clear();
            if (cityList.size() > 0) {
                itemdata.add(cityOrderLabel);
                itemdata.addAll(cityList);
            }
            if (nationalList.size() > 0) {
                itemdata.add(nationalOrderLabel);
                itemdata.addAll(nationalList);
            }
            if (historyOrderList.size() > 0) {
                itemdata.add(historyOrderLabel);
                itemdata.addAll(historyOrderList);
            }
            // A full refresh is used because any entry may have moved.
            mAdapter.notifyDataSetChanged();
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * 获取历史订单
     */
    private void getQueryHistoryAcceptRepairOrder() {
        // Marks history pending before sending; the response with code 1 clears it. Only history
        // for the local city is requested.
        requestStateMap.put("1", true);
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().getQueryHistoryAcceptRepairOrder(),
                RequestMethod.GET,
                BaseEntity.class);
        request.add("currentCity", cityName);
        doHttpRequest(1, request, false, false);
    }

    /**
     * 获取排行榜
     */
    private void getQueryTop3Server() {
        requestStateMap.put("2", true);
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().getQueryTop3Server(),
                RequestMethod.GET,
                BaseEntity.class);
        doHttpRequest(2, request, false, false);
    }

    /**
     * 获取待抢订单列表（本地+全国）
     */
    private void getQueryDistrictRepairOrder() {
        // One request returns both the local and nationwide open orders.
        requestStateMap.put("3", true);
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().getQueryDistrictRepairOrder(),
                RequestMethod.GET,
                BaseEntity.class);
        request.add("currentCity", cityName);
        doHttpRequest(3, request, false, false);
    }

    /**
     * 获取商品分类
     */
    private void getQueryTypeLevel2() {
        requestStateMap.put("4", true);
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().getQueryTypeLevel2(),
                RequestMethod.GET,
                BaseEntity.class);
        doHttpRequest(4, request, false, false);
    }

    /**
     * 检查订单是否可抢
     */
    private void checkOrder(int goodsId) {
        // Code 13 sets no pending flag, so it never holds back updateView; its answer decides in
        // onSucceed whether robOrder runs.
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().getCheckGoods(),
                RequestMethod.GET,
                BaseEntity.class);
        request.add("goodsId", goodsId);
        doHttpRequest(13, request, false, false);
    }

    /**
     * Code 14 claims the order by goods id; its response marks the row status 8 whatever the
     * result.
     */
    private void robOrder(int goodsId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().getUpdateOrderStatusByOrderId(),
                RequestMethod.GET,
                BaseEntity.class);
        request.add("goodsId", goodsId);
        doHttpRequest(14, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        super.onSucceed(what, response, baseEntity);
        // Logs the raw response body as JSON.
        Logger.json(JSON.toJSONString(response.get()));
        if (what == 1) {
            // Data is serialised back to JSON and parsed into typed objects, because
            // baseEntity.data arrives as a generic value.
            List<AcceptRepairOrderVo> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), AcceptRepairOrderVo.class);
            historyOrderList.clear();
            historyOrderList.addAll(list);
            requestStateMap.put("1", false);
            updateView();
        } else if (what == 2) {
            AnalysisRankingVo vo = JSON.parseObject(JSON.toJSONString(baseEntity.data), AnalysisRankingVo.class);
            mRankingList.clear();
            // Empty or missing periods are left out, so there can be zero to three ranking pages;
            // the number passed is the type sent to the ranking screen.
            if (vo.week != null && vo.week.size() > 0) {
                mRankingList.add(new RankingVo(vo.week, "本周排行榜", 1));
            }
            if (vo.month != null && vo.month.size() > 0) {
                mRankingList.add(new RankingVo(vo.month, "本月排行榜", 2));
            }
            if (vo.year != null && vo.year.size() > 0) {
                mRankingList.add(new RankingVo(vo.year, "年度十佳排行榜", 3));
            }
            tipMsg = vo.announcement;
            requestStateMap.put("2", false);
            updateView();
        } else if (what == 3) {
            AnalysisRepairOrderVo vo = JSON.parseObject(JSON.toJSONString(baseEntity.data), AnalysisRepairOrderVo.class);
            cityList.clear();
            // Both lists are replaced from a single response.
            cityList.addAll(vo.cityRepair);
            nationalList.clear();
            nationalList.addAll(vo.national);
            requestStateMap.put("3", false);
            updateView();
        } else if (what == 4) {
            List<TosGoodsType> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), TosGoodsType.class);
            int size = list.size();
            topTypeList.clear();
            // Splits the categories into pages of ten. Example: 23 types give ceil(2.3) = 3 pages,
            // [0,10), [10,20) and [20,23); no types give no pages.
            int pageSize = (int) Math.ceil(size / 10f);
            for (int i = 0; i < pageSize; i++) {
                int fromIndex = i * 10;
                int toIndex = (i + 1) * 10;
                if ((i + 1) * 10 > size) {
                    toIndex = size;
                }
                // Each page is a subList view into the parsed list, which is kept nowhere else.
                topTypeList.add(list.subList(fromIndex, toIndex));
            }
            requestStateMap.put("4", false);
            updateView();
        } else if (what == 13) {
            // The grab continues only for status "200" with numeric data above zero; any other
            // answer marks the row as grabbed (status 8) and redraws it with the greyed button.
            if ("200".equals(baseEntity.status)) {
                if (baseEntity.data != null && Integer.parseInt(baseEntity.data.toString()) > 0) {
                    robOrder(mAcceptRepairOrderVo.getGoodsId());
                } else {
                    ToastUtils.showShortToast("该订单已被抢！");
                    mAcceptRepairOrderVo.setOrderStatus(8);
                    mAcceptRepairOrderVo = null;
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.showShortToast("该订单已被抢！");
                mAcceptRepairOrderVo.setOrderStatus(8);
                mAcceptRepairOrderVo = null;
                mAdapter.notifyDataSetChanged();
            }
        } else if (what == 14) {
            // Data 1 leads to the order's detail page and a success toast; any other value shows
            // the taken toast.
            if (Integer.parseInt(baseEntity.data.toString()) == 1) {
                Navigation.goOrderDetailPage(getActivity(), mAcceptRepairOrderVo.getId());
                UiUtils.makeText("抢单成功");
            } else {
                UiUtils.makeText("订单已被抢");
            }
            // Either way the row drops to status 8 and the pending order is cleared.
            mAcceptRepairOrderVo.setOrderStatus(8);
            mAcceptRepairOrderVo = null;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Failed requests are only passed to the base class here.
     */
    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
    }
}
