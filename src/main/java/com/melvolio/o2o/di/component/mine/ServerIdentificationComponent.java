/*
 * Declares the activity-scoped Dagger component joining ServerIdentificationModule with
 * AppComponent to inject ServerIdentificationActivity; DaggerServerIdentificationComponent
 * implements it.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.ServerIdentificationModule;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerIdentificationActivity;
import dagger.Component;

@ActivityScope
@Component(modules = ServerIdentificationModule.class, dependencies = AppComponent.class)
public interface ServerIdentificationComponent {
    void inject(ServerIdentificationActivity activity);
}
