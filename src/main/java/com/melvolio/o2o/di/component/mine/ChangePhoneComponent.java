/*
 * Declares an ActivityScope Dagger component combining ChangePhoneModule and AppComponent to fill
 * the injected fields of a ChangePhoneActivity.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.ChangePhoneModule;
import com.melvolio.o2o.mvp.ui.activity.mine.ChangePhoneActivity;
import dagger.Component;

@ActivityScope
@Component(modules = ChangePhoneModule.class, dependencies = AppComponent.class)
public interface ChangePhoneComponent {
    void inject(ChangePhoneActivity activity);
}
