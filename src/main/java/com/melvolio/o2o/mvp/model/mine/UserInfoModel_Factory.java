package com.melvolio.o2o.mvp.model.mine;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds UserInfoModel objects for injection. Every get() takes a ServiceManager and a
 * CacheManager from the providers, constructs the model, and then runs the members injector before
 * returning it. Because each call makes a new model, the model's list fields are never shared
 * between instances this factory returns.
 */
public final class UserInfoModel_Factory implements Factory<UserInfoModel> {
  private final MembersInjector<UserInfoModel> userInfoModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public UserInfoModel_Factory(
      MembersInjector<UserInfoModel> userInfoModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The null checks are asserts and do nothing unless assertions are enabled at runtime.
    assert userInfoModelMembersInjector != null;
    this.userInfoModelMembersInjector = userInfoModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UserInfoModel get() {
    return MembersInjectors.injectMembers(
        userInfoModelMembersInjector,
        new UserInfoModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<UserInfoModel> create(
      MembersInjector<UserInfoModel> userInfoModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new UserInfoModel_Factory(
        userInfoModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
