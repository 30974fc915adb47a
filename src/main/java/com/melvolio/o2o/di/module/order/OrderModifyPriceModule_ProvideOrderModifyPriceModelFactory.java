/*
 * Produces OrderModifyPriceContract.Model. get() takes an OrderModifyPriceModel from the provider,
 * passes it to the module's provideOrderModifyPriceModel and rejects a null result. create builds
 * the factory from the module and provider, and the static proxy performs the module call without
 * checks.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.OrderModifyPriceContract;
import com.melvolio.o2o.mvp.model.order.OrderModifyPriceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderModifyPriceModule_ProvideOrderModifyPriceModelFactory implements
        Factory<OrderModifyPriceContract.Model> {
    private final OrderModifyPriceModule module;

    private final Provider<OrderModifyPriceModel> modelProvider;

    public OrderModifyPriceModule_ProvideOrderModifyPriceModelFactory(
            OrderModifyPriceModule module, Provider<OrderModifyPriceModel> modelProvider) {
        // These asserts apply only with assertions enabled; otherwise null values are stored and
        // the error appears at the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public OrderModifyPriceContract.Model get() {
        // The provider is consulted on every call before the module runs, and a null result
        // becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideOrderModifyPriceModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderModifyPriceContract.Model> create(
            OrderModifyPriceModule module, Provider<OrderModifyPriceModel> modelProvider) {
        return new OrderModifyPriceModule_ProvideOrderModifyPriceModelFactory(module, modelProvider);
    }

    // Uses a caller-supplied model instead of the provider and omits the null check on the result.
    public static OrderModifyPriceContract.Model proxyProvideOrderModifyPriceModel(
            OrderModifyPriceModule instance, OrderModifyPriceModel model) {
        return instance.provideOrderModifyPriceModel(model);
    }
}
