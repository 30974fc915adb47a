/*
 * Supplies SelectAddressContract.Model by taking a SelectAddressModel from its provider and
 * passing it through SelectAddressModule, which returns it unchanged. No instance is kept in this
 * factory, so each get() goes back to the provider, and sharing one model depends on the caller's
 * scoping.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.SelectAddressContract;
import com.melvolio.o2o.mvp.model.mine.SelectAddressModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectAddressModule_ProvideSelectAddressModelFactory implements Factory<SelectAddressContract.Model> {
  private final SelectAddressModule module;

  private final Provider<SelectAddressModel> modelProvider;

  public SelectAddressModule_ProvideSelectAddressModelFactory(
      SelectAddressModule module, Provider<SelectAddressModel> modelProvider) {
    // Checked only when assertions are enabled; a null argument otherwise fails later, inside
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectAddressContract.Model get() {
    // A null from the module becomes NullPointerException here rather than reaching the presenter
    // as null.
    return Preconditions.checkNotNull(
        module.provideSelectAddressModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectAddressContract.Model> create(
      SelectAddressModule module, Provider<SelectAddressModel> modelProvider) {
    // Each call returns a new factory that holds no instance of its own.
    return new SelectAddressModule_ProvideSelectAddressModelFactory(module, modelProvider);
  }

  /** Proxies {@link SelectAddressModule#provideSelectAddressModel(SelectAddressModel)}. */
  public static SelectAddressContract.Model proxyProvideSelectAddressModel(
      SelectAddressModule instance, SelectAddressModel model) {
    // Takes the model directly and applies none of get()'s null checking.
    return instance.provideSelectAddressModel(model);
  }
}
