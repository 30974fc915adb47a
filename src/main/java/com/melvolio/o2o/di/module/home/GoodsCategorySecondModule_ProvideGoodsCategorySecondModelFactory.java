/*
 * Produces GoodsCategorySecondContract.Model by taking a GoodsCategorySecondModel from its
 * provider and routing it through GoodsCategorySecondModule.provideGoodsCategorySecondModel.
 * create() binds a module and provider into a factory, and get() repeats the lookup on each call.
 * The static proxy invokes the module method directly and skips the not-null check.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.GoodsCategorySecondContract;
import com.melvolio.o2o.mvp.model.home.GoodsCategorySecondModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsCategorySecondModule_ProvideGoodsCategorySecondModelFactory
    implements Factory<GoodsCategorySecondContract.Model> {
  private final GoodsCategorySecondModule module;

  private final Provider<GoodsCategorySecondModel> modelProvider;

  public GoodsCategorySecondModule_ProvideGoodsCategorySecondModelFactory(
      GoodsCategorySecondModule module, Provider<GoodsCategorySecondModel> modelProvider) {
    // These asserts are skipped unless assertions are enabled, so create(null, p) can succeed and
    // fail only when get() dereferences the module.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsCategorySecondContract.Model get() {
    // Each call asks the provider for a model. If the module returns null, a NullPointerException
    // carrying this message is thrown instead of returning null.
    return Preconditions.checkNotNull(
        module.provideGoodsCategorySecondModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsCategorySecondContract.Model> create(
      GoodsCategorySecondModule module, Provider<GoodsCategorySecondModel> modelProvider) {
    return new GoodsCategorySecondModule_ProvideGoodsCategorySecondModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link GoodsCategorySecondModule#provideGoodsCategorySecondModel(GoodsCategorySecondModel)}.
   */
  public static GoodsCategorySecondContract.Model proxyProvideGoodsCategorySecondModel(
      GoodsCategorySecondModule instance, GoodsCategorySecondModel model) {
    return instance.provideGoodsCategorySecondModel(model);
  }
}
