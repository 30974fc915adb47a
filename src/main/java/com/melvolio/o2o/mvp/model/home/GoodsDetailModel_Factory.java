/*
 * Dagger factory that builds a GoodsDetailModel from its two providers and then runs members
 * injection on the result. The providers are read on every get, so each call builds a new model
 * from whatever they supply at that moment.
 */
package com.melvolio.o2o.mvp.model.home;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsDetailModel_Factory implements Factory<GoodsDetailModel> {
  private final MembersInjector<GoodsDetailModel> goodsDetailModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public GoodsDetailModel_Factory(
      MembersInjector<GoodsDetailModel> goodsDetailModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument shows up
    // later, when get dereferences it.
    assert goodsDetailModelMembersInjector != null;
    this.goodsDetailModelMembersInjector = goodsDetailModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public GoodsDetailModel get() {
    // Runs constructor injection first, then any field or method injection through the members
    // injector on the same instance.
    return MembersInjectors.injectMembers(
        goodsDetailModelMembersInjector,
        new GoodsDetailModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static creator that does the same work as calling the constructor.
   */
  public static Factory<GoodsDetailModel> create(
      MembersInjector<GoodsDetailModel> goodsDetailModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new GoodsDetailModel_Factory(goodsDetailModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
