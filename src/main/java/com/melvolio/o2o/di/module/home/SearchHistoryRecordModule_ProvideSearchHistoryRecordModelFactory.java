/*
 * Produces SearchHistoryRecordContract.Model by taking a SearchHistoryRecordModel from its
 * provider and routing it through SearchHistoryRecordModule.provideSearchHistoryRecordModel.
 * create() binds a module and provider into a factory, and get() repeats the lookup on each call.
 * The static proxy calls the module method directly and skips the not-null check.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.SearchHistoryRecordContract;
import com.melvolio.o2o.mvp.model.home.SearchHistoryRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchHistoryRecordModule_ProvideSearchHistoryRecordModelFactory
    implements Factory<SearchHistoryRecordContract.Model> {
  private final SearchHistoryRecordModule module;

  private final Provider<SearchHistoryRecordModel> modelProvider;

  public SearchHistoryRecordModule_ProvideSearchHistoryRecordModelFactory(
      SearchHistoryRecordModule module, Provider<SearchHistoryRecordModel> modelProvider) {
    // These asserts are skipped unless assertions are enabled, so a null module or provider is
    // stored and only fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchHistoryRecordContract.Model get() {
    // Each call queries the provider afresh. If the module returns null, a NullPointerException
    // carrying this message is thrown instead of a null model being returned.
    return Preconditions.checkNotNull(
        module.provideSearchHistoryRecordModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchHistoryRecordContract.Model> create(
      SearchHistoryRecordModule module, Provider<SearchHistoryRecordModel> modelProvider) {
    return new SearchHistoryRecordModule_ProvideSearchHistoryRecordModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link SearchHistoryRecordModule#provideSearchHistoryRecordModel(SearchHistoryRecordModel)}.
   */
  public static SearchHistoryRecordContract.Model proxyProvideSearchHistoryRecordModel(
      SearchHistoryRecordModule instance, SearchHistoryRecordModel model) {
    return instance.provideSearchHistoryRecordModel(model);
  }
}
