/*
 * Supplies the address-selection view contract to Dagger by asking SelectAddressModule for its
 * stored view on each get() and throwing if it is null. create() wraps a module for a component,
 * and the static proxy returns the module's view with no null check.
 */
package com.melvolio.o2o.di.module.issue;

import com.melvolio.o2o.mvp.contract.issue.SelectAddressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAddressModule_ProvideSelectAddressViewFactory
    implements Factory<SelectAddressContract.View> {
  private final SelectAddressModule module;

  public SelectAddressModule_ProvideSelectAddressViewFactory(SelectAddressModule module) {
    // Effective only with assertions enabled; otherwise a null module is accepted and fails when
    // get() runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectAddressContract.View get() {
    // provideSelectAddressView returns the constructor's view, so a module created with null ends
    // in this exception.
    return Preconditions.checkNotNull(
        module.provideSelectAddressView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectAddressContract.View> create(SelectAddressModule module) {
    return new SelectAddressModule_ProvideSelectAddressViewFactory(module);
  }

  /** Proxies {@link SelectAddressModule#provideSelectAddressView()}. */
  public static SelectAddressContract.View proxyProvideSelectAddressView(
      SelectAddressModule instance) {
    return instance.provideSelectAddressView();
  }
}
