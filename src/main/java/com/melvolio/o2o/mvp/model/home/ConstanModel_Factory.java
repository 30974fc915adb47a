/*
 * Dagger factory that produces a ConstanModel each time get is called. It keeps one members
 * injector and two providers, asks each provider for a value inside get, passes those values to
 * the model's constructor, and then runs the injector on the new object before returning it. The
 * static create method is the usual way to obtain it and only wraps its three arguments in a new
 * factory.
 */
package com.melvolio.o2o.mvp.model.home;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConstanModel_Factory implements Factory<ConstanModel> {
  /**
   * Applied to every model built, after construction, so any field injection happens once the
   * constructor has run.
   */
  private final MembersInjector<ConstanModel> constanModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ConstanModel_Factory(
      MembersInjector<ConstanModel> constanModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts only fire when Java assertions are enabled, and if they are off a null
    // argument is stored and only fails later inside get.
    assert constanModelMembersInjector != null;
    this.constanModelMembersInjector = constanModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ConstanModel get() {
    // Builds a new ConstanModel on every call, because this method does no caching. injectMembers
    // runs the injector on the object and returns that same object.
    return MembersInjectors.injectMembers(
        constanModelMembersInjector,
        new ConstanModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Takes exactly the constructor's arguments in the same order and adds no logic of its own.
   */
  public static Factory<ConstanModel> create(
      MembersInjector<ConstanModel> constanModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ConstanModel_Factory(
        constanModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
