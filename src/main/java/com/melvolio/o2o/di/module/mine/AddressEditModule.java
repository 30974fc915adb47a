/*
 * Supplies the address-edit screen's dependencies to a Dagger graph: the View instance passed to
 * the constructor, and the contract Model bound to the concrete AddressEditModel that Dagger
 * builds and passes in.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.AddressEditContract;
import com.melvolio.o2o.mvp.model.mine.AddressEditModel;

import dagger.Provides;

@dagger.Module
public class AddressEditModule {
    /**
     * Kept for the module's lifetime; every provideAddressEditView call returns this same
     * reference.
     */
    private AddressEditContract.View view;

    /**
     * 构建AddressEditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddressEditModule(AddressEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddressEditContract.View provideAddressEditView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AddressEditContract.Model provideAddressEditModel(AddressEditModel model) {
        return model;
    }
}
