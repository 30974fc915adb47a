/*
 * Declares the Dagger component for PayActivity; DaggerPayComponent implements it and needs both
 * PayModule and AppComponent set before build().
 */
package com.melvolio.o2o.di.component.order;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.PayModule;
import com.melvolio.o2o.mvp.ui.activity.PayActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayModule.class)
public interface PayComponent {
    /**
     * Repeated calls on one component hand out the same cached presenter.
     */
    void inject(PayActivity activity);
}
