/*
 * Dagger factory for SearchModel. Its get method asks the two stored providers for a
 * ServiceManager and a CacheManager, passes them to SearchModel's constructor, and then lets the
 * members injector fill the new instance before returning it. create builds the factory from the
 * same three inputs.
 */
package com.melvolio.o2o.mvp.model.home;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchModel_Factory implements Factory<SearchModel> {
  /**
   * Applied to each SearchModel after construction, so member injection always comes after the
   * constructor.
   */
  private final MembersInjector<SearchModel> searchModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SearchModel_Factory(
      MembersInjector<SearchModel> searchModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Enforced only when assertions are enabled, so a null otherwise passes silently and causes a
    // failure once get runs.
    assert searchModelMembersInjector != null;
    this.searchModelMembersInjector = searchModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SearchModel get() {
    // Creates a new SearchModel on every call, since the factory stores no earlier instance.
    return MembersInjectors.injectMembers(
        searchModelMembersInjector,
        new SearchModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static convenience that forwards all three arguments to the constructor.
   */
  public static Factory<SearchModel> create(
      MembersInjector<SearchModel> searchModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SearchModel_Factory(
        searchModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
