package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for ServerGoodsModel. Each get() pulls both managers from their providers,
 * constructs the model, and runs the members injector on it before returning it. create() wraps
 * the constructor for static use. The factory stores only the three collaborators and never the
 * models it builds, so instance sharing depends on the code that calls get().
 */
public final class ServerGoodsModel_Factory implements Factory<ServerGoodsModel> {
  private final MembersInjector<ServerGoodsModel> serverGoodsModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ServerGoodsModel_Factory(
      MembersInjector<ServerGoodsModel> serverGoodsModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These checks are Java asserts, active only when assertions are enabled. Otherwise nulls pass
    // through to get().
    assert serverGoodsModelMembersInjector != null;
    this.serverGoodsModelMembersInjector = serverGoodsModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ServerGoodsModel get() {
    return MembersInjectors.injectMembers(
        serverGoodsModelMembersInjector,
        new ServerGoodsModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<ServerGoodsModel> create(
      MembersInjector<ServerGoodsModel> serverGoodsModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ServerGoodsModel_Factory(
        serverGoodsModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
