/*
 * Lists the user's past complaints in a paged, pull-to-refresh list. For entries with status 1, a
 * tap shows their verification, conclusion and result in a centred popup. onCreate builds the
 * views, then the adapter, then the listeners, and starts the first load with the spinner showing.
 * Refresh and load-more both call the same GET with a page number held in mIndex. Every response
 * comes back tagged 1 and is merged into mList by parseComplaintRecordResult.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ComplaintRecordAdapter;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ComplaintRecordBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class ComplaintRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_record)
    SwipeRefreshLayout srl_record;
    @BindView(R.id.rv_record)
    RecyclerView rv_record;

    private Context mContext;
    private EasyPopup mRecordPopup;
    private TextView tv_explain;
    private TextView tv_verdict;
    private TextView tv_result;

    /**
     * Next page to request: reset to 1 on refresh and advanced by one after each successful page.
     */
    private int mIndex;
    /**
     * Backing list shared with the adapter; it is changed in place and never reassigned after
     * initData.
     */
    private List<ComplaintRecordBean> mList;
    private View mFootView;
    private View mEmptyView;
    private ComplaintRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_record);

        initView();
        initData();
        initListener();

        srl_record.setRefreshing(true);
        onRefresh();
    }

    private void initListener() {
        srl_record.setOnRefreshListener(this);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mAdapter.onItemClick: " + i);
                // Items with any status other than 1 ignore taps; the popup texts are refilled
                // before each show.
                if (mList.get(i).getStatus() == 1) {
                    tv_explain.setText(mList.get(i).getVerification());
                    tv_verdict.setText(mList.get(i).getConclusion());
                    tv_result.setText(mList.get(i).getResult());
                    mRecordPopup.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for whatever page mIndex currently holds.
                getComplaintRecordRequest(mIndex);
            }
        });
    }

    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new ComplaintRecordAdapter(R.layout.item_complaint_record, mList);
        // mFootView and mEmptyView come from initView, which must run first or null views would be
        // passed here.
        mAdapter.addFooterView(mFootView);
        mAdapter.setEmptyView(false, false, mEmptyView);
        // The page size of 10 matches the under-10 check that ends paging in
        // parseComplaintRecordResult.
        mAdapter.openLoadMore(10, true);
        rv_record.setAdapter(mAdapter);
        rv_record.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("投诉记录");

        mFootView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, srl_record, false);
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, srl_record, false);
        mRecordPopup = EasyPopup.create()
                .setWidth(ScreenUtils.getScreenWidth() * 4 / 5)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(mContext, R.layout.popup_complaint_record)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
        // The three popup text views are found once and reused for each tapped record.
        tv_explain = (TextView) mRecordPopup.findViewById(R.id.tv_explain);
        tv_verdict = (TextView) mRecordPopup.findViewById(R.id.tv_verdict);
        tv_result = (TextView) mRecordPopup.findViewById(R.id.tv_result);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, which tells the parser to clear the old list.
        mIndex = 1;
        getComplaintRecordRequest(mIndex);
    }

    /**
     * 获取我的投诉记录
     */
    private void getComplaintRecordRequest(int index) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getComplaintRecordUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("page", index);

        doHttpRequest(1, request, false, false);
    }

    /**
     * 获取我的投诉记录--结果解析
     */
    private void parseComplaintRecordResult(BaseEntity result) {
        // result.data is turned back into JSON text and parsed as a list of records.
        List<ComplaintRecordBean> itemList = JSON.parseArray(JSON.toJSONString(result.data), ComplaintRecordBean.class);
        if (mIndex == 1) {
            mList.clear();
        }
        mList.addAll(itemList);

        // A short page ends load-more. For example, a first page of 10 leaves paging on and mIndex
        // at 2, and a second page of 4 turns it off and mIndex becomes 3.
        if (itemList.size() < 10) {
            mAdapter.notifyDataChangedAfterLoadMore(false);
        } else {
            mAdapter.notifyDataChangedAfterLoadMore(true);
        }
        mIndex++;
        Log.d("Logger", "parseComplaintRecordResult.mList: " + mList.size());
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity result) {
        if (what == 1) {
            // The spinner is stopped for every response, whether it came from a refresh or from
            // load-more.
            srl_record.setRefreshing(false);
            if ("200".equals(result.status)) {
                parseComplaintRecordResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
                // A server error turns load-more off, as a transport failure does below, until a
                // later full page turns it back on.
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            srl_record.setRefreshing(false);
            Logger.e(response.getException(), "onFailed");
            mAdapter.notifyDataChangedAfterLoadMore(false);
        }
    }
}
