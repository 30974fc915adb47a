/*
 * Factory that Dagger uses to create IssueRepairOrderModel. It holds a members injector and
 * providers for the two constructor dependencies. On every get it draws a ServiceManager and a
 * CacheManager, constructs the model, and runs field injection on it before returning. No instance
 * is kept between calls.
 */
package com.melvolio.o2o.mvp.model.issue;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IssueRepairOrderModel_Factory implements Factory<IssueRepairOrderModel> {
  private final MembersInjector<IssueRepairOrderModel> issueRepairOrderModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public IssueRepairOrderModel_Factory(
      MembersInjector<IssueRepairOrderModel> issueRepairOrderModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These checks apply only with assertions enabled. In production builds they normally do
    // nothing, so correct wiring relies on the caller.
    assert issueRepairOrderModelMembersInjector != null;
    this.issueRepairOrderModelMembersInjector = issueRepairOrderModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public IssueRepairOrderModel get() {
    // injectMembers returns the object it was given, so the caller receives the newly constructed
    // model after its fields are injected.
    return MembersInjectors.injectMembers(
        issueRepairOrderModelMembersInjector,
        new IssueRepairOrderModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Same result as the public constructor, typed as Factory<IssueRepairOrderModel>.
   */
  public static Factory<IssueRepairOrderModel> create(
      MembersInjector<IssueRepairOrderModel> issueRepairOrderModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new IssueRepairOrderModel_Factory(issueRepairOrderModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
