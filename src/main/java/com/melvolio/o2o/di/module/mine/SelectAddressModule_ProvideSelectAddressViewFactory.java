/*
 * Supplies SelectAddressContract.View by returning the view SelectAddressModule was built with,
 * rejecting null on every get().
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.SelectAddressContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAddressModule_ProvideSelectAddressViewFactory implements Factory<SelectAddressContract.View> {
  private final SelectAddressModule module;

  public SelectAddressModule_ProvideSelectAddressViewFactory(SelectAddressModule module) {
    // Assertions only; a null module stored here fails once get() runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectAddressContract.View get() {
    // A module built with a null view makes injection throw NullPointerException here instead of
    // handing null to the presenter.
    return Preconditions.checkNotNull(
        module.provideSelectAddressView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectAddressContract.View> create(SelectAddressModule module) {
    return new SelectAddressModule_ProvideSelectAddressViewFactory(module);
  }

  /** Proxies {@link SelectAddressModule#provideSelectAddressView()}. */
  public static SelectAddressContract.View proxyProvideSelectAddressView(SelectAddressModule instance) {
    // Returns the stored view directly, null included.
    return instance.provideSelectAddressView();
  }
}
