/*
 * Declares an activity-scoped Dagger component that combines AppComponent's exported objects with
 * PreferencesModule's bindings to fill the injectable fields of PreferencesSettingActivity.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.PreferencesModule;
import com.melvolio.o2o.mvp.ui.activity.mine.PreferencesSettingActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PreferencesModule.class, dependencies = AppComponent.class)
public interface PreferencesComponent {
    void inject(PreferencesSettingActivity activity);
}
