/*
 * Declares the activity-scoped Dagger component that injects GoodsCategorySecondActivity using
 * GoodsCategorySecondModule together with objects exposed by AppComponent.
 */
package com.melvolio.o2o.di.component.home;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.GoodsCategorySecondModule;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsCategorySecondActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GoodsCategorySecondModule.class, dependencies = AppComponent.class)
public interface GoodsCategorySecondComponent {
    void inject(GoodsCategorySecondActivity activity);
}
