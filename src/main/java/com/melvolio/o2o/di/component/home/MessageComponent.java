/*
 * Declares the fragment-scoped Dagger component that injects MessageFragment using MessageModule
 * and objects exposed by AppComponent.
 */
package com.melvolio.o2o.di.component.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.MessageModule;
import com.melvolio.o2o.mvp.ui.fragment.message.MessageFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {
    void inject(MessageFragment fragment);
}
