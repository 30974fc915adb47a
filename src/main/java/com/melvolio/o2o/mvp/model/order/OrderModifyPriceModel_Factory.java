/*
 * Dagger factory for OrderModifyPriceModel. get() takes a ServiceManager and a CacheManager from
 * their providers, constructs the model with them and runs the members injector on it before
 * returning, giving a new object on each call. The ActivityScope on the model is applied by the
 * component around this factory, not by the factory itself.
 */
package com.melvolio.o2o.mvp.model.order;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderModifyPriceModel_Factory implements Factory<OrderModifyPriceModel> {
  private final MembersInjector<OrderModifyPriceModel> orderModifyPriceModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public OrderModifyPriceModel_Factory(
      MembersInjector<OrderModifyPriceModel> orderModifyPriceModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Assertions guard against null only when enabled; otherwise the null is stored and causes a
    // failure on the first get().
    assert orderModifyPriceModelMembersInjector != null;
    this.orderModifyPriceModelMembersInjector = orderModifyPriceModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public OrderModifyPriceModel get() {
    // Members injection runs after construction, so anything the constructor relies on must come
    // from its two parameters.
    return MembersInjectors.injectMembers(
        orderModifyPriceModelMembersInjector,
        new OrderModifyPriceModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Shortcut that forwards its three arguments to the constructor.
   */
  public static Factory<OrderModifyPriceModel> create(
      MembersInjector<OrderModifyPriceModel> orderModifyPriceModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new OrderModifyPriceModel_Factory(
        orderModifyPriceModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
