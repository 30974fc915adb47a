/*
 * Lets Dagger obtain the address-edit Model. get() asks modelProvider for an AddressEditModel,
 * hands it to the module's provide method, and rejects a null result. create builds a factory from
 * the same two inputs, and the static proxy calls the module method directly with a model the
 * caller already has.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.AddressEditContract;
import com.melvolio.o2o.mvp.model.mine.AddressEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressEditModule_ProvideAddressEditModelFactory implements Factory<AddressEditContract.Model> {
  private final AddressEditModule module;

  private final Provider<AddressEditModel> modelProvider;

  public AddressEditModule_ProvideAddressEditModelFactory(
      AddressEditModule module, Provider<AddressEditModel> modelProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressEditContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideAddressEditModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressEditContract.Model> create(
      AddressEditModule module, Provider<AddressEditModel> modelProvider) {
    return new AddressEditModule_ProvideAddressEditModelFactory(module, modelProvider);
  }

  /** Proxies {@link AddressEditModule#provideAddressEditModel(AddressEditModel)}. */
  public static AddressEditContract.Model proxyProvideAddressEditModel(
      AddressEditModule instance, AddressEditModel model) {
    return instance.provideAddressEditModel(model);
  }
}
