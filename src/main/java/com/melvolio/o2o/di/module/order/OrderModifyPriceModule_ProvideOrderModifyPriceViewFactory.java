/*
 * Produces OrderModifyPriceContract.View by asking OrderModifyPriceModule for its view on each
 * get(). A static create builds the factory and a static proxy calls the module with no null
 * check.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.OrderModifyPriceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderModifyPriceModule_ProvideOrderModifyPriceViewFactory implements
        Factory<OrderModifyPriceContract.View> {
    private final OrderModifyPriceModule module;

    public OrderModifyPriceModule_ProvideOrderModifyPriceViewFactory(
            OrderModifyPriceModule module) {
        // Enforced only when assertions are enabled; a null module otherwise fails on the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderModifyPriceContract.View get() {
        // A module constructed with a null view makes this check throw NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(
                module.provideOrderModifyPriceView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderModifyPriceContract.View> create(
            OrderModifyPriceModule module) {
        return new OrderModifyPriceModule_ProvideOrderModifyPriceViewFactory(module);
    }

    // Returns the module's view directly, with no null check.
    public static OrderModifyPriceContract.View proxyProvideOrderModifyPriceView(
            OrderModifyPriceModule instance) {
        return instance.provideOrderModifyPriceView();
    }
}
