/*
 * Returns the SearchHistoryRecordContract.View held by a SearchHistoryRecordModule. get() calls
 * provideSearchHistoryRecordView and rejects a null result, and create() builds the factory.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.SearchHistoryRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryRecordModule_ProvideSearchHistoryRecordViewFactory
    implements Factory<SearchHistoryRecordContract.View> {
  private final SearchHistoryRecordModule module;

  public SearchHistoryRecordModule_ProvideSearchHistoryRecordViewFactory(
      SearchHistoryRecordModule module) {
    // Effective only with assertions enabled; a null module otherwise fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchHistoryRecordContract.View get() {
    // When the module was given a null view, this throws NullPointerException with the message
    // below rather than injecting null.
    return Preconditions.checkNotNull(
        module.provideSearchHistoryRecordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchHistoryRecordContract.View> create(
      SearchHistoryRecordModule module) {
    return new SearchHistoryRecordModule_ProvideSearchHistoryRecordViewFactory(module);
  }

  /**
   * Proxies {@link SearchHistoryRecordModule#provideSearchHistoryRecordView()}.
   */
  public static SearchHistoryRecordContract.View proxyProvideSearchHistoryRecordView(
      SearchHistoryRecordModule instance) {
    return instance.provideSearchHistoryRecordView();
  }
}
