/*
 * Supplies GoodsDetailContract.View by returning the view the GoodsDetailModule was built with,
 * checking it for null on each get().
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.GoodsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsDetailModule_ProvideGoodsDetailViewFactory
    implements Factory<GoodsDetailContract.View> {
  private final GoodsDetailModule module;

  public GoodsDetailModule_ProvideGoodsDetailViewFactory(GoodsDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoodsDetailContract.View get() {
    // A module built with a null view throws NullPointerException here, at injection time rather
    // than at module construction.
    return Preconditions.checkNotNull(
        module.provideGoodsDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsDetailContract.View> create(GoodsDetailModule module) {
    return new GoodsDetailModule_ProvideGoodsDetailViewFactory(module);
  }

  public static GoodsDetailContract.View proxyProvideGoodsDetailView(GoodsDetailModule instance) {
    // Returns the stored view as is, null included.
    return instance.provideGoodsDetailView();
  }
}
