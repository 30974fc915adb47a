/*
 * Activity-scoped Dagger component taking bindings from UserModule plus AppComponent to inject a
 * UserActivity.
 */
package com.melvolio.o2o.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.UserModule;
import com.melvolio.o2o.mvp.ui.activity.UserActivity;

import dagger.Component;

@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserComponent {
    void inject(UserActivity activity);
}
