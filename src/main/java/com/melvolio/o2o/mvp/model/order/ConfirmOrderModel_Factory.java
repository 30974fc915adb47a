/*
 * Builds ConfirmOrderModel instances for dependency injection. Every get() call pulls current
 * values from the service and cache manager providers, constructs a new model and then passes it
 * through the members injector before returning it. create() only wraps the constructor.
 */
package com.melvolio.o2o.mvp.model.order;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmOrderModel_Factory implements Factory<ConfirmOrderModel> {
  /**
   * Applied to each model after construction, never before.
   */
  private final MembersInjector<ConfirmOrderModel> confirmOrderModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public ConfirmOrderModel_Factory(
      MembersInjector<ConfirmOrderModel> confirmOrderModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts apply only with assertions enabled. Without them, a null is stored and throws
    // once get() uses it.
    assert confirmOrderModelMembersInjector != null;
    this.confirmOrderModelMembersInjector = confirmOrderModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ConfirmOrderModel get() {
    // Left-to-right argument evaluation means the service manager provider is called first; each
    // get() produces a separate model.
    return MembersInjectors.injectMembers(
        confirmOrderModelMembersInjector,
        new ConfirmOrderModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<ConfirmOrderModel> create(
      MembersInjector<ConfirmOrderModel> confirmOrderModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ConfirmOrderModel_Factory(confirmOrderModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
