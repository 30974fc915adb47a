/*
 * Produces OrderContract.Model: get() takes an OrderModel from the provider, routes it through
 * OrderModule.provideOrderModel and rejects a null result. create builds the factory and the
 * static proxy calls the module directly.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.OrderContract;
import com.melvolio.o2o.mvp.model.order.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderModule_ProvideOrderModelFactory implements Factory<OrderContract.Model> {
    private final OrderModule module;

    private final Provider<OrderModel> modelProvider;

    public OrderModule_ProvideOrderModelFactory(
            OrderModule module, Provider<OrderModel> modelProvider) {
        // Only checked with assertions enabled; null arguments otherwise surface later inside
        // get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public OrderContract.Model get() {
        // A model is requested from modelProvider on every call, and a null module result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideOrderModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderContract.Model> create(
            OrderModule module, Provider<OrderModel> modelProvider) {
        return new OrderModule_ProvideOrderModelFactory(module, modelProvider);
    }

    // Skips the provider and the null check, returning exactly what the module gives for the
    // supplied model.
    public static OrderContract.Model proxyProvideOrderModel(
            OrderModule instance, OrderModel model) {
        return instance.provideOrderModel(model);
    }
}
