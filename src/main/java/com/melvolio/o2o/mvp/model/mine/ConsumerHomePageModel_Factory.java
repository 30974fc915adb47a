/*
 * Dagger Factory for ConsumerHomePageModel. Each get call asks the ServiceManager and CacheManager
 * providers for values, passes them to the constructor, runs the members injector on the new
 * object and returns it. The static create method simply forwards its three arguments to the
 * constructor and returns the factory through the Factory interface.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConsumerHomePageModel_Factory implements Factory<ConsumerHomePageModel> {
  private final MembersInjector<ConsumerHomePageModel> consumerHomePageModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ConsumerHomePageModel_Factory(
      MembersInjector<ConsumerHomePageModel> consumerHomePageModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The null checks rely on Java assert, so they only fire when assertions are enabled; with
    // them disabled a null dependency is stored and fails once get runs.
    assert consumerHomePageModelMembersInjector != null;
    this.consumerHomePageModelMembersInjector = consumerHomePageModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ConsumerHomePageModel get() {
    // Because both providers are queried on every call, each get returns a newly built
    // ConsumerHomePageModel.
    return MembersInjectors.injectMembers(
        consumerHomePageModelMembersInjector,
        new ConsumerHomePageModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<ConsumerHomePageModel> create(
      MembersInjector<ConsumerHomePageModel> consumerHomePageModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ConsumerHomePageModel_Factory(
        consumerHomePageModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
