/*
 * Supplies the GoodsCategorySecond View and Model bindings to an activity-scoped Dagger graph. The
 * View is whatever was passed to the constructor, and the Model is the GoodsCategorySecondModel
 * the graph constructs, exposed as its contract type.
 */
package com.melvolio.o2o.di.module.home;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.home.GoodsCategorySecondContract;
import com.melvolio.o2o.mvp.model.home.GoodsCategorySecondModel;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsCategorySecondModule {
    private GoodsCategorySecondContract.View view;

    /**
     * 构建GoodsCategorySecondModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public GoodsCategorySecondModule(GoodsCategorySecondContract.View view) {
        this.view = view;
    }

    /**
     * With ActivityScope, the component keeps one result per component instance.
     */
    @ActivityScope
    @Provides
    GoodsCategorySecondContract.View provideGoodsCategorySecondView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    GoodsCategorySecondContract.Model provideGoodsCategorySecondModel(GoodsCategorySecondModel model) {
        return model;
    }
}
