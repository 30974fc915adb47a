/*
 * Declares an ActivityScope Dagger component that draws on MainModule and AppComponent to inject
 * the fields of a BaseImHomeActivity.
 */
package com.melvolio.o2o.di.component.home;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.chat.ui.act.BaseImHomeActivity;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.MainModule;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(BaseImHomeActivity activity);
}
