/*
 * Returns the SearchAboutGoodsContract.View held by a SearchAboutGoodsModule. get() calls
 * provideSearchAboutGoodsView and rejects null, and create() builds the factory.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.SearchAboutGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAboutGoodsModule_ProvideSearchAboutGoodsViewFactory
    implements Factory<SearchAboutGoodsContract.View> {
  private final SearchAboutGoodsModule module;

  public SearchAboutGoodsModule_ProvideSearchAboutGoodsViewFactory(
      SearchAboutGoodsModule module) {
    // Effective only with assertions enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchAboutGoodsContract.View get() {
    // Throws NullPointerException with the message below when the module was constructed with a
    // null view.
    return Preconditions.checkNotNull(
        module.provideSearchAboutGoodsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchAboutGoodsContract.View> create(
      SearchAboutGoodsModule module) {
    return new SearchAboutGoodsModule_ProvideSearchAboutGoodsViewFactory(module);
  }

  /**
   * Proxies {@link SearchAboutGoodsModule#provideSearchAboutGoodsView()}.
   */
  public static SearchAboutGoodsContract.View proxyProvideSearchAboutGoodsView(
      SearchAboutGoodsModule instance) {
    return instance.provideSearchAboutGoodsView();
  }
}
