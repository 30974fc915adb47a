/*
 * Lists one of three kinds of messages chosen by the "TYPE" intent extra, with pull-to-refresh.
 * Type 1 loads system messages, type 2 loads goods messages through getGoodsMessageList with 10,
 * and every other value loads repair messages through the same method with 4. initData sets the
 * title and starts the first load with false; onRefresh repeats the same branch with true. The
 * presenter hands back a list adapter through setAdapter, which attaches it and only then enables
 * the refresh listener. The presenter can read the type back through getMessageType.
 */
package com.melvolio.o2o.mvp.ui.activity.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerMyMessageComponent;
import com.melvolio.o2o.di.module.mine.MyMessageModule;
import com.melvolio.o2o.mvp.contract.message.MyNewMessageContract;
import com.melvolio.o2o.mvp.presenter.home.MyNewMessagePresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 我最新的消息
 */
public class MyNewMessageActivity extends WEActivity<MyNewMessagePresenter> implements MyNewMessageContract.View
        , SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.rl_action)
    LinearLayout rlAction;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Defaults to 1 when the extra is absent; any value other than 1 or 2, for example 0 or 3,
     * falls into the repair branch everywhere.
     */
    private int sys_type = 1;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity into MyMessageModule so the presenter built by the component talks
        // back to this view; mPresenter is filled by this inject call.
        DaggerMyMessageComponent
                .builder()
                .appComponent(appComponent)
                .myMessageModule(new MyMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.mine_feel_back_activity, null, false);
    }

    @Override
    protected void initData() {
        sys_type = getIntent().getIntExtra("TYPE",1);
        if (sys_type == 1){
            tvTitle.setText("系统消息");
        }else if (sys_type == 2){
            tvTitle.setText("商品消息");
        }else{
            tvTitle.setText("维修消息");
        }

        if (sys_type == 1) {
            // false marks the first load; onRefresh passes true for the same request.
            mPresenter.getSysMessageList(false);
        }else if (sys_type == 2){
            // setGoodsMessage and setRepairMessage run once, before the first load only; onRefresh
            // calls the list methods without them.
            mPresenter.setGoodsMessage();
            mPresenter.getGoodsMessageList(false,10);
        }else{
            mPresenter.setRepairMessage();
            mPresenter.getGoodsMessageList(false,4);
        }
    }



    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getMessageType(){
        return sys_type;
    }


    @Override
    public void showLoading() {
        // Delivers setRefreshing on the main thread through AndroidSchedulers, so showLoading can
        // be called from a background thread without touching the view off the UI thread.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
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
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Reachable only after setAdapter has registered this listener, so pull gestures before the
     * first adapter arrives trigger no reload.
     */
    @Override
    public void onRefresh() {
        if (sys_type == 1) {
            mPresenter.getSysMessageList(true);
        }else if (sys_type == 2){
            mPresenter.getGoodsMessageList(true,10);
        }else {
            mPresenter.getGoodsMessageList(true,4);
        }
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        // Attaches the adapter first, then sets the refresh listener and the layout manager in
        // initRecycleView; every call repeats that setup.
        recyclerView.setAdapter(adapter);
        initRecycleView();
    }

    private void initRecycleView(){
        swipeRefresh.setOnRefreshListener(this);
        // A LinearLayoutManager built with only a context gives a vertical list.
        UiUtils.configRecycleView(recyclerView,new LinearLayoutManager(this));
    }

}
