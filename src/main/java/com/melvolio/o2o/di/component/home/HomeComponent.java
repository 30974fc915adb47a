/*
 * Declares the fragment-scoped Dagger component that injects HomeFragment using HomeModule and
 * objects exposed by AppComponent.
 */
package com.melvolio.o2o.di.component.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.HomeModule;
import com.melvolio.o2o.mvp.ui.fragment.home.HomeFragment;

import dagger.Component;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment HomeFragment);
}
