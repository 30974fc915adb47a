/*
 * Dagger factory for the ConfirmOrderContract.View binding, taken from the module's
 * provideConfirmOrderView. get() throws NullPointerException with the given message if that method
 * returns null. proxyProvideConfirmOrderView returns the module's result without the check.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.ConfirmOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmOrderModule_ProvideConfirmOrderViewFactory
    implements Factory<ConfirmOrderContract.View> {
  private final ConfirmOrderModule module;

  public ConfirmOrderModule_ProvideConfirmOrderViewFactory(ConfirmOrderModule module) {
    // This is checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfirmOrderContract.View get() {
    // The module is asked again on each call, and a null view fails here.
    return Preconditions.checkNotNull(
        module.provideConfirmOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmOrderContract.View> create(ConfirmOrderModule module) {
    return new ConfirmOrderModule_ProvideConfirmOrderViewFactory(module);
  }

  public static ConfirmOrderContract.View proxyProvideConfirmOrderView(ConfirmOrderModule instance) {
    return instance.provideConfirmOrderView();
  }
}
