/*
 * Dagger module that returns the View given at construction as ServerHomePageContract.View and the
 * injected ServerHomePageModel as ServerHomePageContract.Model, each held once per activity-scoped
 * component.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.ServerHomePageContract;
import com.melvolio.o2o.mvp.model.mine.ServerHomePageModel;

import dagger.Provides;

@dagger.Module
public class ServerHomePageModule {

    private ServerHomePageContract.View view;

    public ServerHomePageModule(ServerHomePageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ServerHomePageContract.View provideServerHomePageView() {
        return view;
    }

    @ActivityScope
    @Provides
    ServerHomePageContract.Model provideServerHomePageModel(ServerHomePageModel model) {
        return model;
    }
}
