/*
 * Builds IssueAboutGoodsOrderModel for Dagger. The constructor stores a members injector plus
 * ServiceManager and CacheManager providers. Every get obtains one value from each provider,
 * passes both to the model's constructor, and then applies member injection before returning the
 * object. Calling get twice yields two separate models, unless a scoping wrapper around this
 * factory caches them.
 */
package com.melvolio.o2o.mvp.model.issue;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IssueAboutGoodsOrderModel_Factory implements Factory<IssueAboutGoodsOrderModel> {
  private final MembersInjector<IssueAboutGoodsOrderModel> issueAboutGoodsOrderModelMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public IssueAboutGoodsOrderModel_Factory(
      MembersInjector<IssueAboutGoodsOrderModel> issueAboutGoodsOrderModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The assert statements check for null only if the JVM runs with assertions enabled. In a
    // normal run they are skipped, and a null surfaces as an exception inside get.
    assert issueAboutGoodsOrderModelMembersInjector != null;
    this.issueAboutGoodsOrderModelMembersInjector = issueAboutGoodsOrderModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public IssueAboutGoodsOrderModel get() {
    // The providers are called in argument order, ServiceManager first and then CacheManager,
    // right before construction. The injector then completes the instance, and the same instance
    // is returned.
    return MembersInjectors.injectMembers(
        issueAboutGoodsOrderModelMembersInjector,
        new IssueAboutGoodsOrderModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static factory method that wraps the three arguments in a new instance.
   */
  public static Factory<IssueAboutGoodsOrderModel> create(
      MembersInjector<IssueAboutGoodsOrderModel> issueAboutGoodsOrderModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new IssueAboutGoodsOrderModel_Factory(issueAboutGoodsOrderModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
