/*
 * Declares the activity-scoped component, implemented by DaggerSelectCityComponent, that injects
 * SelectCityActivity from SelectCityModule and AppComponent.
 */
package com.melvolio.o2o.di.component.home;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.SelectCityModule;
import com.melvolio.o2o.mvp.ui.activity.home.SelectCityActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SelectCityModule.class, dependencies = AppComponent.class)
public interface SelectCityComponent {
  void inject(SelectCityActivity activity);
}
