/*
 * Supplies the address-selection model contract to Dagger. Each get() obtains a SelectAddressModel
 * from the injected provider and passes it to SelectAddressModule.provideSelectAddressModel, which
 * returns it unchanged. The result is returned only after a null check. create() is the entry a
 * component uses, while the static proxy performs the same module call without checking for null.
 */
package com.melvolio.o2o.di.module.issue;

import com.melvolio.o2o.mvp.contract.issue.SelectAddressContract;
import com.melvolio.o2o.mvp.model.issue.SelectAddressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_ProvideSelectAddressModelFactory
    implements Factory<SelectAddressContract.Model> {
  private final SelectAddressModule module;

  private final Provider<SelectAddressModel> modelProvider;

  public SelectAddressModule_ProvideSelectAddressModelFactory(
      SelectAddressModule module, Provider<SelectAddressModel> modelProvider) {
    // Checked only when assertions are enabled; without them a null module or provider is stored
    // and fails on the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectAddressContract.Model get() {
    // A null return from the module raises NullPointerException with this message, so no null
    // model is ever injected.
    return Preconditions.checkNotNull(
        module.provideSelectAddressModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectAddressContract.Model> create(
      SelectAddressModule module, Provider<SelectAddressModel> modelProvider) {
    return new SelectAddressModule_ProvideSelectAddressModelFactory(module, modelProvider);
  }

  /** Proxies {@link SelectAddressModule#provideSelectAddressModel(SelectAddressModel)}. */
  public static SelectAddressContract.Model proxyProvideSelectAddressModel(
      SelectAddressModule instance, SelectAddressModel model) {
    return instance.provideSelectAddressModel(model);
  }
}
