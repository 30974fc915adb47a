/*
 * Declares the activity-scoped Dagger component that takes bindings from MyOpinionBackModule and
 * AppComponent and injects MyOpinionBackActivity.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyOpinionBackModule;
import com.melvolio.o2o.mvp.ui.activity.mine.MyOpinionBackActivity;
import dagger.Component;

@ActivityScope
@Component(modules = MyOpinionBackModule.class, dependencies = AppComponent.class)
public interface MyOpinionBackComponent {
    void inject(MyOpinionBackActivity activity);
}
