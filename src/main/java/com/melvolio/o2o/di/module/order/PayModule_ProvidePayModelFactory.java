/*
 * Lets the component obtain PayContract.Model. get() takes a PayModel from modelProvider and
 * passes it through PayModule.providePayModel, which returns it unchanged, then throws if the
 * result is null.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.PayContract;
import com.melvolio.o2o.mvp.model.order.PayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PayContract.Model by passing a PayModel from modelProvider
 * through providePayModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayModule_ProvidePayModelFactory implements
        Factory<PayContract.Model> {
    private final PayModule module;

    private final Provider<PayModel> modelProvider;

    public PayModule_ProvidePayModelFactory(
            PayModule module, Provider<PayModel> modelProvider) {
        // These asserts are skipped unless assertions are enabled, so a null argument would only
        // show up as a NullPointerException from get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public PayContract.Model get() {
        return Preconditions.checkNotNull(
                module.providePayModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PayContract.Model> create(
            PayModule module, Provider<PayModel> modelProvider) {
        return new PayModule_ProvidePayModelFactory(module, modelProvider);
    }

    // Direct module call without the null check that get() applies.
    public static PayContract.Model proxyProvidePayModel(
            PayModule instance, PayModel model) {
        return instance.providePayModel(model);
    }
}
