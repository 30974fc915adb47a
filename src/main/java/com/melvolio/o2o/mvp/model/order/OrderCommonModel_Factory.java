/*
 * Dagger factory for OrderCommonModel. Each get() builds a separate instance from the current
 * values of the ServiceManager and CacheManager providers, then lets the members injector fill
 * injected fields and methods on it. Keeping one instance per fragment is left to the component
 * that wraps this factory, because get() itself never caches.
 */
package com.melvolio.o2o.mvp.model.order;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderCommonModel_Factory implements Factory<OrderCommonModel> {
  private final MembersInjector<OrderCommonModel> orderCommonModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public OrderCommonModel_Factory(
      MembersInjector<OrderCommonModel> orderCommonModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Null checks happen only with assertions enabled; without them a null provider reaches get()
    // and fails there.
    assert orderCommonModelMembersInjector != null;
    this.orderCommonModelMembersInjector = orderCommonModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public OrderCommonModel get() {
    // The constructor runs before injectMembers, so the OrderCommonModel constructor cannot use
    // members-injected fields.
    return MembersInjectors.injectMembers(
        orderCommonModelMembersInjector,
        new OrderCommonModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same three
   * arguments.
   */
  public static Factory<OrderCommonModel> create(
      MembersInjector<OrderCommonModel> orderCommonModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new OrderCommonModel_Factory(
        orderCommonModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
