package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates MyIssueSecondHandOrNewGoodsModel for Dagger. It stores one members injector and two
 * providers at construction. Each get() then draws a ServiceManager and a CacheManager, builds a
 * new model from them, and applies the members injector to it. Nothing is cached between calls, so
 * two get() calls on this factory alone give two distinct models.
 */
public final class MyIssueSecondHandOrNewGoodsModel_Factory implements Factory<MyIssueSecondHandOrNewGoodsModel> {
  private final MembersInjector<MyIssueSecondHandOrNewGoodsModel>
      myIssueSecondHandOrNewGoodsModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MyIssueSecondHandOrNewGoodsModel_Factory(
      MembersInjector<MyIssueSecondHandOrNewGoodsModel>
          myIssueSecondHandOrNewGoodsModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Every argument is guarded by an assert. These are inert without assertions enabled, so a
    // null would only fail once get() dereferences it.
    assert myIssueSecondHandOrNewGoodsModelMembersInjector != null;
    this.myIssueSecondHandOrNewGoodsModelMembersInjector =
        myIssueSecondHandOrNewGoodsModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MyIssueSecondHandOrNewGoodsModel get() {
    // The providers are read in constructor argument order, service manager first and cache
    // manager second, each time get() runs.
    return MembersInjectors.injectMembers(
        myIssueSecondHandOrNewGoodsModelMembersInjector,
        new MyIssueSecondHandOrNewGoodsModel(
            serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor. It returns the Factory interface type.
   */
  public static Factory<MyIssueSecondHandOrNewGoodsModel> create(
      MembersInjector<MyIssueSecondHandOrNewGoodsModel>
          myIssueSecondHandOrNewGoodsModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MyIssueSecondHandOrNewGoodsModel_Factory(
        myIssueSecondHandOrNewGoodsModelMembersInjector,
        serviceManagerProvider,
        cacheManagerProvider);
  }
}
