/*
 * Declares an ActivityScope Dagger component that uses AddressEditModule plus AppComponent's
 * services to inject the fields of an AddressEditActivity.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.AddressEditModule;
import com.melvolio.o2o.mvp.ui.activity.mine.address.AddressEditActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AddressEditModule.class, dependencies = AppComponent.class)
public interface AddressEditComponent {
    void inject(AddressEditActivity activity);
}
