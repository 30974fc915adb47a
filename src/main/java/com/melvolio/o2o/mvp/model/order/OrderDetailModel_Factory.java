/*
 * Builds an OrderDetailModel in two steps. First the constructor receives the ServiceManager and
 * CacheManager that the providers return. Then orderDetailModelMembersInjector fills any injected
 * members on the new object.
 */
package com.melvolio.o2o.mvp.model.order;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates OrderDetailModel instances. Each get() call returns a new object built from
 * whatever the providers supply at that moment.
 */
public final class OrderDetailModel_Factory implements Factory<OrderDetailModel> {
  /**
   * Runs after construction, so injected members can rely on the constructor arguments already
   * being set, but the constructor cannot use those members.
   */
  private final MembersInjector<OrderDetailModel> orderDetailModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public OrderDetailModel_Factory(
      MembersInjector<OrderDetailModel> orderDetailModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    assert orderDetailModelMembersInjector != null;
    this.orderDetailModelMembersInjector = orderDetailModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public OrderDetailModel get() {
    // Both providers are called on every get(), ServiceManager first, in constructor argument
    // order.
    return MembersInjectors.injectMembers(
        orderDetailModelMembersInjector,
        new OrderDetailModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<OrderDetailModel> create(
      MembersInjector<OrderDetailModel> orderDetailModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new OrderDetailModel_Factory(
        orderDetailModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
