/*
 * Supplies ServerGoodsContract.View by returning the view stored in the held ServerGoodsModule,
 * after checking it is not null. create and the constructor only store the module.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.ServerGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerGoodsModule_ProvideServerGoodsViewFactory implements Factory<ServerGoodsContract.View> {
  private final ServerGoodsModule module;

  public ServerGoodsModule_ProvideServerGoodsViewFactory(ServerGoodsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServerGoodsContract.View get() {
    // A module constructed with a null view makes every call here throw NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideServerGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerGoodsContract.View> create(ServerGoodsModule module) {
    return new ServerGoodsModule_ProvideServerGoodsViewFactory(module);
  }

  /** Proxies {@link ServerGoodsModule#provideServerGoodsView()}. */
  public static ServerGoodsContract.View proxyProvideServerGoodsView(ServerGoodsModule instance) {
    return instance.provideServerGoodsView();
  }
}
