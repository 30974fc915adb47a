/*
 * Dagger Factory for MyNewMessageModel. On every get it asks the ServiceManager and CacheManager
 * providers for fresh values, constructs the model with them and runs the members injector over it
 * before returning it. The static create method only forwards its three arguments to the
 * constructor and returns the result as a Factory.
 */
package com.melvolio.o2o.mvp.model.message;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyNewMessageModel_Factory implements Factory<MyNewMessageModel> {
  private final MembersInjector<MyNewMessageModel> myNewMessageModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MyNewMessageModel_Factory(
      MembersInjector<MyNewMessageModel> myNewMessageModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Java assert statements, so a null argument is rejected here only when assertions are
    // enabled; without them the null is kept and surfaces in get.
    assert myNewMessageModelMembersInjector != null;
    this.myNewMessageModelMembersInjector = myNewMessageModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MyNewMessageModel get() {
    // A new MyNewMessageModel is built on each call; injectMembers returns that same instance once
    // injected.
    return MembersInjectors.injectMembers(
        myNewMessageModelMembersInjector,
        new MyNewMessageModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<MyNewMessageModel> create(
      MembersInjector<MyNewMessageModel> myNewMessageModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MyNewMessageModel_Factory(
        myNewMessageModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
