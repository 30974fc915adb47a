/*
 * Builds MyOpinionBackModel instances for dependency injection. Each get() asks both providers for
 * their current values, constructs a new model and then hands it to the members injector, so every
 * call yields a separate object. create() is only a static shortcut for the constructor.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOpinionBackModel_Factory implements Factory<MyOpinionBackModel> {
  /**
   * Runs on each model after construction, so anything it sets is not yet available inside the
   * model's constructor.
   */
  private final MembersInjector<MyOpinionBackModel> myOpinionBackModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MyOpinionBackModel_Factory(
      MembersInjector<MyOpinionBackModel> myOpinionBackModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These checks fire only with assertions enabled. Without them, a null provider is kept and
    // throws on the first get().
    assert myOpinionBackModelMembersInjector != null;
    this.myOpinionBackModelMembersInjector = myOpinionBackModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MyOpinionBackModel get() {
    // The service manager is fetched before the cache manager because Java evaluates arguments
    // left to right.
    return MembersInjectors.injectMembers(
        myOpinionBackModelMembersInjector,
        new MyOpinionBackModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<MyOpinionBackModel> create(
      MembersInjector<MyOpinionBackModel> myOpinionBackModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MyOpinionBackModel_Factory(
        myOpinionBackModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
