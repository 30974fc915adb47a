/*
 * Supplies MyCreditModel instances to Dagger. Each get() call takes a ServiceManager and a
 * CacheManager from the stored providers, passes them to the model's constructor, then runs the
 * members injector over the new object before returning it. The factory keeps no instance of its
 * own, so any reuse across calls has to come from whatever wraps it.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCreditModel_Factory implements Factory<MyCreditModel> {
  private final MembersInjector<MyCreditModel> myCreditModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MyCreditModel_Factory(
      MembersInjector<MyCreditModel> myCreditModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These null checks are Java assert statements and only run when assertions are enabled.
    // Otherwise a null argument shows up later as a NullPointerException inside get().
    assert myCreditModelMembersInjector != null;
    this.myCreditModelMembersInjector = myCreditModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MyCreditModel get() {
    return MembersInjectors.injectMembers(
        myCreditModelMembersInjector,
        new MyCreditModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<MyCreditModel> create(
      MembersInjector<MyCreditModel> myCreditModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MyCreditModel_Factory(
        myCreditModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
