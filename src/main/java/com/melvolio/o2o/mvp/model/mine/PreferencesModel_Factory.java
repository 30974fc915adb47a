package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Produces PreferencesModel objects on demand. get() obtains a ServiceManager and a CacheManager
 * from its providers, passes both to the model's injectable constructor, and then hands the result
 * to MembersInjectors.injectMembers with the stored injector. That call returns the same instance.
 * Each call yields a new model because the factory holds no instance.
 */
public final class PreferencesModel_Factory implements Factory<PreferencesModel> {
  private final MembersInjector<PreferencesModel> preferencesModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public PreferencesModel_Factory(
      MembersInjector<PreferencesModel> preferencesModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The assert-based null checks run only with assertions enabled. Without them, a null provider
    // fails at the first get().
    assert preferencesModelMembersInjector != null;
    this.preferencesModelMembersInjector = preferencesModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public PreferencesModel get() {
    return MembersInjectors.injectMembers(
        preferencesModelMembersInjector,
        new PreferencesModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<PreferencesModel> create(
      MembersInjector<PreferencesModel> preferencesModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new PreferencesModel_Factory(
        preferencesModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
