/*
 * Produces OrderCommonContract.Model: get() fetches an OrderCommonModel from the provider, routes
 * it through OrderCommonModule.provideOrderCommonModel and refuses a null result. create builds
 * the factory, and the static proxy calls the module directly with no null check.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.OrderCommonContract;
import com.melvolio.o2o.mvp.model.order.OrderCommonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderCommonModule_ProvideOrderCommonModelFactory implements Factory<OrderCommonContract.Model> {
    private final OrderCommonModule module;

    private final Provider<OrderCommonModel> modelProvider;

    public OrderCommonModule_ProvideOrderCommonModelFactory(
            OrderCommonModule module, Provider<OrderCommonModel> modelProvider) {
        // Only active with assertions enabled; null arguments otherwise pass through and fail
        // later in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public OrderCommonContract.Model get() {
        // A model is pulled from modelProvider on each call, and a null module result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideOrderCommonModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderCommonContract.Model> create(
            OrderCommonModule module, Provider<OrderCommonModel> modelProvider) {
        return new OrderCommonModule_ProvideOrderCommonModelFactory(module, modelProvider);
    }

    // Skips the provider and the null check, returning whatever the module gives for the supplied
    // model.
    public static OrderCommonContract.Model proxyProvideOrderCommonModel(
            OrderCommonModule instance, OrderCommonModel model) {
        return instance.provideOrderCommonModel(model);
    }
}
