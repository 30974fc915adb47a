/*
 * Supplies ServerIdentificationContract.Model by fetching a ServerIdentificationModel from its
 * provider and passing it through ServerIdentificationModule, which returns it unchanged. This
 * factory keeps no instance: each get() asks the provider again, so two calls yield the same model
 * only when the provider caches, for example when wrapped by DoubleCheck as DaggerPayComponent
 * does for its models.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.ServerIdentificationContract;
import com.melvolio.o2o.mvp.model.mine.ServerIdentificationModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServerIdentificationModule_ProvideServerIdentificationModelFactory implements Factory<ServerIdentificationContract.Model> {
  private final ServerIdentificationModule module;

  private final Provider<ServerIdentificationModel> modelProvider;

  public ServerIdentificationModule_ProvideServerIdentificationModelFactory(
      ServerIdentificationModule module, Provider<ServerIdentificationModel> modelProvider) {
    // These asserts run only with assertions enabled; with them off a null argument is stored and
    // fails later, inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServerIdentificationContract.Model get() {
    // A null returned by the module becomes NullPointerException with the message below, rather
    // than a null model.
    return Preconditions.checkNotNull(
        module.provideServerIdentificationModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerIdentificationContract.Model> create(
      ServerIdentificationModule module, Provider<ServerIdentificationModel> modelProvider) {
    // Returns a new factory on each call; nothing is shared between the factories it returns.
    return new ServerIdentificationModule_ProvideServerIdentificationModelFactory(module, modelProvider);
  }

  /** Proxies {@link ServerIdentificationModule#provideServerIdentificationModel(ServerIdentificationModel)}. */
  public static ServerIdentificationContract.Model proxyProvideServerIdentificationModel(
      ServerIdentificationModule instance, ServerIdentificationModel model) {
    // Calls the module directly, without the null check get() applies.
    return instance.provideServerIdentificationModel(model);
  }
}
