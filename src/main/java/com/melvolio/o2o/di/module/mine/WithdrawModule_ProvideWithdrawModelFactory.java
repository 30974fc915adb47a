/*
 * Produces WithdrawContract.Model: get() takes a WithdrawModel from the provider, routes it
 * through WithdrawModule.provideWithdrawModel and refuses a null result. create builds the
 * factory, and the static proxy performs the same module call with no null check.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.WithdrawContract;
import com.melvolio.o2o.mvp.model.mine.WithdrawModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawModule_ProvideWithdrawModelFactory implements Factory<WithdrawContract.Model> {
    private final WithdrawModule module;

    private final Provider<WithdrawModel> modelProvider;

    public WithdrawModule_ProvideWithdrawModelFactory(
            WithdrawModule module, Provider<WithdrawModel> modelProvider) {
        // These asserts take effect only when assertions are enabled; without them null arguments
        // are accepted and fail later when get() dereferences them.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public WithdrawContract.Model get() {
        // Each call asks modelProvider for a model before handing it to the module, and a null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideWithdrawModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WithdrawContract.Model> create(
            WithdrawModule module, Provider<WithdrawModel> modelProvider) {
        return new WithdrawModule_ProvideWithdrawModelFactory(module, modelProvider);
    }

    // Bypasses the provider and the null check, returning exactly what the module returns for the
    // given model.
    public static WithdrawContract.Model proxyProvideWithdrawModel(
            WithdrawModule instance, WithdrawModel model) {
        return instance.provideWithdrawModel(model);
    }
}
