/*
 * Supplies SearchHistoryRecord View and Model bindings to a fragment-scoped Dagger graph. The View
 * is whatever was passed to the constructor, and the Model is the SearchHistoryRecordModel the
 * graph constructs, exposed under its contract type.
 */
package com.melvolio.o2o.di.module.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.mvp.contract.home.SearchHistoryRecordContract;
import com.melvolio.o2o.mvp.model.home.SearchHistoryRecordModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchHistoryRecordModule {
    private SearchHistoryRecordContract.View view;

    /**
     * 构建SearchHistoryRecordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SearchHistoryRecordModule(SearchHistoryRecordContract.View view) {
        this.view = view;
    }

    /**
     * With FragmentScope, the component hands back one result per component instance instead of
     * calling this method again.
     */
    @FragmentScope
    @Provides
    SearchHistoryRecordContract.View provideSearchHistoryRecordView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SearchHistoryRecordContract.Model provideSearchHistoryRecordModel(SearchHistoryRecordModel model) {
        return model;
    }
}
