/*
 * Balance-detail list page. It builds its Dagger component with a module wrapping this view and
 * injects the presenter. On initData it sets the title and asks the presenter for balance records.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.component.mine.DaggerMyBalanceDetailComponent;
import com.melvolio.o2o.di.module.mine.MyBalanceDetailModule;
import com.melvolio.o2o.mvp.contract.mine.MyBalanceDetailContract;
import com.melvolio.o2o.mvp.presenter.mine.MyBalanceDetailPresenter;

/**
 * 余额明细：the funds list of MyBalanceDetailPresenter, from page 1.
 */
public class MyBalanceDetailActivity extends MineListActivity<MyBalanceDetailPresenter> implements MyBalanceDetailContract.View {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMyBalanceDetailComponent.builder()
                .appComponent(appComponent)
                .myBalanceDetailModule(new MyBalanceDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setPageTitle("余额明细");
        // mPresenter is the instance set by the inject call in setupActivityComponent.
        mPresenter.getBalanceDetail(1, true);
    }
}
