/*
 * Dagger factory producing SearchAboutGoodsModel instances. It stores a members injector and two
 * providers, and get draws a ServiceManager and a CacheManager from those providers, builds the
 * model, and runs the injector over it before returning it. create is the static entry point that
 * wraps the same three arguments in a new factory. Scoping is not handled here, so each get call
 * returns a newly constructed object.
 */
package com.melvolio.o2o.mvp.model.home;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchAboutGoodsModel_Factory
    implements Factory<SearchAboutGoodsModel> {
  /**
   * Used on every instance after construction, so field injection always follows the constructor.
   */
  private final MembersInjector<SearchAboutGoodsModel> searchAboutGoodsModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SearchAboutGoodsModel_Factory(
      MembersInjector<SearchAboutGoodsModel> searchAboutGoodsModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These null checks run only when Java assertions are enabled, and when they are off a null
    // argument is accepted here and only breaks when get uses it.
    assert searchAboutGoodsModelMembersInjector != null;
    this.searchAboutGoodsModelMembersInjector = searchAboutGoodsModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SearchAboutGoodsModel get() {
    // The providers are consulted again on each call, and injectMembers returns the same object it
    // was handed.
    return MembersInjectors.injectMembers(
        searchAboutGoodsModelMembersInjector,
        new SearchAboutGoodsModel(
            serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Takes the constructor's three arguments in the same order and adds nothing to them.
   */
  public static Factory<SearchAboutGoodsModel> create(
      MembersInjector<SearchAboutGoodsModel> searchAboutGoodsModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SearchAboutGoodsModel_Factory(
        searchAboutGoodsModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
