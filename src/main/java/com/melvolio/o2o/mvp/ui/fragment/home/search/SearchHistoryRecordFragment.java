/*
 * Shows search history as tags in a TagFlowLayout and switches between the tag block and a
 * no-history text. Dagger injects a SearchHistoryRecordPresenter built with this fragment as its
 * View. initData then gives the presenter the history type, and the presenter hands back a
 * TagAdapter through setAdapter or reaches the layout through getSearchHistoryRecords. Tapping the
 * delete view asks the presenter to clear the history.
 */
package com.melvolio.o2o.mvp.ui.fragment.home.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.di.component.home.DaggerSearchHistoryRecordComponent;
import com.melvolio.o2o.di.module.home.SearchHistoryRecordModule;
import com.melvolio.o2o.mvp.contract.home.SearchHistoryRecordContract;
import com.melvolio.o2o.mvp.presenter.home.SearchHistoryRecordPresenter;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHistoryRecordFragment extends WEFragment<SearchHistoryRecordPresenter> implements SearchHistoryRecordContract.View {
    @BindView(R.id.search_history_records)
    TagFlowLayout searchHistoryRecords;
    @BindView(R.id.ll_has_history)
    LinearLayout llHasHistory;
    @BindView(R.id.tv_no_history)
    TextView tvNoHistory;
    /**
     * History type passed to the presenter; it is 0 when the fragment was built without arguments.
     */
    private  int type;

    /**
     * Android recreates fragments through the no-argument constructor, so type is also kept in the
     * arguments, which a restore hands back. The lint check for this is suppressed.
     */
    @SuppressLint("ValidFragment")
    public SearchHistoryRecordFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }
    public SearchHistoryRecordFragment() {
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module that holds this fragment as the contract's View, then
        // injects mPresenter.
        DaggerSearchHistoryRecordComponent
                .builder()
                .appComponent(appComponent)
                .searchHistoryRecordModule(new SearchHistoryRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.from(getActivity()).inflate(R.layout.search_history_records_fragment, null, false);
    }

    @Override
    protected void initData() {
        // mPresenter must be set before this runs.
        if (getArguments() != null) {
            // The arguments override the field, so a restored fragment gets its type back. For
            // example, new SearchHistoryRecordFragment(2) stores 2 and initData passes 2. The
            // no-argument constructor leaves the arguments null, so type stays 0.
            type = getArguments().getInt("type");
        }
        mPresenter.initAdapter(type);
    }

    @Override
    public void showLoading() {
        // showLoading reveals the history block and hides the empty message, and hideLoading does
        // the reverse. These two calls therefore act as has-history and no-history switches.
        tvNoHistory.setVisibility(View.GONE);
        llHasHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        tvNoHistory.setVisibility(View.VISIBLE);
        llHasHistory.setVisibility(View.GONE);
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

    @Override
    public void setAdapter(TagAdapter tagAdapter) {
        searchHistoryRecords.setAdapter(tagAdapter);
    }

    @Override
    public TagFlowLayout getSearchHistoryRecords() {
        // Exposes the bound layout so the presenter can work on it directly.
        return searchHistoryRecords;
    }


    @OnClick(R.id.tv_delete_history)
    public void onViewClicked() {
        mPresenter.deleteHistory();
    }
}
