/*
 * Supplies ServerHomePageContract.Model. get() first takes a ServerHomePageModel from
 * modelProvider, then runs it through the module's provideServerHomePageModel, which hands it back
 * unchanged, and rejects null. create stores a module and a provider, and the static proxy calls
 * the module method on a model the caller passes in, with no check.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.ServerHomePageContract;
import com.melvolio.o2o.mvp.model.mine.ServerHomePageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerHomePageModule_ProvideServerHomePageModelFactory implements Factory<ServerHomePageContract.Model> {
  private final ServerHomePageModule module;

  /**
   * Queried on each get(); the binding of ServerHomePageModel decides whether the same object
   * comes back.
   */
  private final Provider<ServerHomePageModel> modelProvider;

  public ServerHomePageModule_ProvideServerHomePageModelFactory(ServerHomePageModule module,
      Provider<ServerHomePageModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServerHomePageContract.Model get() {
    return Preconditions.checkNotNull(module.provideServerHomePageModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerHomePageContract.Model> create(ServerHomePageModule module,
      Provider<ServerHomePageModel> modelProvider) {
    return new ServerHomePageModule_ProvideServerHomePageModelFactory(module, modelProvider);
  }

  /** Proxies {@link ServerHomePageModule#provideServerHomePageModel(ServerHomePageModel)}. */
  public static ServerHomePageContract.Model proxyProvideServerHomePageModel(
      ServerHomePageModule instance, ServerHomePageModel model) {
    // Returns whatever it is given, null included, since no check is applied here.
    return instance.provideServerHomePageModel(model);
  }
}
