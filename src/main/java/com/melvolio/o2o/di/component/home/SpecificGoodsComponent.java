/*
 * Declares the fragment-scoped component, implemented by DaggerSpecificGoodsComponent, that
 * injects SpecificGoodsFragment from SpecificGoodsModule and AppComponent.
 */
package com.melvolio.o2o.di.component.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.SpecificGoodsModule;
import com.melvolio.o2o.mvp.ui.fragment.home.SpecificGoodsFragment;

import dagger.Component;

@FragmentScope
@Component(modules = SpecificGoodsModule.class, dependencies = AppComponent.class)
public interface SpecificGoodsComponent {
  void inject(SpecificGoodsFragment homeFragment);
}
