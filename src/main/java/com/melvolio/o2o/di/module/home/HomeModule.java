/*
 * Binds the home fragment's view and model for a fragment-scoped component; the view comes from
 * the constructor and the model is HomeModel exposed as HomeContract.Model.
 */
package com.melvolio.o2o.di.module.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.mvp.contract.home.HomeContract;
import com.melvolio.o2o.mvp.model.home.HomeModel;
import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        // A null view is stored without complaint here.
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomeContract.View provideHomeView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }
}
