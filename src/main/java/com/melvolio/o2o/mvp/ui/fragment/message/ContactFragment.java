/*
 * Lists the contacts supplied by ConstanPresenter in a pull-to-refresh RecyclerView, with an empty
 * view when there are none. initData starts the load, and the presenter then installs its adapter
 * through setAdapter and toggles the spinner and empty view through the View contract. showModty
 * opens a dialog for one contact with this fragment as its ICallback. onSuccess sends the dialog's
 * string back to the presenter together with that contact.
 */
package com.melvolio.o2o.mvp.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.UiUtils;
import com.ta.utdid2.android.utils.StringUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.di.component.home.DaggerConstanComponent;
import com.melvolio.o2o.di.module.home.ConstanModule;
import com.melvolio.o2o.dialog.DialogShowDissmisUtil;
import com.melvolio.o2o.dialog.ICallback;
import com.melvolio.o2o.mvp.contract.home.ConstanContract;
import com.melvolio.o2o.mvp.model.entity.ContactVo;
import com.melvolio.o2o.mvp.presenter.home.ConstanPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ContactFragment extends WEFragment<ConstanPresenter>implements ConstanContract.View, SwipeRefreshLayout.OnRefreshListener, ICallback<String> {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.emity_view)
    RelativeLayout emity_view;

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerConstanComponent
                .builder()
                .appComponent(appComponent)
                .constanModule(new ConstanModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.from(getActivity()).inflate(R.layout.message_contact_fragment, null, false);
    }


    @Override
    protected void initData() {
        // Tapping the empty view shows a toast asking the user to allow contacts access in the
        // system settings.
        emity_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.makeText("请在设置-应用程序-316-权限管理中开启（允许访问通讯录权限）");
            }
        });
        // The first load passes false; onRefresh repeats the same call with true.
        mPresenter.getContansList(false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the superclass has created the view, so the @BindView fields are usable from
        // here until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setAdapter(BaseQuickAdapter baseQuickAdapter) {
        recyclerView.setAdapter(baseQuickAdapter);
        // The refresh listener and layout manager are set only once the presenter supplies an
        // adapter, so pulling to refresh before then never reaches onRefresh.
        initRecycleView();
    }

    private void initRecycleView() {
        swipeRefresh.setOnRefreshListener(this);
        UiUtils.configRecycleView(recyclerView, new LinearLayoutManager(getActivity()));
    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {

    }

    @Override
    public void showModty(ContactVo contactVo) {
            // Passes the nickname when it is non-empty, and the name otherwise. For example, an
            // empty nickname with name "A" passes "A".
            if (StringUtils.isEmpty(contactVo.getNickname())) {
                DialogShowDissmisUtil.getDilogInstall().showLoginPasswordDialog(getActivity(), contactVo.getName(), this,contactVo);
            } else {
                DialogShowDissmisUtil.getDilogInstall().showLoginPasswordDialog(getActivity(), contactVo.getNickname(), this,contactVo);
            }

    }

    @Override
    public void showEmityView(boolean isEmity) {
        if (isEmity) {
            emity_view.setVisibility(View.VISIBLE);
        } else {
            emity_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Observing Observable.just(1) on the main thread moves the spinner update onto the UI
        // thread, so any thread can start it. hideLoading touches the view directly, so it has to
        // be called on the main thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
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
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onRefresh() {
        mPresenter.getContansList(true);
    }

    @Override
    public void onSuccess(String data, ContactVo contactVo) {
        // The dialog returns the same ContactVo that showModty handed it, so the update gets that
        // contact's mobile, the dialog's text and the contact itself.
        mPresenter.updateConstanIndex(contactVo.getMobile(),data,contactVo);
    }

    @Override
    public void onFail(String msg) {

    }
}
