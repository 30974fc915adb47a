/*
 * Declares a fragment-scoped Dagger component that combines AppComponent's exports with
 * OrderCommonModule's bindings to fill OrderCommonFragment's injectable fields.
 */
package com.melvolio.o2o.di.component.order;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.OrderCommonModule;
import com.melvolio.o2o.mvp.ui.fragment.order.OrderCommonFragment;

import dagger.Component;

@FragmentScope
@Component(modules = OrderCommonModule.class, dependencies = AppComponent.class)
public interface OrderCommonComponent {
    void inject(OrderCommonFragment fragment);
}
