/*
 * Shows a paged list of records for amounts still being settled, with pull-to-refresh and
 * load-more. onCreate binds views, builds the adapter, wires listeners and requests page 1. A
 * single GET request with code 1 returns through onSucceed and onFailed. mIndex tracks the page:
 * it resets on refresh, grows on load-more and steps back when a request fails. Tapping a record
 * stores it in the application under "mTosFunds" and opens WalletDetailActivity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.melvolio.o2o.mvp.model.entity.mine.TosFunds;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包结算中金额
 *
 */
public class WalletLockedActivity extends BaseActivity {

    SmartRefreshLayout sr_fund;
    RecyclerView rv_fund;
    private List<TosFunds> mList;
    private FundDetailAdapter mAdapter;
    private View mFootView;
    private View mEmptyView;
    /**
     * One-based page number. A value of 1 makes parseLockedListResult replace the list instead of
     * appending to it.
     */
    private int mIndex = 1;

    /**
     * initView must run before initData, because the adapter takes mEmptyView. initData must run
     * before initListener, because mAdapter is given its click listener there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_locked);
        initView();
        initData();
        initListener();
        onRefreshData();
    }


    /**
     * Resetting to 1 makes the reply clear any earlier pages.
     */
    private void onRefreshData() {
        mIndex = 1;
        getLockedListRequest(mIndex);
    }

    /**
     * The increment is undone by the callbacks when the page fails.
     */
    private void onLoadMoreData() {
        mIndex++;
        getLockedListRequest(mIndex);
    }

    private void initListener() {
        sr_fund.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });

        sr_fund.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoadMoreData();
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position maps straight into mList, matching the order the adapter shows.
                WEApplication.getInstance().putObject("mTosFunds", mList.get(position));
                Navigation.goPage(mContext, WalletDetailActivity.class);
            }
        });

    }

    private void initData() {
        mList = new ArrayList<>();
        // Uses the four-argument adapter constructor, unlike the income screen, with the same row
        // layout.
        mAdapter = new FundDetailAdapter(R.layout.item_wallet_record, mList, false, true);
        mAdapter.setEmptyView(false, false, mEmptyView);
        rv_fund.setAdapter(mAdapter);
        rv_fund.setLayoutManager(new LinearLayoutManager(mContext));

    }

    /**
     * Binds first so sr_fund exists as the parent for the detached inflations below.
     */
    private void initView() {
        ButterKnife.bind(this);

        setStatusBarImmerse(findViewById(R.id.ll_title));
        CommonTitleLayout mTitle = new CommonTitleLayout(this);
        mTitle.setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("结算中金额");

        mFootView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, sr_fund, false);

        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout_forum, sr_fund, false);
        TextView tv_content = (TextView) mEmptyView.findViewById(R.id.tv_content);
        tv_content.setText("暂未产生结算中金额记录");
    }

    /**
     * Only the title's back image is handled; it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /** 获取结算中金额记录 */
    private void getLockedListRequest(int mIndex) {
        // Sends only the page number. Code 1 identifies this reply in the callbacks.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getLockedListUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("pageIndex", mIndex);
        doHttpRequest(1, request, false, false);
    }

    /**
     * Page 1 replaces mList and later pages append to it. Fewer than 10 records marks the last
     * page, so load-more turns off and the footer shows. For example, 4 records end paging, while
     * 10 keep load-more on and remove the footer.
     */
    private void parseLockedListResult(BaseEntity baseEntity) {
        List<TosFunds> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), TosFunds.class);
        if (mIndex == 1) {
            mList.clear();
        }
        mList.addAll(list);

        if (list.size() < 10) {
            sr_fund.setEnableLoadMore(false);
            mAdapter.addFooterView(mFootView);
        } else {
            sr_fund.setEnableLoadMore(true);
            mAdapter.addFooterView(null);
        }
        mAdapter.notifyDataSetChanged();

        Log.d("Logger", "parseLockedListResult.mList: " + mList.size());
    }

    /**
     * Stops both indicators first because this reply may answer either a refresh or a load-more.
     */
    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1) {
            sr_fund.finishRefresh();
            sr_fund.finishLoadMore(550);
            if ("200".equals(baseEntity.status)) {
                parseLockedListResult(baseEntity);
            } else {
                // Rolls back the page so a retry asks for the same one. Page 1 stays at 1.
                if (mIndex > 1) {
                    mIndex--;
                }
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    /**
     * On failure both indicators end, the page is rolled back and the error is logged, and the
     * list keeps what it had.
     */
    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            sr_fund.finishRefresh();
            sr_fund.finishLoadMore(550);
            if (mIndex > 1) {
                mIndex--;
            }
            Logger.e(response.getException(), "onFailed");
        }
    }
}
