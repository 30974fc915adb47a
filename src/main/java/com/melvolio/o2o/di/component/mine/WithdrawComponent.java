/*
 * Declares one activity-scoped Dagger component whose WithdrawModule bindings and AppComponent
 * exports serve two activities.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.WithdrawModule;
import com.melvolio.o2o.mvp.ui.activity.mine.MyWalletActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.WithdrawActivity;

import dagger.Component;

@ActivityScope
@Component(modules = WithdrawModule.class, dependencies = AppComponent.class)
public interface WithdrawComponent {
    void inject(WithdrawActivity activity);
    /**
     * Behaves like inject; Dagger selects members injection by parameter type, so the name carries
     * no meaning.
     */
    void injectM(MyWalletActivity activity);
}
