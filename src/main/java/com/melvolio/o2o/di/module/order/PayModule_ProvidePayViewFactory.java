/*
 * Hands the component the PayContract.View stored in a PayModule. get() calls providePayView,
 * which returns the constructor argument, and fails with NullPointerException when that argument
 * was null.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.PayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PayContract.View from providePayView, which returns the view
 * given to the module's constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayModule_ProvidePayViewFactory implements
        Factory<PayContract.View> {
    private final PayModule module;

    public PayModule_ProvidePayViewFactory(
            PayModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PayContract.View get() {
        // The check makes a null view fail when it is injected, with a message naming the
        // @Provides rule, instead of at a later null dereference.
        return Preconditions.checkNotNull(
                module.providePayView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PayContract.View> create(
            PayModule module) {
        return new PayModule_ProvidePayViewFactory(module);
    }

    public static PayContract.View proxyProvidePayView(
            PayModule instance) {
        return instance.providePayView();
    }
}
