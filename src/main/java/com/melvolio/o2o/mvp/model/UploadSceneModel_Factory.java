/*
 * Builds an UploadSceneModel on each get(). It pulls a ServiceManager and a CacheManager from
 * their providers, calls the constructor with them, then runs the members injector on the new
 * object before returning it. create() is the static entry point that wraps the three dependencies
 * in a new factory. Nothing is cached here, so two get() calls yield two distinct models.
 */
package com.melvolio.o2o.mvp.model;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadSceneModel_Factory implements Factory<UploadSceneModel> {
  private final MembersInjector<UploadSceneModel> uploadSceneModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public UploadSceneModel_Factory(
      MembersInjector<UploadSceneModel> uploadSceneModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Java asserts run only when assertions are enabled; with them off, a null dependency is
    // stored silently and fails only later, inside get().
    assert uploadSceneModelMembersInjector != null;
    this.uploadSceneModelMembersInjector = uploadSceneModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UploadSceneModel get() {
    // injectMembers applies field and method injection to the fresh instance and returns that same
    // instance, so injected members are set before any caller sees the model.
    return MembersInjectors.injectMembers(
        uploadSceneModelMembersInjector,
        new UploadSceneModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<UploadSceneModel> create(
      MembersInjector<UploadSceneModel> uploadSceneModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new UploadSceneModel_Factory(
        uploadSceneModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
