/*
 * Dagger module for the payment screen. It holds the PayContract.View its creator passes in and
 * supplies that view, along with an injected PayModel as PayContract.Model, both under
 * ActivityScope.
 */
package com.melvolio.o2o.di.module.order;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.order.PayContract;
import com.melvolio.o2o.mvp.model.order.PayModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PayModule {
    private PayContract.View view;

    /**
     * 构建PayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PayModule(PayContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayContract.View providePayView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PayContract.Model providePayModel(PayModel model) {
        return model;
    }
}
