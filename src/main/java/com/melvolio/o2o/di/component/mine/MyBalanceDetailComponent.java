/*
 * Declares an activity-scoped Dagger component that combines AppComponent's exported objects with
 * MyBalanceDetailModule's bindings to fill the injectable fields of MyBalanceDetailActivity.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyBalanceDetailModule;
import com.melvolio.o2o.mvp.ui.activity.mine.MyBalanceDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyBalanceDetailModule.class, dependencies = AppComponent.class)
public interface MyBalanceDetailComponent {
    void inject(MyBalanceDetailActivity activity);
}
