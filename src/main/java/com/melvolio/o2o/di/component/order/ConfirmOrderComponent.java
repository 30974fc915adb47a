/*
 * Declares the activity-scoped Dagger component combining ConfirmOrderModule and AppComponent to
 * inject ConfirmOrderActivity; DaggerConfirmOrderComponent implements it.
 */
package com.melvolio.o2o.di.component.order;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.ConfirmOrderModule;
import com.melvolio.o2o.mvp.ui.activity.order.ConfirmOrderActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ConfirmOrderModule.class, dependencies = AppComponent.class)
public interface ConfirmOrderComponent {
  void inject(ConfirmOrderActivity activity);
}
