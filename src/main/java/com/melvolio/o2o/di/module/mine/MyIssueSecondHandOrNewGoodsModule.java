/*
 * Dagger module for the MyIssueSecondHandOrNewGoods contract. The View given to the constructor is
 * returned as is, and the injected MyIssueSecondHandOrNewGoodsModel becomes the Model. Each
 * binding is activity-scoped, so a component of that scope holds one instance of each.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.MyIssueSecondHandOrNewGoodsContract;
import com.melvolio.o2o.mvp.model.mine.MyIssueSecondHandOrNewGoodsModel;

import dagger.Provides;

@dagger.Module
public class MyIssueSecondHandOrNewGoodsModule {
    private MyIssueSecondHandOrNewGoodsContract.View view;

    /**
     * 构建MyIssueSecondHandOrNewGoodsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyIssueSecondHandOrNewGoodsModule(MyIssueSecondHandOrNewGoodsContract.View view) {
        // Stored without a null check, so a null view is only rejected later, when the view
        // factory's get() reads it.
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyIssueSecondHandOrNewGoodsContract.View provideMyIssueSecondHandOrNewGoodsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyIssueSecondHandOrNewGoodsContract.Model provideMyIssueSecondHandOrNewGoodsModel(MyIssueSecondHandOrNewGoodsModel model) {
        return model;
    }
}
