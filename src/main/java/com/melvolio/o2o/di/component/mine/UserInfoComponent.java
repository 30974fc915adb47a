/*
 * Declares a fragment-scoped Dagger component that combines AppComponent's exported objects with
 * UserInfoModule's bindings to fill MineFragment's injectable fields.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.UserInfoModule;
import com.melvolio.o2o.mvp.ui.fragment.mine.MineFragment;

import dagger.Component;

@FragmentScope
@Component(modules = UserInfoModule.class, dependencies = AppComponent.class)
public interface UserInfoComponent {
    void inject(MineFragment fragment);
}
