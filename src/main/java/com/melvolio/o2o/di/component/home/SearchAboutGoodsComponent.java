/*
 * Declares the fragment-scoped Dagger component that injects SearchAboutGoodsFragment using
 * SearchAboutGoodsModule together with objects exposed by AppComponent.
 */
package com.melvolio.o2o.di.component.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.SearchAboutGoodsModule;
import com.melvolio.o2o.mvp.ui.fragment.home.search.SearchAboutGoodsFragment;

import dagger.Component;

@FragmentScope
@Component(modules = SearchAboutGoodsModule.class, dependencies = AppComponent.class)
public interface SearchAboutGoodsComponent {
    void inject(SearchAboutGoodsFragment fragment);
}
