/*
 * Declares the activity-scoped component that injects MyCollectActivity, taking app-wide bindings
 * from AppComponent and screen bindings from MineEachTypeModule.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MineEachTypeModule;
import com.melvolio.o2o.mvp.ui.activity.mine.MyCollectActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MineEachTypeModule.class)
public interface MineEachTypeComponent {
    void inject(MyCollectActivity activity);
}
