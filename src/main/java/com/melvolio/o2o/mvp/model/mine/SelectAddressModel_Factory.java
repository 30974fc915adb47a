/*
 * Builds SelectAddressModel instances for dependency injection. It stores a members injector and
 * two providers; each get() reads both providers, constructs a fresh model and then runs the
 * members injector on it. create() simply calls the constructor with the same three arguments.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectAddressModel_Factory implements Factory<SelectAddressModel> {
  /**
   * Applied after construction, so fields it sets are not visible during the model's constructor.
   */
  private final MembersInjector<SelectAddressModel> selectAddressModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SelectAddressModel_Factory(
      MembersInjector<SelectAddressModel> selectAddressModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts are active only when assertions are enabled. Otherwise a null argument is
    // accepted here and only fails when get() calls it.
    assert selectAddressModelMembersInjector != null;
    this.selectAddressModelMembersInjector = selectAddressModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SelectAddressModel get() {
    // The providers are called once per get(), service manager first, because arguments are
    // evaluated left to right; two calls give two distinct models.
    return MembersInjectors.injectMembers(
        selectAddressModelMembersInjector,
        new SelectAddressModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<SelectAddressModel> create(
      MembersInjector<SelectAddressModel> selectAddressModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SelectAddressModel_Factory(
        selectAddressModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
