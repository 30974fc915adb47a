/*
 * Supplies the MineEachType screen's dependencies to a Dagger graph: the View instance passed to
 * the constructor, and the contract Model bound to the MineEachTypeModel that Dagger builds and
 * passes in.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.MineEachTypeContract;
import com.melvolio.o2o.mvp.model.mine.MineEachTypeModel;

import dagger.Provides;

@dagger.Module
public class MineEachTypeModule {
    /**
     * Assigned once; provideMineEachTypeView returns this same reference on every call.
     */
    private MineEachTypeContract.View view;

    /**
     * 构建MineEachTypeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MineEachTypeModule(MineEachTypeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MineEachTypeContract.View provideMineEachTypeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MineEachTypeContract.Model provideMineEachTypeModel(MineEachTypeModel model) {
        return model;
    }
}
