/*
 * Supplies the specific-goods model contract to Dagger. Each get() takes a SpecificGoodsModel from
 * the injected provider, passes it through SpecificGoodsModule.provideHomeModel, which returns it
 * unchanged, and checks the result for null. create() builds the factory for a component, while
 * the static proxy makes the same module call without that check.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.SpecificGoodsContract;
import com.melvolio.o2o.mvp.model.home.SpecificGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecificGoodsModule_ProvideHomeModelFactory
    implements Factory<SpecificGoodsContract.Model> {
  private final SpecificGoodsModule module;

  private final Provider<SpecificGoodsModel> modelProvider;

  public SpecificGoodsModule_ProvideHomeModelFactory(
      SpecificGoodsModule module, Provider<SpecificGoodsModel> modelProvider) {
    // Enforced only with assertions enabled; otherwise a null module or provider shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SpecificGoodsContract.Model get() {
    // A null result throws NullPointerException with the fixed message rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecificGoodsContract.Model> create(
      SpecificGoodsModule module, Provider<SpecificGoodsModel> modelProvider) {
    return new SpecificGoodsModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /** Proxies {@link SpecificGoodsModule#provideHomeModel(SpecificGoodsModel)}. */
  public static SpecificGoodsContract.Model proxyProvideHomeModel(
      SpecificGoodsModule instance, SpecificGoodsModel model) {
    return instance.provideHomeModel(model);
  }
}
