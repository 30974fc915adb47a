/*
 * Supplies the feedback screen's dependencies to a Dagger graph: the View instance passed to the
 * constructor, and the contract Model bound to the MyFeelBackModel that Dagger builds and passes
 * in.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.MyFeelBackContract;
import com.melvolio.o2o.mvp.model.mine.MyFeelBackModel;

import dagger.Provides;

@dagger.Module
public class MyFeelBackModule {
    /**
     * Held for the module's lifetime; each provideMyFeelBackView call returns this same reference.
     */
    private MyFeelBackContract.View view;

    /**
     * 构建MyFeelBackModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyFeelBackModule(MyFeelBackContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyFeelBackContract.View provideMyFeelBackView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyFeelBackContract.Model provideMyFeelBackModel(MyFeelBackModel model) {
        return model;
    }
}
