/*
 * Binds the main screen's view and model for an activity-scoped component; the view is the
 * constructor argument and the model is MainModel behind MainContract.Model.
 */
package com.melvolio.o2o.di.module.home;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.home.MainContract;
import com.melvolio.o2o.mvp.model.home.MainModel;
import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private MainContract.View view;

    public MainModule(MainContract.View view) {
        // A null view is accepted here and only surfaces when the view is injected.
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
