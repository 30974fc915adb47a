/*
 * Dagger factory for MainModel. Each get pulls fresh values from the ServiceManager and
 * CacheManager providers, constructs the model, and passes it through the members injector before
 * returning it.
 */
package com.melvolio.o2o.mvp.model.home;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final MembersInjector<MainModel> mainModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MainModel_Factory(
      MembersInjector<MainModel> mainModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Null checks that apply only when assertions are enabled. Without them, a null provider fails
    // only when get runs.
    assert mainModelMembersInjector != null;
    this.mainModelMembersInjector = mainModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MainModel get() {
    // Order matters: the constructor receives both managers first, and member injection then runs
    // on that finished instance.
    return MembersInjectors.injectMembers(
        mainModelMembersInjector,
        new MainModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static Factory<MainModel> create(
      MembersInjector<MainModel> mainModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MainModel_Factory(
        mainModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
