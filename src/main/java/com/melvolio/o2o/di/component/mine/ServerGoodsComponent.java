/*
 * Declares a fragment-scoped Dagger component that combines AppComponent's exported objects with
 * ServerGoodsModule's bindings to fill the injectable fields of ServerGoodsFragment.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.ServerGoodsModule;
import com.melvolio.o2o.mvp.ui.fragment.mine.ServerGoodsFragment;

import dagger.Component;

@FragmentScope
@Component(modules = ServerGoodsModule.class, dependencies = AppComponent.class)
public interface ServerGoodsComponent {
    void inject(ServerGoodsFragment fragment);
}
