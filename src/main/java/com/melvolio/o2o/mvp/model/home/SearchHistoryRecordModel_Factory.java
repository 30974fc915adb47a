/*
 * Dagger factory that builds a SearchHistoryRecordModel for each get call. The constructor keeps a
 * members injector and providers for ServiceManager and CacheManager. get takes one value from
 * each provider, constructs the model with them, and hands the new object to the injector, which
 * returns it after injecting its members. The static create method is a thin wrapper over the
 * constructor with the same three parameters.
 */
package com.melvolio.o2o.mvp.model.home;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchHistoryRecordModel_Factory
    implements Factory<SearchHistoryRecordModel> {
  /**
   * Run against each model after it is constructed, so field injection never happens before the
   * constructor.
   */
  private final MembersInjector<SearchHistoryRecordModel> searchHistoryRecordModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SearchHistoryRecordModel_Factory(
      MembersInjector<SearchHistoryRecordModel> searchHistoryRecordModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Each input is checked only by an assert, so with assertions disabled a null is stored and
    // the failure appears later, when get calls it.
    assert searchHistoryRecordModelMembersInjector != null;
    this.searchHistoryRecordModelMembersInjector = searchHistoryRecordModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SearchHistoryRecordModel get() {
    // Nothing is cached between calls, so every get builds a separate model and queries both
    // providers again.
    return MembersInjectors.injectMembers(
        searchHistoryRecordModelMembersInjector,
        new SearchHistoryRecordModel(
            serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Passes its arguments to the constructor unchanged and in the same order.
   */
  public static Factory<SearchHistoryRecordModel> create(
      MembersInjector<SearchHistoryRecordModel> searchHistoryRecordModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SearchHistoryRecordModel_Factory(
        searchHistoryRecordModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
