/*
 * Declares an activity-scoped Dagger component that depends on AppComponent, takes bindings from
 * OrderModifyPriceModule, and fills the injected fields of an OrderModifyPriceActivity.
 */
package com.melvolio.o2o.di.component.order;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.OrderModifyPriceModule;
import com.melvolio.o2o.mvp.ui.activity.order.OrderModifyPriceActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderModifyPriceModule.class)
public interface OrderModifyPriceComponent {
    void inject(OrderModifyPriceActivity activity);
}
