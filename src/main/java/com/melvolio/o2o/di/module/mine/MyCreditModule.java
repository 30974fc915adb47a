/*
 * Supplies the credit screen's dependencies to a Dagger graph: the View instance handed to the
 * constructor, and the contract Model bound to the MyCreditModel that Dagger builds and passes in.
 */
package com.melvolio.o2o.di.module.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.MyCreditContract;
import com.melvolio.o2o.mvp.model.mine.MyCreditModel;

import dagger.Provides;

@dagger.Module
public class MyCreditModule {
    /**
     * Set once in the constructor and returned unchanged by every provideMyCreditView call, so all
     * consumers in the graph share this single View reference.
     */
    private MyCreditContract.View view;
    private BaseQuickAdapter<Object> adapter;

    /**
     * 构建MyCreditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyCreditModule(MyCreditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyCreditContract.View provideMyCreditView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MyCreditContract.Model provideMyCreditModel(MyCreditModel model) {
        return model;
    }
}
