/*
 * Dagger Factory for AddressEditModel. Each get reads a ServiceManager and a CacheManager from
 * their providers, constructs the model, then runs the members injector over it and returns the
 * injected instance. The static create method passes its three arguments straight to the
 * constructor and exposes the result through the Factory interface.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressEditModel_Factory implements Factory<AddressEditModel> {
  private final MembersInjector<AddressEditModel> addressEditModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AddressEditModel_Factory(
      MembersInjector<AddressEditModel> addressEditModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Each null check is a Java assert, effective only when assertions are enabled; with them off,
    // a null provider is stored and fails on the first get.
    assert addressEditModelMembersInjector != null;
    this.addressEditModelMembersInjector = addressEditModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AddressEditModel get() {
    // Providers are consulted on every call, so callers of get receive a new AddressEditModel each
    // time.
    return MembersInjectors.injectMembers(
        addressEditModelMembersInjector,
        new AddressEditModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<AddressEditModel> create(
      MembersInjector<AddressEditModel> addressEditModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AddressEditModel_Factory(
        addressEditModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
