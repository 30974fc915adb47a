/*
 * Lists the spare-part records of one work order, identified by the orderSn intent extra, in a
 * pull-to-refresh list. The list is fetched in onStart and again on each pull, so it reloads
 * whenever the screen becomes visible, for example after returning from the submit page that the
 * right title button opens. Successful responses replace the shared list in place and notify the
 * adapter. Tapping a row opens a page chosen by the row's spare type. Both success and failure
 * stop the refresh indicator, and load-more is turned off.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.SpareManageAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.SpareManageBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 备件管理列表
 */
public class SpareManageActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.sr_manage)
    SmartRefreshLayout sr_manage;
    @BindView(R.id.rv_manage)
    RecyclerView rv_manage;
    private List<SpareManageBean> mList;
    private SpareManageAdapter mAdapter;
    /**
     * Both views are inflated in initView, which runs before initData hands mEmptyView to the
     * adapter.
     */
    private View mFootView, mEmptyView;
    /**
     * Defaults to 0 when the extra is missing; it is only forwarded to the submit page.
     */
    private int mOrderId;
    private String mOrderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_manage);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in onCreate reloads the list each time the activity comes back
        // to the foreground.
        getSpareManageRequest(mOrderSn);
    }

    private void initListener() {
        iv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        sr_manage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSpareManageRequest(mOrderSn);
            }
        });
        // Only pull-to-refresh is used, and the request carries no paging parameters.
        sr_manage.setEnableLoadMore(false);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mAdapter.onItemClick: " + position);
                // Type "apply" opens the detail page and "back" opens the matter page, both with
                // the row's spare order id; any other type does nothing on tap.
                if (mList.get(position).getSpareType().equals("apply")) {
                    Navigation.goSpareDetailPage(mContext, mList.get(position).getSpareOrderId());
                } else if (mList.get(position).getSpareType().equals("back")) {
                    Navigation.goSpareMatterPage(mContext, mList.get(position).getSpareOrderId());
                }
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            mOrderId = getIntent().getIntExtra("orderId", 0);
            mOrderSn = getIntent().getStringExtra("orderSn");
        }
        mList = new ArrayList<>();
        mAdapter = new SpareManageAdapter(R.layout.item_spare_manage, mList);
        mAdapter.setEmptyView(false, false, mEmptyView);
        rv_manage.setAdapter(mAdapter);
        rv_manage.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        // Inflated against sr_manage without attaching, so the views take layout params from that
        // parent but are only added later through the adapter.
        mFootView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, sr_manage, false);
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout_other, sr_manage, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                Navigation.goSpareSubmitPage(mContext, mOrderId, mOrderSn);
                break;
        }
    }

    private void getSpareManageRequest(String orderSn) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getSpareManageUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderSn", orderSn);
        // Request code 1 pairs this call with the case 1 branches of both result callbacks.
        doHttpRequest(1, request, false, false);
    }

    private void parseSpareManageResult(BaseEntity response) {
        List<SpareManageBean> temp = JSON.parseArray(JSON.toJSONString(response.data), SpareManageBean.class);
        // Cleared and refilled in place because the adapter holds this same list instance.
        mList.clear();
        mList.addAll(temp);
        mAdapter.addFooterView(mFootView);
        mAdapter.notifyDataSetChanged();

        Log.d("Logger", "parseSpareManageResult.mList: " + mList.size());
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity data) {
        switch (what) {
            case 1:
                // Both indicators are stopped before the status check, so a server error still
                // ends the pull; 550 is the delay in milliseconds passed to finishLoadMore.
                sr_manage.finishRefresh();
                sr_manage.finishLoadMore(550);
                if ("200".equals(data.status)) {
                    parseSpareManageResult(data);
                } else {
                    ToastUtils.showShortToast(data.message);
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        switch (what) {
            case 1:
                sr_manage.finishRefresh();
                sr_manage.finishLoadMore(550);
                // Failures are only logged; the list keeps its previous rows.
                Logger.e(response.getException(), "onFailed");
                break;
        }
    }
}
