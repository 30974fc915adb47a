/*
 * Supplies the balance-detail screen's dependencies to a Dagger graph: the View instance given at
 * construction, and the contract Model bound to the MyBalanceDetailModel that Dagger constructs
 * and passes to the provide method.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.MyBalanceDetailContract;
import com.melvolio.o2o.mvp.model.mine.MyBalanceDetailModel;

import dagger.Provides;

@dagger.Module
public class MyBalanceDetailModule {
    /**
     * Kept for the module's lifetime; every provideMyBalanceDetailView call returns this same View
     * object.
     */
    private MyBalanceDetailContract.View view;

    /**
     * 构建MyBalanceDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyBalanceDetailModule(MyBalanceDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyBalanceDetailContract.View provideMyBalanceDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyBalanceDetailContract.Model provideMyBalanceDetailModel(MyBalanceDetailModel model) {
        return model;
    }
}
