/*
 * Shows the user's collected items in a pull-to-refresh list run by MineEachTypePresenter.
 * initData reads the launch extras, tells the presenter when the screen was opened from a message
 * (passing the head image and user name), then requests the list. The presenter hands back an
 * adapter through setAdapter and drives the refresh spinner through showLoading and hideLoading.
 * launchActivity is the exit path: it closes the screen and returns the intent as a result only
 * when the launch request code was 1010.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerMineEachTypeComponent;
import com.melvolio.o2o.di.module.mine.MineEachTypeModule;
import com.melvolio.o2o.mvp.contract.mine.MineEachTypeContract;
import com.melvolio.o2o.mvp.presenter.mine.MineEachTypePresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MyCollectActivity extends WEActivity<MineEachTypePresenter> implements MineEachTypeContract.View,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Intent extra keys read in initData; an ENTRANCE value of 1 is the only case that switches
     * the presenter into message mode.
     */
    public static final String ENTRANCE = "ENTRANCE";
    public static final String HEAD_IMG = "HEAD_IMG";
    public static final String USER_NAME = "USER_NAME";
    private int entranceId;
    private String headImg;
    private String userName;
    /**
     * Holds the "RequestCode" extra (0 when absent), compared in launchActivity to decide whether
     * a result is set.
     */
    private int requestId;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's view, and inject fills
        // mPresenter; initData dereferences mPresenter, so this has to run first.
        DaggerMineEachTypeComponent.builder().appComponent(appComponent)
                .mineEachTypeModule(new MineEachTypeModule(this))
                .build().inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.act_mine_collect, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的收藏");
        if (getIntent() != null) {
            // Missing extras fall back to 0 or null, so a plain launch leaves entranceId at 0 and
            // skips the message branch.
            entranceId = getIntent().getIntExtra(ENTRANCE, 0);
            headImg = getIntent().getStringExtra(HEAD_IMG);
            userName = getIntent().getStringExtra(USER_NAME);
            requestId = getIntent().getIntExtra("RequestCode", 0);
            if (entranceId == 1) {
                mPresenter.isFromMessage(true, headImg, userName);
            }
        }
        // Uses the same true argument as onRefresh, so the first load and a pull-to-refresh
        // request the list the same way.
        mPresenter.getCollectList(true);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        mPresenter.getCollectList(true);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
        // For example, a launch with RequestCode 1010 sets result 2010 carrying the intent; any
        // other code just finishes with no result set here.
        if (requestId == 1010) {
            setResult(2010, intent);
        }
        finish();
    }

    @Override
    public void killMyself() {
        // Reveals the empty-state layout instead of closing the screen.
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Hops to the main thread through a one-item Observable before touching the view, so
        // showLoading may be called off the main thread; hideLoading sets the view directly.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                swipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        // The layout manager and refresh listener are configured only after an adapter arrives, so
        // pull-to-refresh is inactive until the presenter first calls setAdapter.
        recyclerView.setAdapter(adapter);
        initRecycleView();
    }

    private void initRecycleView() {
        swipeRefresh.setOnRefreshListener(this);
        UiUtils.configRecycleView(recyclerView, new LinearLayoutManager(this));

    }
}
