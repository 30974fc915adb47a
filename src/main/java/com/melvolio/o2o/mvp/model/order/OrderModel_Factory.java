/*
 * Dagger factory for OrderModel. Each get() reads a ServiceManager and a CacheManager from their
 * providers, passes both to the OrderModel constructor and then runs the members injector on the
 * result. create() only wraps the constructor.
 */
package com.melvolio.o2o.mvp.model.order;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderModel_Factory implements Factory<OrderModel> {
  private final MembersInjector<OrderModel> orderModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public OrderModel_Factory(
      MembersInjector<OrderModel> orderModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts are skipped unless assertions are enabled, in which case a null dependency
    // surfaces later, inside get().
    assert orderModelMembersInjector != null;
    this.orderModelMembersInjector = orderModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public OrderModel get() {
    // Providers are queried on each call, so two get() calls may return models holding different
    // manager instances if the providers are unscoped.
    return MembersInjectors.injectMembers(
        orderModelMembersInjector,
        new OrderModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<OrderModel> create(
      MembersInjector<OrderModel> orderModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new OrderModel_Factory(
        orderModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
