/*
 * Declares the Dagger component that injects OrderDetailActivity, taking shared objects from
 * AppComponent and screen bindings from OrderDetailModule.
 */
package com.melvolio.o2o.di.component.order;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.OrderDetailModule;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderDetailModule.class)
public interface OrderDetailComponent {
    /**
     * Fills the activity's injectable members from this component's graph.
     */
    void inject(OrderDetailActivity activity);
}
