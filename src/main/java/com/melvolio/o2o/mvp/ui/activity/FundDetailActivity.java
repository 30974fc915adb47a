/*
 * Shows a paged list of fund records for one category picked on the analysis screen. The category
 * arrives as a DetailBean in the "detailBean" intent extra, and its sign and relateTypeId go out
 * with every request along with a page index. Pull-to-refresh resets the page to 1 and load-more
 * advances it, and both go through getFundDetailRequest. Results come back in onSucceed or
 * onFailed under id 1. Page 1 replaces the list, later pages are appended, and a failed load rolls
 * the index back. Tapping a row stores that record on WEApplication and opens
 * WalletDetailActivity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.FundDetailAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.FundAnalyseBean;
import com.melvolio.o2o.mvp.model.entity.mine.TosFunds;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金详情
 */
public class FundDetailActivity extends BaseActivity {

    @BindView(R.id.tv_type) TextView tv_type;
    @BindView(R.id.sr_fund) SmartRefreshLayout sr_fund;
    @BindView(R.id.rv_fund) RecyclerView rv_fund;
    /**
     * A 1-based index of the page last requested. Both refresh listeners write it, and the result
     * handlers read it or roll it back.
     */
    private int mIndex = 1;
    private FundAnalyseBean.DetailBean mDetailBean;
    private Context mContext;
    private CommonTitleLayout mTitleLayout;
    private FundDetailAdapter mAdapter;
    private List<TosFunds> mList;
    /**
     * Inflated once in initView and added to the adapter when a short page signals the end of the
     * data.
     */
    private View mFootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_detail);

        initView();

        initData();

        initListener();

        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a pull-to-refresh.
        sr_fund.autoRefresh();
    }

    private void initListener() {
        sr_fund.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes parseFundDetailResult clear the old rows instead of
                // appending.
                mIndex = 1;
                getFundDetailRequest(mDetailBean.getSign(), mDetailBean.getRelateTypeId(), mIndex);
            }
        });
        sr_fund.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The index is raised before the request. On an error status or a failure the
                // handlers lower it again, so the next load-more asks for the same page.
                mIndex++;
                getFundDetailRequest(mDetailBean.getSign(), mDetailBean.getRelateTypeId(), mIndex);
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The record is handed over through WEApplication under the key "mTosFunds", not
                // as an intent extra.
                WEApplication.getInstance().putObject("mTosFunds", mList.get(position));
                Navigation.goPage(mContext, WalletDetailActivity.class);
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            // mDetailBean supplies the title, the header text and the parameters of every request.
            mDetailBean = (FundAnalyseBean.DetailBean) getIntent().getSerializableExtra("detailBean");
        }

        mTitleLayout.setTitleText(mDetailBean.getRelateType());
        // For example, a relateType of T with relateTypeCount 4 shows "T 4笔".
        tv_type.setText(mDetailBean.getRelateType() + " " + mDetailBean.getRelateTypeCount() + "笔");

        mList = new ArrayList<>();
        mAdapter = new FundDetailAdapter(R.layout.item_wallet_record, mList, false, false, true, true);
        rv_fund.setAdapter(mAdapter);
        rv_fund.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initView() {
        mContext = this;

        ButterKnife.bind(this);

        setStatusBarImmerse(findViewById(R.id.ll_title));

        mTitleLayout = new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this);

        // Passing sr_fund as the parent gives the footer its layout params; false keeps it from
        // being attached here.
        mFootView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, sr_fund, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void getFundDetailRequest(int sign, String relateTypeId, int index) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getFundDetailUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("sign", sign);
        request.add("relateTypeId", relateTypeId);
        // pageIndex is 1-based, matching mIndex.
        request.add("pageIndex", index);
        doHttpRequest(1, request, false, false);
    }

    private void parseFundDetailResult(BaseEntity entity) {
        List<TosFunds> list = JSON.parseArray(JSON.toJSONString(entity.data), TosFunds.class);
        // mIndex tells the two cases apart. After a refresh it is 1 and the list is replaced.
        // After the second load-more it is 3 and the rows are appended.
        if (mIndex == 1)
            mList.clear();
        mList.addAll(list);

        // A page with fewer than 10 rows counts as the last one. For example, 7 rows turn
        // load-more off and show the footer, while exactly 10 rows keep load-more on.
        if (list.size() < 10) {
            sr_fund.setEnableLoadMore(false);
            mAdapter.addFooterView(mFootView);
        } else {
            sr_fund.setEnableLoadMore(true);
            mAdapter.addFooterView(null);
        }
        // The list was changed directly, so the adapter is told to redraw it all.
        mAdapter.notifyDataSetChanged();
        Log.d("Logger", "parseFundDetailResult.mList: "+mList.size());
    }



    @Override
    public void onSucceed(int what, Response response, BaseEntity result) {
        switch (what) {
            case 1:
                // Both indicators are stopped whichever action started the request; the load-more
                // one finishes after a 550 ms delay.
                sr_fund.finishRefresh();
                sr_fund.finishLoadMore(550);
                if ("200".equals(result.status)) {
                    parseFundDetailResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                    // Rolls back the increment made by load-more. Page 1 is never lowered below 1.
                    if (mIndex > 1)
                        mIndex--;
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        switch (what) {
            case 1:
                sr_fund.finishRefresh();
                sr_fund.finishLoadMore(550);
                Logger.e(response.getException(), "onFailed");
                // Same rollback as an error status, so a failed load-more can be retried for the
                // same page.
                if (mIndex > 1)
                    mIndex--;
                break;
        }
    }
}
