/*
 * Declares an activity-scoped Dagger component that combines AppComponent's exported objects with
 * MyCreditModule's bindings to fill the injectable fields of MyCreditActivity.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyCreditModule;
import com.melvolio.o2o.mvp.ui.activity.mine.MyCreditActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyCreditModule.class, dependencies = AppComponent.class)
public interface MyCreditComponent {
    void inject(MyCreditActivity activity);
}
