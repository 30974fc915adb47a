/*
 * Declares an ActivityScope Dagger component built from UserRegisterModule and AppComponent, with
 * separate methods to inject LoginActivity and CompleteDataActivity, both served by the same
 * bindings.
 */
package com.melvolio.o2o.di.component.login;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.login.UserRegisterModule;
import com.melvolio.o2o.mvp.ui.activity.login.CompleteDataActivity;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import dagger.Component;

@ActivityScope
@Component(modules = UserRegisterModule.class, dependencies = AppComponent.class)
public interface UserRegisterComponent {
    void inject(LoginActivity activity);
    void injectC(CompleteDataActivity activity);
}
