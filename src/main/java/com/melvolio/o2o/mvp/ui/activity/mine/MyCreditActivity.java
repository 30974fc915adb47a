/*
 * Credit page. It injects MyCreditPresenter through its Dagger component, whose module wraps this
 * view.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.component.mine.DaggerMyCreditComponent;
import com.melvolio.o2o.di.module.mine.MyCreditModule;
import com.melvolio.o2o.mvp.contract.mine.MyCreditContract;
import com.melvolio.o2o.mvp.presenter.mine.MyCreditPresenter;

/**
 * 我的信用：the rows MyCreditPresenter builds from its model.
 */
public class MyCreditActivity extends MineListActivity<MyCreditPresenter> implements MyCreditContract.View {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMyCreditComponent.builder()
                .appComponent(appComponent)
                .myCreditModule(new MyCreditModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // Only the title is set here; this class makes no request of its own.
        setPageTitle("我的信用");
    }
}
