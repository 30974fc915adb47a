/*
 * Dagger Factory for MyBalanceDetailModel. On each get it pulls a ServiceManager and a
 * CacheManager from the providers, constructs the model, runs the members injector over that
 * instance and returns it. The static create method only passes its three arguments to the
 * constructor and returns the new factory through the Factory interface.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyBalanceDetailModel_Factory implements Factory<MyBalanceDetailModel> {
  private final MembersInjector<MyBalanceDetailModel> myBalanceDetailModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MyBalanceDetailModel_Factory(
      MembersInjector<MyBalanceDetailModel> myBalanceDetailModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Each check is a Java assert, active only when assertions are enabled; with them off, a null
    // argument is kept and only fails when get dereferences it.
    assert myBalanceDetailModelMembersInjector != null;
    this.myBalanceDetailModelMembersInjector = myBalanceDetailModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MyBalanceDetailModel get() {
    // Both providers are called every time, so repeated get calls yield separate
    // MyBalanceDetailModel instances.
    return MembersInjectors.injectMembers(
        myBalanceDetailModelMembersInjector,
        new MyBalanceDetailModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<MyBalanceDetailModel> create(
      MembersInjector<MyBalanceDetailModel> myBalanceDetailModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MyBalanceDetailModel_Factory(
        myBalanceDetailModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
