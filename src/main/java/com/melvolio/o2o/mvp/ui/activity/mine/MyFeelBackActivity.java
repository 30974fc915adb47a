/*
 * Feedback list page. Its Dagger component injects MyFeelBackPresenter with this view. initData
 * sets the title and asks the presenter for the feedback list.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.component.mine.DaggerMyFeelBackComponent;
import com.melvolio.o2o.di.module.mine.MyFeelBackModule;
import com.melvolio.o2o.mvp.contract.mine.MyFeelBackContract;
import com.melvolio.o2o.mvp.presenter.mine.MyFeelBackPresenter;

/**
 * 我的反馈：the feedback the user sent, from MyFeelBackPresenter.
 */
public class MyFeelBackActivity extends MineListActivity<MyFeelBackPresenter> implements MyFeelBackContract.View {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMyFeelBackComponent.builder()
                .appComponent(appComponent)
                .myFeelBackModule(new MyFeelBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setPageTitle("我的反馈");
        // Runs after the title is set; mPresenter is the instance injected in
        // setupActivityComponent.
        mPresenter.getFeedbackList(true);
    }
}
