/*
 * Fragment-scoped Dagger component joining ConstanModule with the bindings AppComponent exposes,
 * used to inject a ContactFragment.
 */
package com.melvolio.o2o.di.component.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.ConstanModule;
import com.melvolio.o2o.mvp.ui.fragment.message.ContactFragment;

import dagger.Component;

@FragmentScope
@Component(modules = ConstanModule.class,dependencies = {AppComponent.class})
public interface ConstanComponent {

    void inject(ContactFragment homeFragment);

}
