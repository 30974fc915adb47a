/*
 * Produces UserRegisterContract.View by asking UserRegisterModule for its view each time get()
 * runs. A static create builds the factory and a static proxy calls the module with no checks.
 */
package com.melvolio.o2o.di.module.login;

import com.melvolio.o2o.mvp.contract.login.UserRegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRegisterModule_ProvideUserInfoViewFactory implements Factory<UserRegisterContract.View> {
    private final UserRegisterModule module;

    public UserRegisterModule_ProvideUserInfoViewFactory(UserRegisterModule module) {
        // Checked only with assertions enabled; a null module otherwise shows up as a
        // NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public UserRegisterContract.View get() {
        // A null view from the module surfaces here as a NullPointerException with this message
        // instead of reaching a dependent.
        return Preconditions.checkNotNull(
                module.provideUserInfoView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserRegisterContract.View> create(UserRegisterModule module) {
        return new UserRegisterModule_ProvideUserInfoViewFactory(module);
    }

    public static UserRegisterContract.View proxyProvideUserInfoView(UserRegisterModule instance) {
        return instance.provideUserInfoView();
    }
}
