/*
 * Builds a new WithdrawModel on every get() call, passing it the ServiceManager and CacheManager
 * taken fresh from their providers, then runs the members injector over the new instance before
 * returning it. The static create() only forwards its three arguments to the constructor.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawModel_Factory implements Factory<WithdrawModel> {
  private final MembersInjector<WithdrawModel> withdrawModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public WithdrawModel_Factory(
      MembersInjector<WithdrawModel> withdrawModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails only once get() calls it.
    assert withdrawModelMembersInjector != null;
    this.withdrawModelMembersInjector = withdrawModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public WithdrawModel get() {
    // Constructor injection comes first and members injection second, so injected fields and
    // methods are not yet set while the WithdrawModel constructor runs.
    return MembersInjectors.injectMembers(
        withdrawModelMembersInjector,
        new WithdrawModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<WithdrawModel> create(
      MembersInjector<WithdrawModel> withdrawModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new WithdrawModel_Factory(
        withdrawModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
