/*
 * Binds the address-selection screen's view and model for an activity-scoped component; the view
 * is the constructor argument and the model is SelectAddressModel exposed through its contract
 * interface.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.SelectAddressContract;
import com.melvolio.o2o.mvp.model.mine.SelectAddressModel;
import dagger.Module;
import dagger.Provides;

@Module
public class SelectAddressModule {
    private SelectAddressContract.View view;

    public SelectAddressModule(SelectAddressContract.View view) {
        // A null view is stored as given; the matching view factory's null check catches it later.
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectAddressContract.View provideSelectAddressView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SelectAddressContract.Model provideSelectAddressModel(SelectAddressModel model) {
        return model;
    }
}
