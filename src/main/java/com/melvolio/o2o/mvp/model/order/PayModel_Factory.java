/*
 * Creates a PayModel by calling its constructor with the current ServiceManager and CacheManager,
 * then running payModelMembersInjector on the new object before returning it.
 * PayModule_ProvidePayModelFactory can consume this factory through its Provider<PayModel>.
 */
package com.melvolio.o2o.mvp.model.order;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates PayModel instances. Each get() call returns a new object built from
 * whatever the providers supply at that moment.
 */
public final class PayModel_Factory implements Factory<PayModel> {
  private final MembersInjector<PayModel> payModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public PayModel_Factory(
      MembersInjector<PayModel> payModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The asserts only fire with assertions enabled. Without them a null provider is kept and
    // breaks the first get().
    assert payModelMembersInjector != null;
    this.payModelMembersInjector = payModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public PayModel get() {
    // injectMembers returns the object it was given, so the caller receives the instance just
    // built, with its members filled.
    return MembersInjectors.injectMembers(
        payModelMembersInjector,
        new PayModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<PayModel> create(
      MembersInjector<PayModel> payModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new PayModel_Factory(
        payModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
