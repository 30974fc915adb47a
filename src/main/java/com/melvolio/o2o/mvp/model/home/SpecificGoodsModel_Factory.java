/*
 * Dagger factory for SpecificGoodsModel. It keeps a members injector and two providers, and on
 * each get it creates a model from freshly obtained ServiceManager and CacheManager values. It
 * then runs member injection on that model and returns it. Scoping is not handled here, so if the
 * model is cached per fragment, that happens in whatever wraps this factory.
 */
package com.melvolio.o2o.mvp.model.home;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecificGoodsModel_Factory implements Factory<SpecificGoodsModel> {
  private final MembersInjector<SpecificGoodsModel> specificGoodsModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public SpecificGoodsModel_Factory(
      MembersInjector<SpecificGoodsModel> specificGoodsModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Each assert guards one argument, but only when assertions are switched on at runtime;
    // otherwise nulls are accepted silently.
    assert specificGoodsModelMembersInjector != null;
    this.specificGoodsModelMembersInjector = specificGoodsModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SpecificGoodsModel get() {
    // Constructor injection comes first and field injection second. Reversing them is impossible
    // here because the members injector needs an existing instance to work on.
    return MembersInjectors.injectMembers(
        specificGoodsModelMembersInjector,
        new SpecificGoodsModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Convenience creator that returns the factory under its Factory interface type.
   */
  public static Factory<SpecificGoodsModel> create(
      MembersInjector<SpecificGoodsModel> specificGoodsModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SpecificGoodsModel_Factory(specificGoodsModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
