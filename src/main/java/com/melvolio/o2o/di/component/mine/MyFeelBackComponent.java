/*
 * Declares an activity-scoped Dagger component that combines AppComponent's exported objects with
 * MyFeelBackModule's bindings to fill the injectable fields of MyFeelBackActivity.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyFeelBackModule;
import com.melvolio.o2o.mvp.ui.activity.mine.MyFeelBackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyFeelBackModule.class, dependencies = AppComponent.class)
public interface MyFeelBackComponent {
    void inject(MyFeelBackActivity activity);
}
