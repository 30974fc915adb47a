/*
 * Lets Dagger obtain the address-edit View by calling the module's provide method on each get(),
 * with create and a static proxy as other entry points.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.AddressEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressEditModule_ProvideAddressEditViewFactory implements Factory<AddressEditContract.View> {
  private final AddressEditModule module;

  public AddressEditModule_ProvideAddressEditViewFactory(AddressEditModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddressEditContract.View get() {
    // Throws NullPointerException with this message if the module was built with a null view;
    // nothing is cached here, so each call reads the module's field again.
    return Preconditions.checkNotNull(
        module.provideAddressEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressEditContract.View> create(AddressEditModule module) {
    return new AddressEditModule_ProvideAddressEditViewFactory(module);
  }

  /** Proxies {@link AddressEditModule#provideAddressEditView()}. */
  public static AddressEditContract.View proxyProvideAddressEditView(
      AddressEditModule instance) {
    return instance.provideAddressEditView();
  }
}
