/*
 * Supplies ServerGoodsContract.Model. get() draws a ServerGoodsModel from modelProvider, passes it
 * to ServerGoodsModule.provideServerGoodsModel, which returns it unchanged, and throws
 * NullPointerException on a null result. The static proxy applies the module method to a
 * caller-given model without using the provider or the check.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.ServerGoodsContract;
import com.melvolio.o2o.mvp.model.mine.ServerGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerGoodsModule_ProvideServerGoodsModelFactory implements Factory<ServerGoodsContract.Model> {
  private final ServerGoodsModule module;

  /**
   * Called anew on each get(), so repeated calls share one model only if this provider itself
   * reuses it.
   */
  private final Provider<ServerGoodsModel> modelProvider;

  public ServerGoodsModule_ProvideServerGoodsModelFactory(ServerGoodsModule module,
      Provider<ServerGoodsModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServerGoodsContract.Model get() {
    return Preconditions.checkNotNull(module.provideServerGoodsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerGoodsContract.Model> create(ServerGoodsModule module,
      Provider<ServerGoodsModel> modelProvider) {
    return new ServerGoodsModule_ProvideServerGoodsModelFactory(module, modelProvider);
  }

  /** Proxies {@link ServerGoodsModule#provideServerGoodsModel(ServerGoodsModel)}. */
  public static ServerGoodsContract.Model proxyProvideServerGoodsModel(ServerGoodsModule instance,
      ServerGoodsModel model) {
    return instance.provideServerGoodsModel(model);
  }
}
