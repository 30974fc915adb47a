/*
 * Declares an ActivityScope Dagger component that relies on ConsumerHomePageModule and
 * AppComponent to inject a ConsumerHomePageActivity's fields.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.ConsumerHomePageModule;
import com.melvolio.o2o.mvp.ui.activity.mine.ConsumerHomePageActivity;
import dagger.Component;

@ActivityScope
@Component(modules = ConsumerHomePageModule.class, dependencies = AppComponent.class)
public interface ConsumerHomePageComponent {
    void inject(ConsumerHomePageActivity activity);
}
