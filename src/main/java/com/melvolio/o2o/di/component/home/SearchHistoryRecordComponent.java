/*
 * Declares the fragment-scoped Dagger component that injects SearchHistoryRecordFragment using
 * SearchHistoryRecordModule together with objects exposed by AppComponent.
 */
package com.melvolio.o2o.di.component.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.SearchHistoryRecordModule;
import com.melvolio.o2o.mvp.ui.fragment.home.search.SearchHistoryRecordFragment;

import dagger.Component;

@FragmentScope
@Component(modules = SearchHistoryRecordModule.class, dependencies = AppComponent.class)
public interface SearchHistoryRecordComponent {
    void inject(SearchHistoryRecordFragment fragment);
}
