/*
 * Lists goods the user has published, of the kind chosen by the "goodsType" launch extra, in a
 * pull-to-refresh list run by MyIssueSecondHandOrNewGoodsPresenter. initData reads the extras,
 * picks the title from goodsType and asks the presenter for the list, which comes back as a
 * MineIssueGoodsAdapter through setAdapter. A successful IssueGoodsListChangeEvent sets isModify,
 * and the next onResume reloads the list once and clears the flag. launchActivity closes the
 * screen and returns the intent with result 2009 only when the launch request code was 1009.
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

public class MyIssueNewGoodsActivity extends WEActivity<MyIssueSecondHandOrNewGoodsPresenter>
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
     * Set by the event-bus subscriber and consumed in onResume, so a list change made on another
     * screen is reloaded when this one is shown again.
     */
    private boolean isModify = false;
    /**
     * Read once in initData and reused by onRefresh and onResume, so every reload fetches the same
     * kind of goods.
     */
    private int goodsType =0;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // This component's injectN entry point fills mPresenter for this activity; initData
        // depends on it having run.
        DaggerMyIssueSecondHandOrNewGoodsComponent.builder().appComponent(appComponent)
                .myIssueSecondHandOrNewGoodsModule(new MyIssueSecondHandOrNewGoodsModule(this))
                .build().injectN(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.mine_issue_common_activity, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我发布的新品");
        if (getIntent() != null) {
            entranceId = getIntent().getIntExtra(ENTRANCE, 0);
            headImg = getIntent().getStringExtra(HEAD_IMG);
            userName = getIntent().getStringExtra(USER_NAME);
            requestId = getIntent().getIntExtra("RequestCode", 0);
            if (entranceId == 1) {
                mPresenter.isFromMessage(true, headImg, userName);
            }
        }
        // Defaults to 0 when the extra is absent. Only 0, 10 and 56 pick a title; for example, 10
        // takes the middle branch, while 7 keeps the title set at the top of initData but is still
        // passed to the presenter.
        goodsType=getIntent().getIntExtra("goodsType",0);
        if (goodsType ==0) {
            tvTitle.setText("我发布的新品");
        } else if (goodsType == 10) {
            tvTitle.setText("我发布的二手");
        } else if (goodsType == 56) {
            tvTitle.setText("我发布的回收");
        }
        mPresenter.getIssueGoods(goodsType, true);
    }

    @Override
    public void setAdapter(MineIssueGoodsAdapter adapter) {
        recyclerView.setAdapter(adapter);
        initRecycleView();
    }

    private void initRecycleView() {
        swipeRefresh.setOnRefreshListener(this);
        UiUtils.configRecycleView(recyclerView, new LinearLayoutManager(this));

    }

    @Override
    public void onRefresh() {
        mPresenter.getIssueGoods(goodsType, true);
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
        // Ignores the message text and only makes the list visible.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void launchActivity(Intent intent) {
        // For example, RequestCode 1009 sets result 2009 with the intent; other codes just finish.
        if (requestId == 1009) {
            setResult(2009, intent);
        }
        finish();
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // However many change events arrive while the screen is hidden, a single reload runs and
        // the flag resets.
        if (isModify){
            mPresenter.getIssueGoods(goodsType, true);
            isModify=false;
        }
    }

    @Subscriber
    private void issueGoodsListChangeEvent(IssueGoodsListChangeEvent event) {
        if (event.isSuccess) {
            isModify = true;
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
