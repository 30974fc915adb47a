/*
 * Declares a fragment-scoped Dagger component that combines AppComponent's exports with
 * OrderModule's bindings to fill OrderFragment's injectable fields.
 */
package com.melvolio.o2o.di.component.order;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.OrderModule;
import com.melvolio.o2o.mvp.ui.fragment.order.OrderFragment;

import dagger.Component;

@FragmentScope
@Component(modules = OrderModule.class, dependencies = AppComponent.class)
public interface OrderComponent {
    void inject(OrderFragment fragment);
}
