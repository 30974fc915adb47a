/*
 * Dagger Factory for MineEachTypeModel. Every get obtains a ServiceManager and a CacheManager from
 * their providers, builds the model with them, runs the members injector over it and returns the
 * injected instance. The static create method forwards its three arguments to the constructor and
 * hands back the result typed as Factory.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineEachTypeModel_Factory implements Factory<MineEachTypeModel> {
  private final MembersInjector<MineEachTypeModel> mineEachTypeModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MineEachTypeModel_Factory(
      MembersInjector<MineEachTypeModel> mineEachTypeModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Plain Java assert statements, so null arguments are caught only when assertions are enabled;
    // otherwise they are stored and fail later in get.
    assert mineEachTypeModelMembersInjector != null;
    this.mineEachTypeModelMembersInjector = mineEachTypeModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MineEachTypeModel get() {
    // The providers are read on each call, so each get creates a separate MineEachTypeModel.
    return MembersInjectors.injectMembers(
        mineEachTypeModelMembersInjector,
        new MineEachTypeModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<MineEachTypeModel> create(
      MembersInjector<MineEachTypeModel> mineEachTypeModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MineEachTypeModel_Factory(
        mineEachTypeModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
