/*
 * Creates ServerIdentificationModel instances for dependency injection. The constructor stores one
 * members injector and two providers. Each get() call reads a fresh ServiceManager and
 * CacheManager from those providers, builds a new model with them and then lets the members
 * injector fill any injected fields. The static create method exists only as a shortcut for the
 * constructor.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServerIdentificationModel_Factory implements Factory<ServerIdentificationModel> {
  /**
   * Used on every new model after its constructor has run.
   */
  private final MembersInjector<ServerIdentificationModel> serverIdentificationModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ServerIdentificationModel_Factory(
      MembersInjector<ServerIdentificationModel> serverIdentificationModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These null checks only run with assertions enabled. Without them, a null is stored and
    // surfaces as an exception in get().
    assert serverIdentificationModelMembersInjector != null;
    this.serverIdentificationModelMembersInjector = serverIdentificationModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ServerIdentificationModel get() {
    // Arguments are evaluated left to right, so serviceManagerProvider is queried before
    // cacheManagerProvider on each call.
    return MembersInjectors.injectMembers(
        serverIdentificationModelMembersInjector,
        new ServerIdentificationModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<ServerIdentificationModel> create(
      MembersInjector<ServerIdentificationModel> serverIdentificationModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ServerIdentificationModel_Factory(
        serverIdentificationModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
