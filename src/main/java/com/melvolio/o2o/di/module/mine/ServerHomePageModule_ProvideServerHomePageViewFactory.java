/*
 * Supplies ServerHomePageContract.View by reading the view stored in the held ServerHomePageModule
 * on each get() and rejecting null. The static proxy reads the same view without that check.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.ServerHomePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerHomePageModule_ProvideServerHomePageViewFactory implements Factory<ServerHomePageContract.View> {
  private final ServerHomePageModule module;

  public ServerHomePageModule_ProvideServerHomePageViewFactory(ServerHomePageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServerHomePageContract.View get() {
    // The same view object comes back on every call; a null one raises NullPointerException here
    // instead of at module construction.
    return Preconditions.checkNotNull(module.provideServerHomePageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerHomePageContract.View> create(ServerHomePageModule module) {
    return new ServerHomePageModule_ProvideServerHomePageViewFactory(module);
  }

  /** Proxies {@link ServerHomePageModule#provideServerHomePageView()}. */
  public static ServerHomePageContract.View proxyProvideServerHomePageView(
      ServerHomePageModule instance) {
    return instance.provideServerHomePageView();
  }
}
