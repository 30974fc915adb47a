/*
 * Shows one of two order lists, picked by the "orderType" argument: 0 shows the service-order
 * list, and any other value shows a paged order list filtered by that type. Each start reloads the
 * visible list. Refresh and load-more gestures send GET requests through doHttpRequest, tagged 1
 * for paged orders and 2 for service orders. onSucceed and onFailed use that tag to stop the
 * matching indicator and parse the JSON data into the list behind that list's adapter.
 * mNormalIndex is shared by the listeners, the parser and the failure paths to track which page is
 * loaded.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.MajorServiceAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseFragment;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.MajorServiceBean;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.ui.viewhelper.RepairOrderItemHelper;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class NormalOrderFragment extends BaseFragment {

    @BindView(R.id.sr_normal)
    SmartRefreshLayout sr_normal;
    @BindView(R.id.rv_normal)
    RecyclerView rv_normal;

    @BindView(R.id.sr_server)
    SmartRefreshLayout sr_server;
    @BindView(R.id.rv_server)
    RecyclerView rv_server;

    /**
     * 0 selects the service list; any other value is also sent as the "type" query parameter.
     */
    private int mOrderType; // 订单类型
    /**
     * 1-based number of the page last requested; 1 makes the parser replace the list instead of
     * appending.
     */
    private int mNormalIndex;

    private MajorServiceAdapter mServerAdapter;
    private List<MajorServiceBean> mServerList;
    /**
     * Footer rows shown under a list once no more pages are expected.
     */
    private View mNormalView;
    private View mServerView;

    private RepairOrderItemHelper mNormalHelper;
    private BaseQuickAdapter<TosGoodsOrder> mNormalAdapter;
    private List<TosGoodsOrder> mNormalList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_normal_order, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before initListener, because initListener registers a click listener
        // on mServerAdapter, which initData creates.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Needs arguments holding "orderType". Because this runs on every start, coming back to
        // the fragment reloads from page 1 and drops later pages.
        mOrderType = getArguments().getInt("orderType");
        if (mOrderType == 0) {
            sr_normal.setVisibility(View.GONE);
            sr_server.setVisibility(View.VISIBLE);
            getMajorServiceRequest();
        } else {
            sr_normal.setVisibility(View.VISIBLE);
            sr_server.setVisibility(View.GONE);
            mNormalIndex = 1;
            getOrderGivenRequest(mOrderType, mNormalIndex);
        }
    }

    private void initListener() {

        // 刷新普通订单
        sr_normal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mNormalIndex = 1;
                getOrderGivenRequest(mOrderType, mNormalIndex);
            }
        });

        // 加载普通订单
        sr_normal.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. Both failure paths in the callbacks
                // step it back, so a failed page is asked for again.
                mNormalIndex += 1;
                getOrderGivenRequest(mOrderType, mNormalIndex);
            }
        });

        // 刷新专业服务订单
        sr_server.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getMajorServiceRequest();
            }
        });

        // 服务专题
        mServerAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mServerAdapter.onItemClick: "+position);
                // Only an order with status 7 opens the detail page; a tap on any other row is
                // only logged.
                if (mServerList.get(position).getOrderStatus() != 7) return;
                // Set before navigating so it is in place when the detail page opens.
                MajorFragment.mTextType = 1;
                Navigation.goOrderDetailPage(getActivity(), mServerList.get(position).getId());
            }
        });
    }

    private void initData() {
        // 初始化通用品牌数据
        initNormalData();

        // 初始化维修服务数据
        initServerData();
    }

    private void initView() {
        // Inflated against the refresh layout without attaching, so the footer gets layout params
        // that suit that parent.
        mNormalView =LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, sr_normal, false);
        mServerView =LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, sr_server, false);
    }

    private void initNormalData() {
        mNormalList = new ArrayList<>();
        mNormalHelper = new RepairOrderItemHelper(mContext);
        mNormalAdapter = new BaseQuickAdapter<TosGoodsOrder>(R.layout.item_repair_order_style_2, mNormalList) {
            @Override
            protected void convert(BaseViewHolder helper, TosGoodsOrder item) {
                mNormalHelper.updateItemView(mNormalList, mNormalAdapter, helper, item);
            }

            @Override
            public int getItemCount() {
                // Counts header and footer rows along with the orders, so a footer added by the
                // parser is shown as a row.
                return mNormalList.size() + getHeaderViewsCount() + getFooterViewsCount();
            }
        };
        // Load-more stays off until a full page has arrived.
        sr_normal.setEnableLoadMore(false);
        rv_normal.setAdapter(mNormalAdapter);
        rv_normal.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initServerData () {
        mServerList = new ArrayList<>();
        mServerAdapter = new MajorServiceAdapter(R.layout.item_major_service_subclass, mServerList, getActivity());
        sr_server.setEnableLoadMore(false);
        rv_server.setAdapter(mServerAdapter);
        rv_server.setLayoutManager(new LinearLayoutManager(mContext));
    }

    // 获取普通订单列表（通用品牌）
    private void getOrderGivenRequest(int statusType, int index) {
        BaseRequest<BaseEntity> baseRequest = new BaseRequest<BaseEntity>(TosUrls.getInstance().getOrderGivenUrl(), RequestMethod.GET, BaseEntity.class);
        baseRequest.add("type", statusType);
        baseRequest.add("pageIndex", index);
        // Tag 1 sends the response to the paged-order branch of onSucceed or onFailed.
        doHttpRequest(1, baseRequest, false, false);
    }

    //解析品牌订单
    private void parseOrderGivenResult(BaseEntity baseEntity) {
        String jsObj = JSON.toJSONString(baseEntity.data);
        List<TosGoodsOrder> tempList = JSON.parseArray(jsObj, TosGoodsOrder.class);
        // Page 1 replaces the list (refresh or start), and later pages append to it.
        if (mNormalIndex == 1) {
            mNormalList.clear();
        }
        mNormalList.addAll(tempList);
        // A page of 10 counts as full. For example, if page 2 returns 4 orders, the list grows
        // from 10 to 14, load-more turns off and the footer is shown. If it returns exactly 10,
        // load-more stays on.
        if (tempList.size() < 10) {
            sr_normal.setEnableLoadMore(false);
            mNormalAdapter.addFooterView(mNormalView);
        } else {
            sr_normal.setEnableLoadMore(true);
            mNormalAdapter.addFooterView(null);
        }
        mNormalAdapter.notifyDataSetChanged();
        Log.d("Logger", "parseOrderGivenResult.mNormalList: "+mNormalList.size());
    }

    // 获取专业服务订单列表
    private void getMajorServiceRequest() {
        BaseRequest<BaseEntity> baseRequest = new BaseRequest<BaseEntity>(TosUrls.getInstance().getMajorServiceUrl(), RequestMethod.GET, BaseEntity.class);
        // Tag 2 goes to the service-order branch. There is no paging, so each response replaces
        // the whole list.
        doHttpRequest(2, baseRequest, false, false);
    }

    // 解析专业服务订单列表
    private void parseMajorServiceResult(BaseEntity baseEntity) {
        String jsObj = JSON.toJSONString(baseEntity.data);
        List<MajorServiceBean> tempList = JSON.parseArray(jsObj, MajorServiceBean.class);
        mServerList.clear();
        mServerList.addAll(tempList);
        // Load-more stays off, so the footer is always shown under the service list.
        sr_server.setEnableLoadMore(false);
        mServerAdapter.addFooterView(mServerView);
        mServerAdapter.notifyDataSetChanged();
        Log.d("Logger", "parseMajorServiceResult.mServerList: "+mServerList.size());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        if (what == 1) {
            sr_normal.finishRefresh();
            // Both indicators are stopped, because one response may answer either a refresh or a
            // load-more, with a 550 delay on the load-more one.
            sr_normal.finishLoadMore(550);
            // The status is compared as the string "200". Any other status shows the server
            // message, leaves the list unchanged and steps a later page back.
            if ("200".equals(baseEntity.status)) {
                parseOrderGivenResult(baseEntity);
            } else {
                if (mNormalIndex > 1) mNormalIndex -= 1;
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            sr_server.finishRefresh();
            sr_server.finishLoadMore(550);
            if ("200".equals(baseEntity.status)) {
                parseMajorServiceResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // On failure the indicators stop and the list keeps its values. A failed later page is
        // stepped back in mNormalIndex so the next load-more asks for it again.
        if (what == 1) {
            sr_normal.finishRefresh();
            sr_normal.finishLoadMore(550);
            if (mNormalIndex > 1) mNormalIndex -= 1;
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            sr_server.finishRefresh();
            sr_server.finishLoadMore(550);
            Logger.e(response.getException(), "onFailed");
        }
    }
}
