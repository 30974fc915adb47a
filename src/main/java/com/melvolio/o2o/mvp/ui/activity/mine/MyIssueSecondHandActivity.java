/*
 * Lists the second-hand goods the user has published in a pull-to-refresh list run by
 * MyIssueSecondHandOrNewGoodsPresenter, always requesting type 1. initData reads the launch
 * extras, optionally switches the presenter into message mode, then loads the list, which arrives
 * as a MineIssueGoodsAdapter through setAdapter. A successful IssueGoodsListChangeEvent sets
 * isModify, and the next onResume reloads once. launchActivity closes the screen and returns the
 * intent with result 2008 only for request code 1008.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerMyIssueSecondHandOrNewGoodsComponent;
import com.melvolio.o2o.di.module.mine.MyIssueSecondHandOrNewGoodsModule;
import com.melvolio.o2o.event.mine.IssueGoodsListChangeEvent;
import com.melvolio.o2o.mvp.contract.mine.MyIssueSecondHandOrNewGoodsContract;
import com.melvolio.o2o.mvp.presenter.mine.MyIssueSecondHandOrNewGoodsPresenter;
import com.melvolio.o2o.mvp.ui.adapter.MineIssueGoodsAdapter;

import org.simple.eventbus.Subscriber;

public class MyIssueSecondHandActivity extends WEActivity<MyIssueSecondHandOrNewGoodsPresenter>
        implements MyIssueSecondHandOrNewGoodsContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static final String ENTRANCE = "ENTRANCE";
    public static final String HEAD_IMG = "HEAD_IMG";
    public static final String USER_NAME = "USER_NAME";
    private int entranceId;
    private String headImg;
    private String userName;
    private int requestId;
    /**
     * Stale-list flag: set by the subscriber at the bottom and cleared by onResume after it
     * reloads.
     */
    private boolean isModify = false;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The component's inject overload for this activity fills mPresenter, which initData uses
        // straight away.
        DaggerMyIssueSecondHandOrNewGoodsComponent.builder().appComponent(appComponent)
                .myIssueSecondHandOrNewGoodsModule(new MyIssueSecondHandOrNewGoodsModule(this))
                .build().inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.mine_issue_common_activity, null, false);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Absent extras default to 0 or null, so only an ENTRANCE of 1 calls isFromMessage.
            entranceId = getIntent().getIntExtra(ENTRANCE, 0);
            headImg = getIntent().getStringExtra(HEAD_IMG);
            userName = getIntent().getStringExtra(USER_NAME);
            requestId = getIntent().getIntExtra("RequestCode", 0);
            if (entranceId == 1) {
                mPresenter.isFromMessage(true, headImg, userName);
            }
        }

        tvTitle.setText("我发布的二手");
        // The type argument 1 is the same one onRefresh and onResume pass, so each reload fetches
        // the same list.
        mPresenter.getIssueGoods(1, true);
    }

    private void initRecycleView() {
        swipeRefresh.setOnRefreshListener(this);
        UiUtils.configRecycleView(recyclerView, new LinearLayoutManager(this));

    }

    @Override
    public void onRefresh() {
        mPresenter.getIssueGoods(1, true);
    }

    @Override
    public void setAdapter(MineIssueGoodsAdapter adapter) {
        recyclerView.setAdapter(adapter);
        // The refresh listener is attached only once the presenter delivers an adapter, so pulling
        // does nothing before the first load completes.
        initRecycleView();
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
        // For example, RequestCode 1008 returns result 2008 with the intent; any other code just
        // finishes.
        if (requestId == 1008) {
            setResult(2008, intent);
        }
        finish();
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Several change events before resuming still cause only one reload, because the flag is
        // cleared right after it.
        if (isModify){
            mPresenter.getIssueGoods(1, true);
            isModify=false;
        }
    }

    @Subscriber
    private void issueGoodsListChangeEvent(IssueGoodsListChangeEvent event) {
        if (event.isSuccess) {
            isModify = true;
        }
    }
}
