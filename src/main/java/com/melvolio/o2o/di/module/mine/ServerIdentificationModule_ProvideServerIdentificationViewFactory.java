/*
 * Supplies ServerIdentificationContract.View by returning the view ServerIdentificationModule was
 * built with, and checks it for null on each get() so a missing view fails at injection.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.ServerIdentificationContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerIdentificationModule_ProvideServerIdentificationViewFactory implements Factory<ServerIdentificationContract.View> {
  private final ServerIdentificationModule module;

  public ServerIdentificationModule_ProvideServerIdentificationViewFactory(ServerIdentificationModule module) {
    // Assertions only; with them off a null module is stored and fails once get() runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public ServerIdentificationContract.View get() {
    // A module built with a null view throws NullPointerException here, at injection, rather than
    // when the module was constructed.
    return Preconditions.checkNotNull(
        module.provideServerIdentificationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerIdentificationContract.View> create(ServerIdentificationModule module) {
    return new ServerIdentificationModule_ProvideServerIdentificationViewFactory(module);
  }

  /** Proxies {@link ServerIdentificationModule#provideServerIdentificationView()}. */
  public static ServerIdentificationContract.View proxyProvideServerIdentificationView(ServerIdentificationModule instance) {
    // Returns the module's view as stored, with no null check.
    return instance.provideServerIdentificationView();
  }
}
