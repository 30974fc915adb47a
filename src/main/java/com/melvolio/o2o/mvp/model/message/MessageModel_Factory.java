/*
 * Dagger Factory that builds a MessageModel on each get call. It pulls a ServiceManager and a
 * CacheManager from their providers, passes them to the constructor, then runs the members
 * injector over the new instance before returning it. The static create method wires the three
 * dependencies in and is typed as the Factory interface.
 */
package com.melvolio.o2o.mvp.model.message;

import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageModel_Factory implements Factory<MessageModel> {
  private final MembersInjector<MessageModel> messageModelMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MessageModel_Factory(
      MembersInjector<MessageModel> messageModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled;
    // otherwise a null argument is stored and fails later inside get.
    assert messageModelMembersInjector != null;
    this.messageModelMembersInjector = messageModelMembersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MessageModel get() {
    // Both providers are asked again on every call, so each get yields a new MessageModel;
    // injectMembers hands back the instance it injected.
    return MembersInjectors.injectMembers(
        messageModelMembersInjector,
        new MessageModel(serviceManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<MessageModel> create(
      MembersInjector<MessageModel> messageModelMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MessageModel_Factory(
        messageModelMembersInjector, serviceManagerProvider, cacheManagerProvider);
  }
}
