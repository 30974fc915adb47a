/*
 * Produces ConstanContract.Model by fetching a ConstanModel from its provider and passing it
 * through ConstanModule.provideHomeModel. create() pairs a module with a provider, and get()
 * performs the lookup. The static proxy calls the module method directly, without the null check.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.ConstanContract;
import com.melvolio.o2o.mvp.model.home.ConstanModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstanModule_ProvideHomeModelFactory
    implements Factory<ConstanContract.Model> {
  private final ConstanModule module;

  private final Provider<ConstanModel> modelProvider;

  public ConstanModule_ProvideHomeModelFactory(
      ConstanModule module, Provider<ConstanModel> modelProvider) {
    // Enforced only with assertions enabled; otherwise a null argument is stored and surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConstanContract.Model get() {
    // Asks the provider for a ConstanModel on each call and throws NullPointerException with this
    // message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConstanContract.Model> create(
      ConstanModule module, Provider<ConstanModel> modelProvider) {
    return new ConstanModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link ConstanModule#provideHomeModel(ConstanModel)}.
   */
  public static ConstanContract.Model proxyProvideHomeModel(
      ConstanModule instance, ConstanModel model) {
    return instance.provideHomeModel(model);
  }
}
