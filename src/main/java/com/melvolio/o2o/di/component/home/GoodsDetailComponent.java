/*
 * Declares an ActivityScope Dagger component that combines GoodsDetailModule with services exposed
 * by AppComponent to inject a GoodsDetailActivity.
 */
package com.melvolio.o2o.di.component.home;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.GoodsDetailModule;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GoodsDetailModule.class, dependencies = AppComponent.class)
public interface GoodsDetailComponent {
  void inject(GoodsDetailActivity activity);
}
