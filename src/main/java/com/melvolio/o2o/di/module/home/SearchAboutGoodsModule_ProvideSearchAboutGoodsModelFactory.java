/*
 * Produces SearchAboutGoodsContract.Model by drawing a SearchAboutGoodsModel from its provider and
 * passing it through SearchAboutGoodsModule.provideSearchAboutGoodsModel. create() pairs a module
 * with a provider, and get() repeats this on each call. The static proxy invokes the module method
 * directly and skips the null check.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.SearchAboutGoodsContract;
import com.melvolio.o2o.mvp.model.home.SearchAboutGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAboutGoodsModule_ProvideSearchAboutGoodsModelFactory
    implements Factory<SearchAboutGoodsContract.Model> {
  private final SearchAboutGoodsModule module;

  private final Provider<SearchAboutGoodsModel> modelProvider;

  public SearchAboutGoodsModule_ProvideSearchAboutGoodsModelFactory(
      SearchAboutGoodsModule module, Provider<SearchAboutGoodsModel> modelProvider) {
    // Skipped unless assertions are enabled, so create(null, p) can return a factory whose first
    // get() throws NullPointerException.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchAboutGoodsContract.Model get() {
    // The provider is asked for a model on each call. A null result from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSearchAboutGoodsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchAboutGoodsContract.Model> create(
      SearchAboutGoodsModule module, Provider<SearchAboutGoodsModel> modelProvider) {
    return new SearchAboutGoodsModule_ProvideSearchAboutGoodsModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link SearchAboutGoodsModule#provideSearchAboutGoodsModel(SearchAboutGoodsModel)}.
   */
  public static SearchAboutGoodsContract.Model proxyProvideSearchAboutGoodsModel(
      SearchAboutGoodsModule instance, SearchAboutGoodsModel model) {
    return instance.provideSearchAboutGoodsModel(model);
  }
}
