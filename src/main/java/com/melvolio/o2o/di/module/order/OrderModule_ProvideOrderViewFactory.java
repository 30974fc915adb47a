/*
 * Produces OrderContract.View by calling OrderModule.provideOrderView on each get(). A static
 * create builds the factory and a static proxy calls the module without a null check.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderModule_ProvideOrderViewFactory implements Factory<OrderContract.View> {
    private final OrderModule module;

    public OrderModule_ProvideOrderViewFactory(OrderModule module) {
        // Effective only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderContract.View get() {
        // A null view held by the module is reported here as a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideOrderView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderContract.View> create(OrderModule module) {
        return new OrderModule_ProvideOrderViewFactory(module);
    }

    public static OrderContract.View proxyProvideOrderView(OrderModule instance) {
        return instance.provideOrderView();
    }
}
