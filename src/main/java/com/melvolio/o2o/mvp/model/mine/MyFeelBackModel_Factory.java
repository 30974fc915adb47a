/*
 * Builds MyFeelBackModel objects for the dependency graph. On every get() it asks both providers
 * for fresh values, constructs the model with them, and lets the members injector fill any
 * injectable members before handing the object back. create() is a static shortcut that does the
 * same as calling the constructor.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFeelBackModel_Factory implements Factory<MyFeelBackModel> {
  private final MembersInjector<MyFeelBackModel> myFeelBackModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MyFeelBackModel_Factory(
      MembersInjector<MyFeelBackModel> myFeelBackModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The asserts are skipped unless the JVM runs with assertions on, so they do not stop null
    // providers in a normal build.
    assert myFeelBackModelMembersInjector != null;
    this.myFeelBackModelMembersInjector = myFeelBackModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MyFeelBackModel get() {
    // Construction comes before member injection, so injected members are not yet set while the
    // model's constructor runs.
    return MembersInjectors.injectMembers(
        myFeelBackModelMembersInjector,
        new MyFeelBackModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<MyFeelBackModel> create(
      MembersInjector<MyFeelBackModel> myFeelBackModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MyFeelBackModel_Factory(
        myFeelBackModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
