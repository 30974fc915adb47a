/*
 * Shows one of three paged lists chosen by the "orderType" argument: types 1 to 3 load warning and
 * timeout orders, 4 loads hung-up orders and 5 loads complaint records. Each kind has its own
 * refresh layout and RecyclerView, and only the chosen pair is made visible. Views are bound in
 * onCreateView, adapters and the complaint popup are built in onActivityCreated, and onStart
 * fetches page 1 of the chosen list. Each request carries a code that onSucceed and onFailed use
 * to route its response to the matching list. A page of fewer than 10 rows ends paging for that
 * list.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ComplaintRecordAdapter;
import com.melvolio.o2o.common.BaseFragment;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ComplaintRecordBean;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.ui.viewhelper.RepairOrderItemHelper;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常工单
 */
public class FreaksOrderFragment extends BaseFragment {

    /**
     * Refresh layout and list pairs, one per list kind. They are package-private so the generated
     * binding class can set them when ButterKnife.bind runs.
     */
    SmartRefreshLayout sr_freaks;
    RecyclerView rv_freaks;

    SmartRefreshLayout sr_hangup;
    RecyclerView rv_hangup;

    SmartRefreshLayout sr_accuse;
    RecyclerView rv_accuse;

    /**
     * Read from the arguments in onStart. It is also sent unchanged as the "type" parameter of
     * warning requests, so refresh and load-more repeat the same type.
     */
    private int mOrderType;

    /**
     * Page numbers start at 1. Each is raised before a load-more request and lowered when that
     * request fails, so the next pull retries the same page.
     */
    private int mFreaksIndex;
    private View mFreaksView; //列表底部view，显示已经看到最后一条数据（FooterView）
    private List<TosGoodsOrder> mFreaksList;
    private BaseQuickAdapter<TosGoodsOrder> mFreaksAdapter;
    private RepairOrderItemHelper mFreaksHelper;

    private int mHangupIndex;
    private View mHangupView;
    private List<TosGoodsOrder> mHangupList;
    private BaseQuickAdapter<TosGoodsOrder> mHangupAdapter;
    private RepairOrderItemHelper mHangupHelper;

    private int mAccuseIndex;
    private View mAccuseView;
    /**
     * Complaint rows. The item click listener reads them by adapter position.
     */
    private List<ComplaintRecordBean> mAccuseList;
    private ComplaintRecordAdapter mAccuseAdapter;
    /**
     * Shows a handled complaint's verification, conclusion and result in the three text views
     * below, which are looked up once when the popup is built.
     */
    private EasyPopup mRecordPopup;
    private TextView tv_explain;
    private TextView tv_verdict;
    private TextView tv_results;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_freaks_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView inflates the footers and initData creates the adapters and
        // popup. initListener then attaches a click listener to mAccuseAdapter, which would still
        // be null if initListener ran first.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        mOrderType = getArguments().getInt("orderType");
        if (mOrderType == 1 || mOrderType == 2 || mOrderType == 3) {
            sr_freaks.setVisibility(View.VISIBLE);
            sr_hangup.setVisibility(View.GONE);
            sr_accuse.setVisibility(View.GONE);

            mFreaksIndex = 1;
            // For types 1 to 3 the type value itself tells the server which warning list to
            // return.
            getOrderWarningRequest(mOrderType, mFreaksIndex);
        } else if (mOrderType == 4) {
            sr_freaks.setVisibility(View.GONE);
            sr_hangup.setVisibility(View.VISIBLE);
            sr_accuse.setVisibility(View.GONE);

            mHangupIndex = 1;
            getOrderHangupRequest(mHangupIndex);
        } else if (mOrderType == 5) {
            sr_freaks.setVisibility(View.GONE);
            sr_hangup.setVisibility(View.GONE);
            sr_accuse.setVisibility(View.VISIBLE);

            mAccuseIndex = 1;
            getComplaintRecordRequest(mAccuseIndex);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void initListener() {
        // Refresh listeners reset the page to 1, so the parser clears the list before adding rows.
        // Load-more listeners step the page up, so the parser appends.
        sr_freaks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mFreaksIndex = 1;
                getOrderWarningRequest(mOrderType, mFreaksIndex);
            }
        });
        sr_freaks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mFreaksIndex++;
                getOrderWarningRequest(mOrderType, mFreaksIndex);
            }
        });

        sr_hangup.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mHangupIndex = 1;
                getOrderHangupRequest(mHangupIndex);
            }
        });
        sr_hangup.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mHangupIndex++;
                getOrderHangupRequest(mHangupIndex);
            }
        });

        sr_accuse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mAccuseIndex = 1;
                getComplaintRecordRequest(mAccuseIndex);
            }
        });
        sr_accuse.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mAccuseIndex++;
                getComplaintRecordRequest(mAccuseIndex);
            }
        });

        // Only complaints with status 1 open the popup; other rows do nothing on click. The popup
        // is centred on the activity's decor view.
        mAccuseAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mAccuseAdapter.onItemClick: " + position);
                if (mAccuseList.get(position).getStatus() == 1) { //已处理
                    tv_explain.setText(mAccuseList.get(position).getVerification());
                    tv_verdict.setText(mAccuseList.get(position).getConclusion());
                    tv_results.setText(mAccuseList.get(position).getResult());
                    mRecordPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    private void initData() {
        initFreaksData();
        initHangupData();
        initAccuseData();
    }

    private void initView() {
        // Each list gets its own footer view. The parse methods attach it when a short last page
        // arrives.
        mFreaksView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, sr_freaks, false);
        mHangupView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, sr_hangup, false);
        mAccuseView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, sr_accuse, false);
    }

    private void initFreaksData() {
        mFreaksList = new ArrayList<>();
        mFreaksHelper = new RepairOrderItemHelper(mContext);
        // The list passed here is the one the parse method clears and fills in place before
        // calling notifyDataSetChanged.
        mFreaksAdapter = new BaseQuickAdapter<TosGoodsOrder>(R.layout.item_repair_order_style_2, mFreaksList) {
            @Override
            protected void convert(BaseViewHolder helper, TosGoodsOrder item) {
                // Row drawing is handed to the helper, which also receives the list and the
                // adapter.
                mFreaksHelper.updateItemView(mFreaksList, mFreaksAdapter, helper, item);
            }

            @Override
            public int getItemCount() {
                return mFreaksList.size() + getHeaderViewsCount() + getFooterViewsCount();
            }
        };
        // Load-more starts disabled and is turned on only when a page comes back with 10 or more
        // rows.
        sr_freaks.setEnableLoadMore(false);
        rv_freaks.setAdapter(mFreaksAdapter);
        rv_freaks.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initHangupData() {
        mHangupList = new ArrayList<>();
        mHangupHelper = new RepairOrderItemHelper(mContext);
        // Unlike the warning list, hung-up rows are drawn with their reason shown.
        mHangupHelper.setShowReason(true);
        mHangupAdapter = new BaseQuickAdapter<TosGoodsOrder>(R.layout.item_repair_order_style_2, mHangupList) {
            @Override
            protected void convert(BaseViewHolder helper, TosGoodsOrder item) {
                mHangupHelper.updateItemView(mHangupList, mHangupAdapter, helper, item);
            }

            @Override
            public int getItemCount() {
                return mHangupList.size() + getHeaderViewsCount() + getFooterViewsCount();
            }
        };
        sr_hangup.setEnableLoadMore(false);
        rv_hangup.setAdapter(mHangupAdapter);
        rv_hangup.setLayoutManager(new LinearLayoutManager(mContext));

    }

    private void initAccuseData() {
        mAccuseList = new ArrayList<>();
        mAccuseAdapter = new ComplaintRecordAdapter(R.layout.item_complaint_record, mAccuseList);
        sr_accuse.setEnableLoadMore(false);
        rv_accuse.setAdapter(mAccuseAdapter);
        rv_accuse.setLayoutManager(new LinearLayoutManager(mContext));

        // Width is four fifths of the screen width in integer pixels; for example, a 1080 px
        // screen gives 864. Height wraps the content.
        mRecordPopup = EasyPopup.create()
                .setWidth(ScreenUtils.getScreenWidth() * 4 / 5)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(mContext, R.layout.popup_complaint_record)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true).apply();
        tv_explain = mRecordPopup.findViewById(R.id.tv_explain);
        tv_verdict = mRecordPopup.findViewById(R.id.tv_verdict);
        tv_results = mRecordPopup.findViewById(R.id.tv_result);
    }

    /**
     * 获取异常工单动态-预警和超时
     */
    private static final int ORDER_WARNING = 1;
    /**
     * Sends "type" and "pageIndex" as GET parameters. The response returns to onSucceed or
     * onFailed with code ORDER_WARNING.
     */
    private void getOrderWarningRequest(int type, int pageIndex) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderWarningUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("type", type);
        request.add("pageIndex", pageIndex);
        doHttpRequest(ORDER_WARNING, request, false, false);
    }

    private void parseOrderWarningResult(BaseEntity entity) {
        // entity.data is written back to a JSON string, then parsed as a typed list of orders.
        List<TosGoodsOrder> list = JSON.parseArray(JSON.toJSONString(entity.data), TosGoodsOrder.class);
        // Page 1 replaces the rows and later pages append. Example: page 1 returns 10 rows, so
        // load-more is enabled. Page 2 returns 4, the list grows to 14, load-more is disabled and
        // the footer appears.
        if (mFreaksIndex == 1) {
            mFreaksList.clear();
        }
        mFreaksList.addAll(list);
        if (list.size() < 10) {
            sr_freaks.setEnableLoadMore(false);
            mFreaksAdapter.addFooterView(mFreaksView);
        } else {
            sr_freaks.setEnableLoadMore(true);
            mFreaksAdapter.addFooterView(null);
        }
        mFreaksAdapter.notifyDataSetChanged();
        Log.d("Logger", "parseOrderWarningResult.mFreaksList: " + mFreaksList.size());
    }

    /**
     * 获取悬挂工单列表
     */
    private static final int ORDER_HANGUP = 2;
    /**
     * Only the page number is sent; the hung-up list takes no type.
     */
    private void getOrderHangupRequest(int pageIndex) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderHangupUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("pageIndex", pageIndex);
        doHttpRequest(ORDER_HANGUP, request, false, false);
    }

    /**
     * Follows the same paging rules as parseOrderWarningResult, applied to the hung-up list.
     */
    private void parseOrderHangupResult(BaseEntity entity) {
        List<TosGoodsOrder> list = JSON.parseArray(JSON.toJSONString(entity.data), TosGoodsOrder.class);
        if (mHangupIndex == 1) {
            mHangupList.clear();
        }
        mHangupList.addAll(list);
        if (list.size() < 10) {
            sr_hangup.setEnableLoadMore(false);
            mHangupAdapter.addFooterView(mHangupView);
        } else {
            sr_hangup.setEnableLoadMore(true);
            mHangupAdapter.addFooterView(null);
        }
        mHangupAdapter.notifyDataSetChanged();
        Log.d("Logger", "parseOrderHangupResult.mHangupList: " + mHangupList.size());
    }

    /**
     * 获取投诉记录
     */
    private static final int COMPLAINT_RECORD = 3;
    /**
     * The page number goes out as "page" here, not "pageIndex" as in the two order requests.
     */
    private void getComplaintRecordRequest(int page) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getComplaintRecordUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("page", page);
        doHttpRequest(COMPLAINT_RECORD, request, false, false);
    }

    /**
     * Follows the same paging rules as the order parsers. The click listener reads mAccuseList by
     * position, so it must stay the list the adapter shows.
     */
    private void parseComplaintRecordResult(BaseEntity entity) {
        List<ComplaintRecordBean> list = JSON.parseArray(JSON.toJSONString(entity.data), ComplaintRecordBean.class);
        if (mAccuseIndex == 1) {
            mAccuseList.clear();
        }
        mAccuseList.addAll(list);
        if (list.size() < 10) {
            sr_accuse.setEnableLoadMore(false);
            mAccuseAdapter.addFooterView(mAccuseView);
        } else {
            sr_accuse.setEnableLoadMore(true);
            mAccuseAdapter.addFooterView(null);
        }
        mAccuseAdapter.notifyDataSetChanged();
        Log.d("Logger", "parseComplaintRecordResult.mAccuseList: " + mAccuseList.size());
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity entity) {
        if (what == ORDER_WARNING) {
            sr_freaks.finishRefresh();
            sr_freaks.finishLoadMore(550);
            if ("200".equals(entity.status)) {
                parseOrderWarningResult(entity);
            } else {
                if (mFreaksIndex > 1) {
                    mFreaksIndex--;
                }
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == ORDER_HANGUP) {
            sr_hangup.finishRefresh();
            sr_hangup.finishLoadMore(550);
            if ("200".equals(entity.status)) {
                parseOrderHangupResult(entity);
            } else {
                if (mHangupIndex > 1) {
                    mHangupIndex--;
                }
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == COMPLAINT_RECORD){
            sr_accuse.finishRefresh();
            sr_accuse.finishLoadMore(550);
            if ("200".equals(entity.status)) {
                parseComplaintRecordResult(entity);
            } else {
                if (mAccuseIndex > 1) {
                    mAccuseIndex--;
                }
                ToastUtils.showShortToast(entity.message);
            }
        }
    }

    /**
     * Unlike onSucceed, nothing is shown to the user here; the exception is only written to the
     * log.
     */
    @Override
    public void onFailed(int what, Response response) {
        // A failed request stops the indicators, and a failed load-more steps its page number
        // back. The list and its footer are left as they were.
        if (what == ORDER_WARNING) {
            sr_freaks.finishRefresh();
            sr_freaks.finishLoadMore(550);
            if (mFreaksIndex > 1) {
                mFreaksIndex--;
            }
            Logger.e(response.getException(), "onFailed");
        } else if (what == ORDER_HANGUP) {
            sr_hangup.finishRefresh();
            sr_hangup.finishLoadMore(550);
            if (mHangupIndex > 1) {
                mHangupIndex--;
            }
            Logger.e(response.getException(), "onFailed");
        } else if (what == COMPLAINT_RECORD) {
            sr_accuse.finishRefresh();
            sr_accuse.finishLoadMore(550);
            if (mAccuseIndex > 1) {
                mAccuseIndex--;
            }
            Logger.e(response.getException(), "onFailed");
        }
    }
}
