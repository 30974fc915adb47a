/*
 * Activity-scoped Dagger component that combines UploadSceneModule with AppComponent's bindings to
 * inject an UploadSceneActivity.
 */
package com.melvolio.o2o.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.UploadSceneModule;
import com.melvolio.o2o.mvp.ui.activity.UploadSceneActivity;

import dagger.Component;

@ActivityScope
@Component(modules = UploadSceneModule.class, dependencies = AppComponent.class)
public interface UploadSceneComponent {
    void inject(UploadSceneActivity activity);
}
