/*
 * Returns the GoodsCategorySecondContract.View held by a GoodsCategorySecondModule. get() calls
 * provideGoodsCategorySecondView and rejects a null result, and create() builds the factory.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.GoodsCategorySecondContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsCategorySecondModule_ProvideGoodsCategorySecondViewFactory
    implements Factory<GoodsCategorySecondContract.View> {
  private final GoodsCategorySecondModule module;

  public GoodsCategorySecondModule_ProvideGoodsCategorySecondViewFactory(
      GoodsCategorySecondModule module) {
    // Effective only with assertions enabled; a null module otherwise fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GoodsCategorySecondContract.View get() {
    // When the module was given a null view, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideGoodsCategorySecondView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsCategorySecondContract.View> create(
      GoodsCategorySecondModule module) {
    return new GoodsCategorySecondModule_ProvideGoodsCategorySecondViewFactory(module);
  }

  /**
   * Proxies {@link GoodsCategorySecondModule#provideGoodsCategorySecondView()}.
   */
  public static GoodsCategorySecondContract.View proxyProvideGoodsCategorySecondView(
      GoodsCategorySecondModule instance) {
    return instance.provideGoodsCategorySecondView();
  }
}
