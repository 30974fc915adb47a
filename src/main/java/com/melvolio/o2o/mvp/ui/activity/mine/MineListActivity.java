/*
 * Base for the presenter-driven list pages under mine: it supplies the mine_page layout and the
 * title bar, and puts the presenter's adapter on the page list. It answers the BaseView calls by
 * toasting messages, starting intents and finishing. Subclasses inject their presenter and call
 * setPageTitle from initData.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.Presenter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.WEActivity;

/**
 * Plain MVP list page (layout mine_page): the presenter hands its adapter over through
 * setAdapter, which can come before initData since presenters do it while being injected.
 */
public abstract class MineListActivity<P extends Presenter> extends WEActivity<P> implements View.OnClickListener, BaseView {

    @Override
    protected View initView() {
        // The view is returned, not set here; with a null parent and attachToRoot false, the XML
        // root gets no parent layout params.
        return LayoutInflater.from(this).inflate(R.layout.mine_page, null, false);
    }

    protected void setPageTitle(String title) {
        // The left image sends its clicks to onClick below, which finishes the activity on
        // iv_left.
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText(title);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        // Each call replaces the layout manager and adapter and sets the list visible.
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_page_list);
        list.setVisibility(View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    /**
     * These pages show no loading indicator; both calls do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
