/*
 * Dagger factory for HomeModel. Each get call reads a ServiceManager and a CacheManager from the
 * stored providers, constructs the model with them, then applies the members injector and returns
 * the result. The static create method only builds a factory around the three given arguments.
 */
package com.melvolio.o2o.mvp.model.home;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
  /**
   * Applied after construction to every HomeModel this factory returns.
   */
  private final MembersInjector<HomeModel> homeModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public HomeModel_Factory(
      MembersInjector<HomeModel> homeModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Assertions guard against null inputs only when they are enabled at runtime, and otherwise
    // nulls are stored and fail later in get.
    assert homeModelMembersInjector != null;
    this.homeModelMembersInjector = homeModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public HomeModel get() {
    // A new HomeModel is built on every call, because this factory keeps no reference to earlier
    // ones.
    return MembersInjectors.injectMembers(
        homeModelMembersInjector,
        new HomeModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Same arguments and order as the constructor, and nothing else happens here.
   */
  public static Factory<HomeModel> create(
      MembersInjector<HomeModel> homeModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new HomeModel_Factory(
        homeModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
