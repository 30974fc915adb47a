/*
 * Declares the activity-scoped Dagger component that injects SelectAddressActivity, built from
 * SelectAddressModule plus an AppComponent dependency.
 */
package com.melvolio.o2o.di.component.issue;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.issue.SelectAddressModule;
import com.melvolio.o2o.mvp.ui.activity.issue.SelectAddressActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SelectAddressModule.class,dependencies = AppComponent.class)
public interface SelectAddressComponent{
void inject(SelectAddressActivity activity);
}
