/*
 * Each get() builds a new ServiceManager from whatever CommonService the provider yields, so any
 * single-instance scoping comes from the provider or component, not from this factory.
 */
package com.melvolio.o2o.mvp.model.api.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceManager_Factory implements Factory<ServiceManager> {
  private final Provider<CommonService> commonServiceProvider;

  public ServiceManager_Factory(Provider<CommonService> commonServiceProvider) {
    this.commonServiceProvider = commonServiceProvider;
  }

  @Override
  public ServiceManager get() {
    return new ServiceManager(commonServiceProvider.get());
  }

  public static Factory<ServiceManager> create(Provider<CommonService> commonServiceProvider) {
    return new ServiceManager_Factory(commonServiceProvider);
  }
}
