/*
 * Builds UserRegisterModel instances for dependency injection from one members injector and two
 * providers. Each get() call creates a fresh model from the providers' current values and then
 * runs the members injector on it, so nothing is cached between calls. The static create method
 * only forwards to the constructor.
 */
package com.melvolio.o2o.mvp.model.login;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserRegisterModel_Factory implements Factory<UserRegisterModel> {
  /**
   * Applied to each new model only after its constructor has finished.
   */
  private final MembersInjector<UserRegisterModel> userRegisterModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public UserRegisterModel_Factory(
      MembersInjector<UserRegisterModel> userRegisterModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when assertions are enabled in the JVM. Otherwise a null is stored
    // and fails later, inside get().
    assert userRegisterModelMembersInjector != null;
    this.userRegisterModelMembersInjector = userRegisterModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UserRegisterModel get() {
    // Java evaluates arguments left to right, so the ServiceManager provider is queried before the
    // CacheManager provider.
    return MembersInjectors.injectMembers(
        userRegisterModelMembersInjector,
        new UserRegisterModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<UserRegisterModel> create(
      MembersInjector<UserRegisterModel> userRegisterModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new UserRegisterModel_Factory(
        userRegisterModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
