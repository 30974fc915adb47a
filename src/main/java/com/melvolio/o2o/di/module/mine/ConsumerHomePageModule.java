/*
 * Supplies the consumer home page's dependencies to a Dagger graph: the View instance handed in at
 * construction, and the contract Model bound to a ConsumerHomePageModel that Dagger builds and
 * passes to the provide method.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.ConsumerHomePageContract;
import com.melvolio.o2o.mvp.model.mine.ConsumerHomePageModel;

import dagger.Provides;

@dagger.Module
public class ConsumerHomePageModule {
    /**
     * Holds the View for the module's lifetime; every provideConsumerHomePageView call returns
     * this same object.
     */
    private ConsumerHomePageContract.View view;

    /**
     * 构建ConsumerHomePageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ConsumerHomePageModule(ConsumerHomePageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ConsumerHomePageContract.View provideConsumerHomePageView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ConsumerHomePageContract.Model provideConsumerHomePageModel(ConsumerHomePageModel model) {
        return model;
    }
}
