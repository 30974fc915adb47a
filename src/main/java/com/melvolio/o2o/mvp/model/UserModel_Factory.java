/*
 * Builds a new UserModel on every get() call from a provided ServiceManager and CacheManager, then
 * passes it through the members injector before returning it. The static create() just wraps the
 * three dependencies in a new factory, and no instance is kept between calls.
 */
package com.melvolio.o2o.mvp.model;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  private final MembersInjector<UserModel> userModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public UserModel_Factory(
      MembersInjector<UserModel> userModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These null checks depend on assertions being enabled; otherwise a null injector or provider
    // is accepted here and only breaks when get() dereferences it.
    assert userModelMembersInjector != null;
    this.userModelMembersInjector = userModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UserModel get() {
    // Providers are queried on each call, so each UserModel receives whatever instances the
    // providers hand out at that moment.
    return MembersInjectors.injectMembers(
        userModelMembersInjector,
        new UserModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static entry point that returns a fresh factory over the given injector and providers.
   */
  public static Factory<UserModel> create(
      MembersInjector<UserModel> userModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new UserModel_Factory(
        userModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
