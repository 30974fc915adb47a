/*
 * Binds the search screen's view and model for an activity-scoped component; the view is the one
 * passed in and the model is SearchModel exposed as SearchContract.Model.
 */
package com.melvolio.o2o.di.module.home;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.home.SearchContract;
import com.melvolio.o2o.mvp.model.home.SearchModel;
import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    private SearchContract.View view;

    public SearchModule(SearchContract.View view) {
        // No null check on the view; a null one is stored as given.
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchContract.View provideSearchView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SearchContract.Model provideSearchModel(SearchModel model) {
        return model;
    }
}
