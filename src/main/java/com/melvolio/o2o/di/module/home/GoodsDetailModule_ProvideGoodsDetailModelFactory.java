/*
 * Supplies GoodsDetailContract.Model by fetching a GoodsDetailModel from its provider and passing
 * it through GoodsDetailModule, which returns it unchanged. Nothing is cached in this factory;
 * reuse of one model must come from the caller, as DoubleCheck gives in DaggerPayComponent.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.GoodsDetailContract;
import com.melvolio.o2o.mvp.model.home.GoodsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsDetailModule_ProvideGoodsDetailModelFactory
    implements Factory<GoodsDetailContract.Model> {
  private final GoodsDetailModule module;

  private final Provider<GoodsDetailModel> modelProvider;

  public GoodsDetailModule_ProvideGoodsDetailModelFactory(
      GoodsDetailModule module, Provider<GoodsDetailModel> modelProvider) {
    // Assertions only; with them off a null module is stored and fails inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsDetailContract.Model get() {
    // Each call asks modelProvider again, so two calls return the same model only when that
    // provider caches.
    return Preconditions.checkNotNull(
        module.provideGoodsDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsDetailContract.Model> create(
      GoodsDetailModule module, Provider<GoodsDetailModel> modelProvider) {
    return new GoodsDetailModule_ProvideGoodsDetailModelFactory(module, modelProvider);
  }

  public static GoodsDetailContract.Model proxyProvideGoodsDetailModel(
      GoodsDetailModule instance, GoodsDetailModel model) {
    // No null check here, unlike get().
    return instance.provideGoodsDetailModel(model);
  }
}
