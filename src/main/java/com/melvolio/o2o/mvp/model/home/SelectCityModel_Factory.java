/*
 * Supplies SelectCityModel objects to Dagger's object graph. The static create method bundles a
 * members injector with providers for ServiceManager and CacheManager into a factory. Each get
 * call pulls one value from each provider, builds the model through its two-argument constructor,
 * and then lets the members injector fill any injectable fields.
 */
package com.melvolio.o2o.mvp.model.home;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCityModel_Factory implements Factory<SelectCityModel> {
  private final MembersInjector<SelectCityModel> selectCityModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public SelectCityModel_Factory(
      MembersInjector<SelectCityModel> selectCityModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These null checks run only when the JVM has assertions enabled. Without that, a null
    // argument is stored as is and fails later, when get dereferences it.
    assert selectCityModelMembersInjector != null;
    this.selectCityModelMembersInjector = selectCityModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SelectCityModel get() {
    // Each call builds a new model and asks both providers again. Member injection runs after the
    // constructor, so injected fields are set on a fully built object, and injectMembers hands
    // back that same instance.
    return MembersInjectors.injectMembers(
        selectCityModelMembersInjector,
        new SelectCityModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static entry point used when wiring the graph; it behaves exactly like calling the
   * constructor.
   */
  public static Factory<SelectCityModel> create(
      MembersInjector<SelectCityModel> selectCityModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SelectCityModel_Factory(selectCityModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
