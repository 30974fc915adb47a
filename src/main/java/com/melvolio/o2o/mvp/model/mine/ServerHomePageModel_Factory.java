package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies ServerHomePageModel instances. On get() the stored ServiceManager and CacheManager
 * providers are each asked for a value. Both values go to the model's constructor, and the stored
 * members injector then runs on the new object, which is returned. The factory holds only its
 * three collaborators, so it builds a new model on each call.
 */
public final class ServerHomePageModel_Factory implements Factory<ServerHomePageModel> {
  private final MembersInjector<ServerHomePageModel> serverHomePageModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ServerHomePageModel_Factory(
      MembersInjector<ServerHomePageModel> serverHomePageModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The asserts guard against null collaborators only when the JVM has assertions enabled.
    // Otherwise no check happens until get().
    assert serverHomePageModelMembersInjector != null;
    this.serverHomePageModelMembersInjector = serverHomePageModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ServerHomePageModel get() {
    return MembersInjectors.injectMembers(
        serverHomePageModelMembersInjector,
        new ServerHomePageModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Gives the same result as the public constructor and is typed as the Factory interface.
   */
  public static Factory<ServerHomePageModel> create(
      MembersInjector<ServerHomePageModel> serverHomePageModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ServerHomePageModel_Factory(
        serverHomePageModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
