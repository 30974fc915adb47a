/*
 * Produces a UserRegisterContract.Model on request: get() takes a UserRegisterModel from the
 * injected provider and passes it through the module's provideUserInfoModel. It rejects a null
 * result. create builds the factory and proxyProvideUserInfoModel calls the module directly.
 */
package com.melvolio.o2o.di.module.login;

import com.melvolio.o2o.mvp.contract.login.UserRegisterContract;
import com.melvolio.o2o.mvp.model.login.UserRegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRegisterModule_ProvideUserInfoModelFactory implements Factory<UserRegisterContract.Model> {
    private final UserRegisterModule module;

    private final Provider<UserRegisterModel> modelProvider;

    public UserRegisterModule_ProvideUserInfoModelFactory(UserRegisterModule module,
                                                          Provider<UserRegisterModel> modelProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null module or
        // provider is stored and only fails later inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public UserRegisterContract.Model get() {
        // A model is requested from modelProvider on every call, and a null return from the module
        // becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideUserInfoModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserRegisterContract.Model> create(
            UserRegisterModule module,
            Provider<UserRegisterModel> modelProvider) {
        return new UserRegisterModule_ProvideUserInfoModelFactory(module, modelProvider);
    }

    // Unlike get(), this path applies no null check to what the module returns.
    public static UserRegisterContract.Model proxyProvideUserInfoModel(
            UserRegisterModule instance, UserRegisterModel model) {
        return instance.provideUserInfoModel(model);
    }
}
