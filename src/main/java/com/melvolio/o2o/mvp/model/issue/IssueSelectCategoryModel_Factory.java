/*
 * Creates IssueSelectCategoryModel objects for Dagger. It keeps a members injector and two
 * dependency providers set once in the constructor. Each get call requests a ServiceManager and a
 * CacheManager, builds the model with them, and completes it through member injection. Nothing is
 * cached, so repeated calls produce distinct instances unless an outer scoping provider
 * intervenes.
 */
package com.melvolio.o2o.mvp.model.issue;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IssueSelectCategoryModel_Factory implements Factory<IssueSelectCategoryModel> {
  private final MembersInjector<IssueSelectCategoryModel> issueSelectCategoryModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public IssueSelectCategoryModel_Factory(
      MembersInjector<IssueSelectCategoryModel> issueSelectCategoryModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Null is rejected here only when the JVM runs with assertions enabled. In other runs the
    // reference is simply stored.
    assert issueSelectCategoryModelMembersInjector != null;
    this.issueSelectCategoryModelMembersInjector = issueSelectCategoryModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public IssueSelectCategoryModel get() {
    // Creates the model with both dependencies first, then runs the injector on it; the injector
    // needs an existing object.
    return MembersInjectors.injectMembers(
        issueSelectCategoryModelMembersInjector,
        new IssueSelectCategoryModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static helper that returns a new factory typed as the Factory interface.
   */
  public static Factory<IssueSelectCategoryModel> create(
      MembersInjector<IssueSelectCategoryModel> issueSelectCategoryModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new IssueSelectCategoryModel_Factory(issueSelectCategoryModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
