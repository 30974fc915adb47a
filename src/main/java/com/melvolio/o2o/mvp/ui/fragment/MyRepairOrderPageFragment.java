/*
 * Builds a repair-order dashboard: a scrolling list of the user's repair orders under a header
 * that holds a rotating banner, three amount totals, status shortcut buttons with count badges,
 * and tiles for normal and exceptional order states. Each start and each pull-to-refresh calls
 * reloadData, which sends six GET requests tagged with request codes 1 to 6. onSucceed and
 * onFailed use that code to route each reply to the parser that fills the matching part of the
 * header or the list. Taps on header elements open order pages through Navigation, each passing a
 * status number fixed by the tapped view. Views must be looked up before listeners and adapters
 * are set, and onActivityCreated keeps that order.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ArtAutoScrollViewAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseFragment;
import com.melvolio.o2o.common.TosEvent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.MainBannerBean;
import com.melvolio.o2o.mvp.model.entity.OrderRemindBean;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.ui.viewhelper.RepairOrderItemHelper;
import com.melvolio.o2o.mvp.ui.widget.IconPageIndicator;
import com.melvolio.o2o.mvp.ui.widget.autoScrollViewPager.AutoScrollViewPager;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment itself is passed as the click listener for the tile rows, so its onClick override
 * decides which order page each tile opens.
 */
public class MyRepairOrderPageFragment extends BaseFragment {
    /**
     * Root view inflated in onCreateView; initView finds the refresh layout and the list in it,
     * and it is the parent used when inflating the header.
     */
    private LinearLayout view;
    LinearLayout ll_receipt, ll_reserve, ll_departs, ll_checks, ll_upload, ll_verify, ll_clears, ll_finish, ll_hangups, ll_appoint, ll_arrives, ll_accuses, ll_pending;
    TextView tv_receipt, tv_reserve, tv_departs, tv_checks, tv_upload, tv_verify, tv_clears, tv_finish, tv_hangups, tv_appoint, tv_arrives, tv_accuses, tv_pending;
    private SmartRefreshLayout swipe_refresh;
    private RecyclerView recycler_view;

    private ArtAutoScrollViewAdapter bannerAdapter;
    private List<MainBannerBean> bannerList = new ArrayList<>();
    private IconPageIndicator bannerIndicator;
    private AutoScrollViewPager mAutoScrollViewPager;

    /**
     * Backing list of the order adapter; onSucceed clears it for page 1 and appends later pages,
     * then notifies the adapter.
     */
    private List<TosGoodsOrder> itemList = new ArrayList<>();
    private BaseQuickAdapter<TosGoodsOrder> mAdapter;
    /**
     * Header inflated from its own layout and added above the list rows; almost every widget other
     * than the list and the refresh layout is looked up inside it.
     */
    private LinearLayout headerView;

    TextView tv_accumulateAmount, tv_finishAmount, tv_unfinishedAmount;

    /**
     * One-based page number sent with the list request; reload resets it to 1, load more raises it
     * by one, and onSucceed reads it to decide whether to clear the list.
     */
    private int pageIndex = 1;

    /**
     * 订单状态按钮组的id
     */
    int[] orderStatusButtonIds = new int[]{R.id.tv_order_type_1, R.id.tv_order_type_2, R.id.tv_order_type_3, R.id.tv_order_type_4, R.id.tv_order_type_5, R.id.tv_order_type_6};

    /**
     * 订单Item帮助类
     */
    private RepairOrderItemHelper mRepairOrderItemHelper = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attach set to false leaves adding the view to the container; the cast
        // requires the layout's root to be a LinearLayout.
        view = (LinearLayout) inflater.inflate(R.layout.frag_my_repair_order_page, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first: it sets swipe_refresh, recycler_view and headerView, which
        // every following init step dereferences.
        initView();
        initData();
        initListener();
        initBannerAdapter();
        initAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so returning to this screen reloads the list
        // from page 1 along with all header data.
        reloadData();
        TosEvent.setTosEventClick("event_click_218");
    }


    private void initListener() {
        // A pull-down refresh repeats the full six-request reload, not just the list request.
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }
        });
        // initAdapter turns load-more off, so this callback only runs if that setting is changed;
        // it asks for the next page.
        swipe_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                nextLoadListData();
            }
        });


        ll_receipt.setOnClickListener(this);
        ll_reserve.setOnClickListener(this);
        ll_departs.setOnClickListener(this);
        ll_checks.setOnClickListener(this);
        ll_upload.setOnClickListener(this);
        ll_verify.setOnClickListener(this);
        ll_clears.setOnClickListener(this);
        ll_finish.setOnClickListener(this);

        ll_appoint.setOnClickListener(this);
        ll_arrives.setOnClickListener(this);
        ll_hangups.setOnClickListener(this);
        ll_pending.setOnClickListener(this);
        ll_accuses.setOnClickListener(this);
        // The three amount blocks open the status-filtered order list: the total uses status 0,
        // finished uses 5 and unfinished uses 4.
        headerView.findViewById(R.id.ll_accumulateAmount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.goMyRepairOrderListByStatus(getActivity(), 0);
            }
        });
        headerView.findViewById(R.id.ll_finishAmount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.goMyRepairOrderListByStatus(getActivity(), 5);
            }
        });
        headerView.findViewById(R.id.ll_unfinishedAmount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.goMyRepairOrderListByStatus(getActivity(), 4);

            }
        });
    }

    private void initData() {
        // Only the text style is set here; the numbers arrive later from the count, amount and
        // reminder replies.
        TosUtils.setBoldTextStyle(tv_accumulateAmount);
        TosUtils.setBoldTextStyle(tv_finishAmount);
        TosUtils.setBoldTextStyle(tv_unfinishedAmount);

        TosUtils.setBoldTextStyle(tv_receipt);
        TosUtils.setBoldTextStyle(tv_reserve);
        TosUtils.setBoldTextStyle(tv_departs);
        TosUtils.setBoldTextStyle(tv_checks);
        TosUtils.setBoldTextStyle(tv_upload);
        TosUtils.setBoldTextStyle(tv_verify);
        TosUtils.setBoldTextStyle(tv_clears);
        TosUtils.setBoldTextStyle(tv_finish);
        TosUtils.setBoldTextStyle(tv_appoint);
        TosUtils.setBoldTextStyle(tv_arrives);
        TosUtils.setBoldTextStyle(tv_hangups);
        TosUtils.setBoldTextStyle(tv_pending);
        TosUtils.setBoldTextStyle(tv_accuses);

    }

    private void initView() {
        swipe_refresh = (SmartRefreshLayout) view.findViewById(R.id.swipe_refresh);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);

        // The root is passed only for layout parameters, with attach set to false; the header is
        // attached later as the adapter's header view in initAdapter.
        headerView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.header_my_repair_order_page, view, false);
        // Binds this fragment's view references against the header rather than the root, so this
        // binding can only find views inside the header layout.
        ButterKnife.bind(this, headerView);
        initOrderStatusButton();
    }

    private void initOrderStatusButton() {
        // Held final so the click listener below can ask the container for its child count.
        final LinearLayout ll_order_status = (LinearLayout) headerView.findViewById(R.id.ll_order_status);
        View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search covers as many ids as the container has children, and index stays 0
                // if no id matches. Example: tapping tv_order_type_3 matches at position 2, so the
                // list opens with status 2.
                int count = ll_order_status.getChildCount();
                int index = 0;
                for (int i = 0; i < count; i++) {
                    if (orderStatusButtonIds[i] == v.getId()) {
                        index = i;
                        break;
                    }
                }
                Navigation.goMyRepairOrderListByStatus(getActivity(), index);
            }
        };
        // One listener serves all six buttons, which is why it recovers the button's position from
        // the clicked view's id.
        for (int id : orderStatusButtonIds) {
            headerView.findViewById(id).setOnClickListener(onItemClickListener);
        }
    }


    /**
     * 初始化轮播广告适配器
     */
    private void initBannerAdapter() {
        mAutoScrollViewPager = (AutoScrollViewPager) headerView.findViewById(R.id.banner_pager);
        bannerIndicator = (IconPageIndicator) headerView.findViewById(R.id.banner_indicator);

        // bannerList is handed to the adapter here and later refilled in place by
        // parseGoodsBannerResult, so this same list object must be kept.
        bannerAdapter = new ArtAutoScrollViewAdapter<MainBannerBean>(getActivity(), bannerList, R.layout.my_repair_order_banner) {
            @Override
            public void onBannerClick(MainBannerBean item, int position) {
                // appType picks the target: 5 opens goods detail with typeParams parsed as an
                // integer (Integer.parseInt throws NumberFormatException on non-numeric text), 4
                // opens a web page using typeParams as its id, 22 opens server identification, and
                // any other type does nothing.
                switch (item.getAppType()) {
                    case 5:
                        Navigation.goGoodsDetailPage(getActivity(), Integer.parseInt(item.getTypeParams()));
                        break;
                    case 4:
                        Navigation.goWebViewPageWithID(getActivity(), item.getTypeParams(), item.isNeedShared(), 4, item.getTitle());
                        break;
                    case 22:
                        Navigation.goServerIdentification(getContext());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void convert(View view, MainBannerBean item, int position) {
                ImageView iv_banner = (ImageView) view.findViewById(R.id.iv_banner);
                // Glide loads the item's image into the slide's ImageView each time a slide is
                // bound.
                Glide.with(getActivity()).load(item.getImage()).into(iv_banner);
            }
        };
        bannerAdapter.setIconResId(R.drawable.selector_indicator_style_2);

        mAutoScrollViewPager.setAdapter(bannerAdapter);
        // The indicator is linked to the pager starting at page 0, and auto scrolling starts with
        // the value 2 * 1000 = 2000, before any banner data has arrived.
        bannerIndicator.setViewPager(mAutoScrollViewPager, 0);
        mAutoScrollViewPager.startAutoScroll(2 * 1000);
    }

    /**
     * 初始化订单Adapter
     */
    private void initAdapter() {
        mRepairOrderItemHelper = new RepairOrderItemHelper(getActivity());
        mAdapter = new BaseQuickAdapter<TosGoodsOrder>(R.layout.item_repair_order_style_2, itemList) {
            @Override
            protected void convert(BaseViewHolder helper, TosGoodsOrder item) {
                // Row binding is handed to the helper, which receives the backing list and the
                // adapter along with the row's holder and item.
                mRepairOrderItemHelper.updateItemView(itemList, mAdapter, helper, item);
            }
        };

        // The header is added before the adapter is attached, so it becomes the first row of the
        // RecyclerView and scrolls with the orders.
        mAdapter.addHeaderView(headerView);
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With load-more off, only pull-to-refresh is active, so the list holds page 1 unless this
        // setting is changed.
        swipe_refresh.setEnableLoadMore(false);
    }

    private void reloadData() {
        // Six requests are started, and each reply is handled in onSucceed by its code: 1 list, 2
        // statistics, 3 banner, 4 counts, 5 amounts, 6 reminders.
        reloadListData();
        queryRepairOrderStatisticsInfo();
        getRepairOrderBanner();
        getQueryRepairOrderInfoCount();
        getQueryRepairOrderAmountStatisticsInfo();
        getOrderRemindRequest();
    }

    private void reloadListData() {
        // Resetting to 1 is what makes onSucceed clear itemList before adding the reply.
        pageIndex = 1;
        queryRepairOrderInfoList();
    }

    private void nextLoadListData() {
        // The page is raised before the request is sent, and onSucceed then appends the reply to
        // the current list.
        pageIndex++;
        queryRepairOrderInfoList();
    }

    /**
     * 查询我的订单列表
     */
    private void queryRepairOrderInfoList() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getQueryRepairOrderInfoList(), RequestMethod.GET, BaseEntity.class);
        request.add("pageIndex", pageIndex);
        // The current time in milliseconds makes each request's parameters differ from the
        // previous one.
        request.add("dateTemp", Calendar.getInstance().getTimeInMillis());
        // Status 0 is fixed here, the same value the total-amount block passes to the status list
        // page.
        request.add("orderStatus", 0);
        doHttpRequest(1, request, false, false);
    }

    /**
     * 查询我的订单统计数据
     */
    private void queryRepairOrderStatisticsInfo() {
        final BaseRequest mRequest = new BaseRequest(TosUrls.getInstance().getQueryRepairOrderStatisticsInfo(), RequestMethod.GET, BaseEntity.class);
        // timeType 2 is a fixed value; the code 2 branch in onSucceed parses nothing and only
        // shows the message when the status is not 200.
        mRequest.add("timeType", 2);
        mRequest.add("dateTemp", Calendar.getInstance().getTimeInMillis());
        doHttpRequest(2, mRequest, false, false);
    }

    /**
     * 请求Banner数据
     */
    private void getRepairOrderBanner() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getRepairOrderBanner(), RequestMethod.GET, BaseEntity.class);
        // The hall type is read from a static field on MajorFragment, so the request carries
        // whatever value that field holds when it is built.
        request.add("hallType", MajorFragment.mHallType);
        doHttpRequest(3, request, false, false);
    }

    private void getQueryRepairOrderInfoCount() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getQueryRepairOrderInfoCount(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(4, request, false, false);
    }

    /**
     * 获取当前用户订单的金额
     */
    private void getQueryRepairOrderAmountStatisticsInfo() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getQueryRepairOrderAmountStatisticsInfo(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(5, request, false, false);
    }


    private void parseGoodsBannerResult(BaseEntity baseEntity) {
        List<MainBannerBean> bannerItemList = JSON.parseArray(baseEntity.data.toString(), MainBannerBean.class);
        // The list is cleared and refilled rather than reassigned, because the adapter was built
        // around this list object; then both the pager adapter and the indicator are told to
        // redraw.
        bannerList.clear();
        bannerList.addAll(bannerItemList);
        bannerAdapter.notifyDataSetChanged();
        bannerIndicator.notifyDataSetChanged();
    }

    private void parseOrderAmountResult(BaseEntity baseEntity) {
        RepairOrderAmountBean repairOrderAmountBean = JSON.parseObject(baseEntity.data.toString(), RepairOrderAmountBean.class);
        // When no bean can be parsed, all three totals show 0.
        if (repairOrderAmountBean == null) {
            tv_accumulateAmount.setText("0");
            tv_finishAmount.setText("0");
            tv_unfinishedAmount.setText("0");
            return;
        }
        // Each amount follows the same rule: null, zero or negative shows 0, and a positive value
        // is rounded half-up to two places, has trailing zeros stripped and is written without an
        // exponent. Examples: 12.345 gives 12.35, 10.50 gives 10.5, and 100 becomes 100.00, then
        // 1E+2, then 100.
        BigDecimal zero = new BigDecimal(0);
        if (repairOrderAmountBean.accumulateAmount == null) {
            tv_accumulateAmount.setText("0");
        } else if (repairOrderAmountBean.accumulateAmount.compareTo(zero) > 0) {
            String nmb = repairOrderAmountBean.accumulateAmount.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            tv_accumulateAmount.setText(nmb);
        } else {
            tv_accumulateAmount.setText("0");
        }

        if (repairOrderAmountBean.finishAmount == null) {
            tv_finishAmount.setText("0");
        } else if (repairOrderAmountBean.finishAmount.compareTo(zero) > 0) {
            String nmb = repairOrderAmountBean.finishAmount.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            tv_finishAmount.setText(nmb);
        } else {
            tv_finishAmount.setText("0");
        }
        if (repairOrderAmountBean.unfinishedAmount == null) {
            tv_unfinishedAmount.setText("0");
        } else if (repairOrderAmountBean.unfinishedAmount.compareTo(zero) > 0) {
            String nmb = repairOrderAmountBean.unfinishedAmount.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            tv_unfinishedAmount.setText(nmb);
        } else {
            tv_unfinishedAmount.setText("0");
        }
    }

    private void parseOrderCountResult(BaseEntity baseEntity) {
        RepairOrderCountBean bean = JSON.parseObject(baseEntity.data.toString(), RepairOrderCountBean.class);
        // If the counts can't be parsed, the previous badges and tiles stay unchanged.
        if (bean == null) return;

        // The badge views for order types 2 to 5 are looked up in the header again on each reply.
        TextView tvReceivedCount = (TextView) headerView.findViewById(R.id.tv_order_type_2_count);
        TextView tvRepairingCount = (TextView) headerView.findViewById(R.id.tv_order_type_3_count);
        TextView tvClosureCount = (TextView) headerView.findViewById(R.id.tv_order_type_4_count);
        TextView tvStatementCount = (TextView) headerView.findViewById(R.id.tv_order_type_5_count);

        // A badge is shown with its number only when the count is above zero; zero or a negative
        // count hides it with GONE.
        if (bean.receivedOrderCount > 0) {
            tvReceivedCount.setText(String.valueOf(bean.receivedOrderCount));
            tvReceivedCount.setVisibility(View.VISIBLE);
        } else {
            tvReceivedCount.setVisibility(View.GONE);
        }
        if (bean.repairingOrderCount > 0) {
            tvRepairingCount.setText(String.valueOf(bean.repairingOrderCount));
            tvRepairingCount.setVisibility(View.VISIBLE);
        } else {
            tvRepairingCount.setVisibility(View.GONE);
        }

        if (bean.closureOrderCount > 0) {
            tvClosureCount.setText(String.valueOf(bean.closureOrderCount));
            tvClosureCount.setVisibility(View.VISIBLE);
        } else {
            tvClosureCount.setVisibility(View.GONE);
        }

        if (bean.statementOrderCount > 0) {
            tvStatementCount.setText(String.valueOf(bean.statementOrderCount));
            tvStatementCount.setVisibility(View.VISIBLE);
        } else {
            tvStatementCount.setVisibility(View.GONE);
        }

        // The eight normal-order tiles are always written, so a zero count shows as 0 instead of
        // being hidden; the clears tile reuses statementOrderCount, the same count as the type 5
        // badge.
        tv_receipt.setText(String.valueOf(bean.needReceiveOrderCount));
        tv_reserve.setText(String.valueOf(bean.reservedOrderCount));
        tv_departs.setText(String.valueOf(bean.readyToGoOrderCount));
        tv_checks.setText(String.valueOf(bean.signInOrderCount));
        tv_upload.setText(String.valueOf(bean.uploadOrderCount));
        tv_verify.setText(String.valueOf(bean.codeOrderCount));
        tv_clears.setText(String.valueOf(bean.statementOrderCount));
        tv_finish.setText(String.valueOf(bean.finishOrderCount));
    }

    private void getOrderRemindRequest() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getOrderRemindUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(6, request, false, false);
    }

    private void parseOrderRemindResult(BaseEntity baseEntity) {
        // data is re-serialized with JSON.toJSONString before parsing, while the other parsers use
        // data.toString().
        OrderRemindBean bean = JSON.parseObject(JSON.toJSONString(baseEntity.data), OrderRemindBean.class);
        if (bean == null) return;
        // The three warning counts come from the nested object returned by
        // getEarlyWarningOrdeMore; the pending and complaint counts come from the top level of the
        // bean.
        tv_appoint.setText(String.valueOf(bean.getEarlyWarningOrdeMore().getEarlyWarningOrderNotInTime()));//预约未到门
        tv_arrives.setText(String.valueOf(bean.getEarlyWarningOrdeMore().getEarlyWarningOrderNotDoor()));//逾时未到门

        tv_hangups.setText(String.valueOf(bean.getEarlyWarningOrdeMore().getEarlyWarningOrderNotHangUp()));//挂起超时
        tv_pending.setText(String.valueOf(bean.getHangUpOrderNum()));//挂起订单
        tv_accuses.setText(String.valueOf(bean.getComplaintOrderNum()));//投诉订单

    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        super.onSucceed(what, response, baseEntity);
        // Both refresh indicators are stopped on every list reply, success or not, so the spinner
        // ends even when the status is an error; load-more finishes after 550.
        if (1 == what) {
            swipe_refresh.finishRefresh();
            swipe_refresh.finishLoadMore(550);
            // Only the status string 200 counts as success; any other status shows the server's
            // message as a toast.
            if ("200".equals(baseEntity.status)) {
                List<TosGoodsOrder> orders = JSON.parseArray(baseEntity.data.toString(), TosGoodsOrder.class);
                // Page 1 replaces the list and later pages append to it. Example: after a reload
                // the list holds only the first page's orders.
                if (pageIndex == 1) {
                    itemList.clear();
                }
                itemList.addAll(orders);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (2 == what) {
            if (!"200".equals(baseEntity.status)) {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (3 == what) {
            if ("200".equals(baseEntity.status)) {
                parseGoodsBannerResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (4 == what) {
            if ("200".equals(baseEntity.status)) {
                parseOrderCountResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (5 == what) {
            if ("200".equals(baseEntity.status)) {
                parseOrderAmountResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
        else if(what==6){
            if ("200".equals(baseEntity.status)) {
                parseOrderRemindResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }


    @Override
    public void onFailed(int what, Response response) {
        // Only a failed list request also stops the refresh indicators; failures of codes 2 to 6
        // are only logged and leave their views as they were.
        if (what == 1) {
            swipe_refresh.finishRefresh();
            swipe_refresh.finishLoadMore(550);
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 4) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 5) {
            Logger.e(response.getException(), "onFailed");
        }
        else if (what == 6) {
            Logger.e(response.getException(), "onFailed");
        }
    }


    /**
     * 普通订单状态枚举
     **/
    private static class NormalOrderStatusEnum {
        /**
         * Values 0 to 7 are passed to goNormalOrderPage by onClick, one per tile, in the order
         * receipt, reserve, departs, checks, upload, verify, clears, finish.
         */
        public final static int RECEIVED = 0;
        public final static int RESERVE = 1;
        public final static int DEPARTS = 2;
        public final static int CHECKOUT = 3;
        public final static int ORDER_UPLOAD = 4;
        public final static int ORDER_CHECK = 5;
        public final static int ORDER_CONFIRM = 6;
        public final static int ORDER_FINISH = 7;
    }

    /**
     * 奇葩订单状态枚举
     **/
    private static class FreaksOrderStatusEnum {
        /**
         * Values 1 to 5 are passed to goFreaksOrderPage for the appoint, arrives, hangups, pending
         * and accuses tiles, in that order.
         */
        public final static int APPOINT_NO_HOME = 1;//预约未到门
        public final static int TIMEOUT_NO_HOME = 2;//逾时未到门
        public final static int SUSPENDED_TIMEOUT = 3;//挂单超时
        public final static int WAITING = 4;//待处理订单
        public final static int COMPLAIN_ORDER = 5;//投诉订单
    }

    /**
     * Public fields let fastjson fill this bean by matching JSON keys to field names.
     */
    public static class MyRepairOrderStatisticsInfoBean {
        public String latePercent;
        public String verificationPercent;
        public BigDecimal accumulateAmount;
    }

    public static class RepairOrderCountBean {
        /**
         * Every count is a primitive int, so a key missing from the reply leaves its count at 0,
         * which hides its badge and shows 0 on its tile.
         */
        public int receivedOrderCount;
        public int reservedOrderCount;//已预约数量
        public int readyToGoOrderCount;  //待出发数量
        public int repairingOrderCount;//维修中数量
        public int signInOrderCount;
        public int uploadOrderCount;//待上传数量
        public int codeOrderCount; //待确认数量
        public int statementOrderCount;  //待对账数量
        public int closureOrderCount;  //待结案数量
        public int finishOrderCount; //已完成数量
        public int needReceiveOrderCount;
    }

    public static class RepairOrderAmountBean {
        /**
         * BigDecimal keeps the amounts exact; a field is null when the reply omits it, and
         * parseOrderAmountResult shows null as 0.
         */
        public BigDecimal accumulateAmount;
        public BigDecimal finishAmount;
        public BigDecimal unfinishedAmount;
    }


    @Override
    public void onClick(View v) {
        // The clicked view's id picks the page: five tile ids open the exceptional-order page with
        // FreaksOrderStatusEnum values, eight open the normal-order page with
        // NormalOrderStatusEnum values, and any other id is ignored.
        switch (v.getId()) {
            case R.id.ll_appoint:
                //跳转到奇葩订单页面
                Navigation.goFreaksOrderPage(mContext, FreaksOrderStatusEnum.APPOINT_NO_HOME);
                break;
            case R.id.ll_arrives:
                //跳转到奇葩订单页面
                Navigation.goFreaksOrderPage(mContext, FreaksOrderStatusEnum.TIMEOUT_NO_HOME);
                break;
            case R.id.ll_hangups:
                //跳转到奇葩订单页面
                Navigation.goFreaksOrderPage(mContext, FreaksOrderStatusEnum.SUSPENDED_TIMEOUT);
                break;
            case R.id.ll_pending:
                //跳转到奇葩订单页面
                Navigation.goFreaksOrderPage(mContext, FreaksOrderStatusEnum.WAITING);
                break;
            case R.id.ll_accuses:
                //跳转到奇葩订单页面
                Navigation.goFreaksOrderPage(mContext, FreaksOrderStatusEnum.COMPLAIN_ORDER);
                break;
            case R.id.ll_receipt:
                Navigation.goNormalOrderPage(mContext, NormalOrderStatusEnum.RECEIVED);
                break;

            case R.id.ll_reserve:
                Navigation.goNormalOrderPage(mContext, NormalOrderStatusEnum.RESERVE);//已预约
                break;

            case R.id.ll_departs:
                Navigation.goNormalOrderPage(mContext, NormalOrderStatusEnum.DEPARTS);
                break;

            case R.id.ll_checks:
                Navigation.goNormalOrderPage(mContext, NormalOrderStatusEnum.CHECKOUT);
                break;

            case R.id.ll_upload:
                Navigation.goNormalOrderPage(mContext, NormalOrderStatusEnum.ORDER_UPLOAD);
                break;

            case R.id.ll_verify:
                Navigation.goNormalOrderPage(mContext, NormalOrderStatusEnum.ORDER_CHECK);
                break;

            case R.id.ll_clears:
                Navigation.goNormalOrderPage(mContext, NormalOrderStatusEnum.ORDER_CONFIRM);
                break;

            case R.id.ll_finish:
                Navigation.goNormalOrderPage(mContext, NormalOrderStatusEnum.ORDER_FINISH);
                break;

            default:
                break;
        }
    }
}
