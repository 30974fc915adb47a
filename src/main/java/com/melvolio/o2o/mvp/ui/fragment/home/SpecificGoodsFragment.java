/*
 * Shows a list of goods supplied by SpecificGoodsPresenter inside a swipe-refresh RecyclerView.
 * initData asks the presenter for the list, passing false. The presenter answers through
 * setAdapter, which installs its adapter and then configures the recycler and the refresh
 * listener, and through showLoading and hideLoading, which drive the refresh spinner.
 */
package com.melvolio.o2o.mvp.ui.fragment.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.di.component.home.DaggerSpecificGoodsComponent;
import com.melvolio.o2o.di.module.home.SpecificGoodsModule;
import com.melvolio.o2o.mvp.contract.home.SpecificGoodsContract;
import com.melvolio.o2o.mvp.presenter.home.SpecificGoodsPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SpecificGoodsFragment extends WEFragment<SpecificGoodsPresenter> implements SpecificGoodsContract.View,SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerSpecificGoodsComponent
                .builder()
                .appComponent(appComponent)
                .specificGoodsModule(new SpecificGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.specific_goods_fragment,null,false);
    }

    @Override
    protected void initData() {
        mPresenter.getContansList(false);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is set, so UiUtils.configRecycleView and the refresh listener are
        // applied each time the presenter supplies an adapter.
        initRecycleView();
    }

    private void initRecycleView() {
        swipeRefresh.setOnRefreshListener(this);
        UiUtils.configRecycleView(recyclerView,new LinearLayoutManager(getActivity()));
    }

    @Override
    public void showEmityView(boolean isShow) {

    }

    @Override
    public void showLoading() {
        // Observing Observable.just(1) on the main thread moves the spinner change onto that
        // thread, so this can be called from a background thread; the emitted value is ignored.
        Observable
                .just(1)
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
        // Unlike showLoading, this runs directly on the caller's thread.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
       UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }
}
