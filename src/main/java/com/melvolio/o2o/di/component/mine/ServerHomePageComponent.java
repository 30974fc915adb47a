/*
 * Declares an activity-scoped Dagger component that combines AppComponent's exported objects with
 * ServerHomePageModule's bindings to fill the injectable fields of ServerHomePageActivity.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.ServerHomePageModule;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerHomePageActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ServerHomePageModule.class, dependencies = AppComponent.class)
public interface ServerHomePageComponent {
    void inject(ServerHomePageActivity activity);
}
