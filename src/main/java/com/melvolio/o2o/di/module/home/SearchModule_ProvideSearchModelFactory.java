/*
 * Supplies the search screen's model contract to Dagger. Each get() takes a SearchModel from the
 * injected provider, passes it through SearchModule.provideSearchModel, and returns the result
 * only if it is non-null. create() builds the factory that a component holds, while the static
 * proxy calls the module method directly and skips the null check.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.SearchContract;
import com.melvolio.o2o.mvp.model.home.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchModelFactory implements Factory<SearchContract.Model> {
  private final SearchModule module;

  private final Provider<SearchModel> modelProvider;

  public SearchModule_ProvideSearchModelFactory(
      SearchModule module, Provider<SearchModel> modelProvider) {
    // These asserts run only when the JVM has assertions enabled, so a null module otherwise goes
    // unnoticed until get() dereferences it.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchContract.Model get() {
    // modelProvider.get() is called on every get(), so whether a fresh SearchModel results depends
    // on how that provider is bound.
    return Preconditions.checkNotNull(
        module.provideSearchModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.Model> create(
      SearchModule module, Provider<SearchModel> modelProvider) {
    return new SearchModule_ProvideSearchModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchModule#provideSearchModel(SearchModel)}. */
  public static SearchContract.Model proxyProvideSearchModel(
      SearchModule instance, SearchModel model) {
    return instance.provideSearchModel(model);
  }
}
