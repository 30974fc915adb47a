/*
 * Dagger Factory for ChangePhoneModel. On every get it takes a ServiceManager and a CacheManager
 * from the providers, builds the model with them, runs the members injector over it and returns
 * the injected instance. The static create method is a thin wrapper over the constructor that
 * returns the factory typed as Factory.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePhoneModel_Factory implements Factory<ChangePhoneModel> {
  private final MembersInjector<ChangePhoneModel> changePhoneModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ChangePhoneModel_Factory(
      MembersInjector<ChangePhoneModel> changePhoneModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These are Java assert statements, checked only when assertions are enabled; otherwise a null
    // argument is accepted here and breaks later in get.
    assert changePhoneModelMembersInjector != null;
    this.changePhoneModelMembersInjector = changePhoneModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ChangePhoneModel get() {
    // The providers are read anew on each call, so every get produces a distinct ChangePhoneModel.
    return MembersInjectors.injectMembers(
        changePhoneModelMembersInjector,
        new ChangePhoneModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<ChangePhoneModel> create(
      MembersInjector<ChangePhoneModel> changePhoneModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ChangePhoneModel_Factory(
        changePhoneModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
