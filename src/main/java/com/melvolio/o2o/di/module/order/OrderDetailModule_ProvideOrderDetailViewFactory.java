/*
 * Exposes the view held by an OrderDetailModule to the component through the Factory interface.
 * get() delegates to provideOrderDetailView and throws if that returns null.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OrderDetailContract.View from provideOrderDetailView, which returns the view
 * given to the module's constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailModule_ProvideOrderDetailViewFactory implements
        Factory<OrderDetailContract.View> {
    private final OrderDetailModule module;

    public OrderDetailModule_ProvideOrderDetailViewFactory(
            OrderDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderDetailContract.View get() {
        // A null view fails here, when it is injected, as a NullPointerException that carries this
        // message.
        return Preconditions.checkNotNull(
                module.provideOrderDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderDetailContract.View> create(
            OrderDetailModule module) {
        return new OrderDetailModule_ProvideOrderDetailViewFactory(module);
    }

    // Calls the module directly, with no null check.
    public static OrderDetailContract.View proxyProvideOrderDetailView(
            OrderDetailModule instance) {
        return instance.provideOrderDetailView();
    }
}
