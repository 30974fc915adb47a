/*
 * Produces OrderCommonContract.View by calling OrderCommonModule.provideOrderCommonView on every
 * get(). A static create builds the factory and a static proxy calls the module unchecked.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.OrderCommonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderCommonModule_ProvideOrderCommonViewFactory implements Factory<OrderCommonContract.View> {
    private final OrderCommonModule module;

    public OrderCommonModule_ProvideOrderCommonViewFactory(OrderCommonModule module) {
        // Effective only when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderCommonContract.View get() {
        // A null view held by the module, as when the module was constructed with null, is
        // reported here as a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideOrderCommonView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderCommonContract.View> create(OrderCommonModule module) {
        return new OrderCommonModule_ProvideOrderCommonViewFactory(module);
    }

    public static OrderCommonContract.View proxyProvideOrderCommonView(OrderCommonModule instance) {
        return instance.provideOrderCommonView();
    }
}
