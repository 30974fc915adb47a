/*
 * Supplies the change-phone screen's dependencies to a Dagger graph: the View instance given to
 * the constructor, and the contract Model bound to the ChangePhoneModel that Dagger constructs and
 * passes in.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.ChangePhoneContract;
import com.melvolio.o2o.mvp.model.mine.ChangePhoneModel;

import dagger.Provides;

@dagger.Module
public class ChangePhoneModule {
    /**
     * Set once in the constructor; provideChangePhoneView always returns this reference.
     */
    private ChangePhoneContract.View view;

    /**
     * 构建ChangePhoneModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChangePhoneModule(ChangePhoneContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangePhoneContract.View provideChangePhoneView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChangePhoneContract.Model provideChangePhoneModel(ChangePhoneModel model) {
        return model;
    }
}
