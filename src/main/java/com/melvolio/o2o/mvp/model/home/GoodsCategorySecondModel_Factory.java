/*
 * Dagger factory that creates a GoodsCategorySecondModel on demand. The constructor stores a
 * members injector and the providers for ServiceManager and CacheManager. Each get call reads both
 * providers, constructs the model with those values, and passes it through the injector before
 * returning it. create is a static shortcut that builds the factory from the same three arguments.
 */
package com.melvolio.o2o.mvp.model.home;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsCategorySecondModel_Factory
    implements Factory<GoodsCategorySecondModel> {
  /**
   * Runs over each new model after its constructor, so member injection always comes second.
   */
  private final MembersInjector<GoodsCategorySecondModel>
      goodsCategorySecondModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public GoodsCategorySecondModel_Factory(
      MembersInjector<GoodsCategorySecondModel> goodsCategorySecondModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Null checks exist only as assertions, so with assertions disabled a null input is kept
    // silently and surfaces as an exception once get dereferences it.
    assert goodsCategorySecondModelMembersInjector != null;
    this.goodsCategorySecondModelMembersInjector = goodsCategorySecondModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public GoodsCategorySecondModel get() {
    // This method holds no stored instance, so every call constructs a separate model, and the
    // providers are queried again each time.
    return MembersInjectors.injectMembers(
        goodsCategorySecondModelMembersInjector,
        new GoodsCategorySecondModel(
            serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly, with the argument order unchanged.
   */
  public static Factory<GoodsCategorySecondModel> create(
      MembersInjector<GoodsCategorySecondModel> goodsCategorySecondModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new GoodsCategorySecondModel_Factory(
        goodsCategorySecondModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
