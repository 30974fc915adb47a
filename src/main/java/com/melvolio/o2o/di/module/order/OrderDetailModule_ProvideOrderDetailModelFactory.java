/*
 * Binds OrderDetailContract.Model to a concrete OrderDetailModel. get() asks modelProvider for an
 * instance, passes it to the module's provideOrderDetailModel and rejects a null result. This
 * class keeps no instance, so whether a model is shared depends on modelProvider and any scoping
 * around this factory.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.OrderDetailContract;
import com.melvolio.o2o.mvp.model.order.OrderDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrderDetailContract.Model by passing an OrderDetailModel from modelProvider
 * through provideOrderDetailModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailModule_ProvideOrderDetailModelFactory implements
        Factory<OrderDetailContract.Model> {
    private final OrderDetailModule module;

    private final Provider<OrderDetailModel> modelProvider;

    public OrderDetailModule_ProvideOrderDetailModelFactory(
            OrderDetailModule module, Provider<OrderDetailModel> modelProvider) {
        // Asserts are skipped unless assertions are enabled, so a null provider here would only
        // surface as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public OrderDetailContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideOrderDetailModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderDetailContract.Model> create(
            OrderDetailModule module, Provider<OrderDetailModel> modelProvider) {
        return new OrderDetailModule_ProvideOrderDetailModelFactory(module, modelProvider);
    }

    // Calls the module directly with a model that is already built, bypassing modelProvider and
    // the null check in get().
    public static OrderDetailContract.Model proxyProvideOrderDetailModel(
            OrderDetailModule instance, OrderDetailModel model) {
        return instance.provideOrderDetailModel(model);
    }
}
