/*
 * Dagger factory for the ConfirmOrderContract.Model binding. get() takes a ConfirmOrderModel from
 * modelProvider, passes it through the module's provideConfirmOrderModel and rejects a null
 * result. create() builds an instance, and proxyProvideConfirmOrderModel calls the module method
 * directly without that check.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.order.ConfirmOrderContract;
import com.melvolio.o2o.mvp.model.order.ConfirmOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmOrderModule_ProvideConfirmOrderModelFactory
    implements Factory<ConfirmOrderContract.Model> {
  private final ConfirmOrderModule module;

  private final Provider<ConfirmOrderModel> modelProvider;

  public ConfirmOrderModule_ProvideConfirmOrderModelFactory(
      ConfirmOrderModule module, Provider<ConfirmOrderModel> modelProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument shows up
    // later, when get() is called.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConfirmOrderContract.Model get() {
    // modelProvider is queried on every get(), so how many models exist depends on that provider
    // and the module method's scope.
    return Preconditions.checkNotNull(
        module.provideConfirmOrderModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmOrderContract.Model> create(
      ConfirmOrderModule module, Provider<ConfirmOrderModel> modelProvider) {
    return new ConfirmOrderModule_ProvideConfirmOrderModelFactory(module, modelProvider);
  }

  public static ConfirmOrderContract.Model proxyProvideConfirmOrderModel(
      ConfirmOrderModule instance, ConfirmOrderModel model) {
    return instance.provideConfirmOrderModel(model);
  }
}
