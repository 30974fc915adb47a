/*
 * Supplies MainService instances: each request takes a Retrofit from retrofitProvider and hands it
 * to ServiceModule.provideMainService.
 */
package com.melvolio.o2o.di.module;

import com.melvolio.o2o.mvp.model.api.service.MainService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideMainServiceFactory implements Factory<MainService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Null arguments are caught here only if the JVM runs with assertions on; otherwise a null
   * module or provider fails later, inside get.
   */
  public ServiceModule_ProvideMainServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call invokes the module method again and rejects a null result with NullPointerException.
   */
  @Override
  public MainService get() {
    return Preconditions.checkNotNull(
        module.provideMainService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideMainServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideMainService(Retrofit)}. */
  public static MainService proxyProvideMainService(ServiceModule instance, Retrofit retrofit) {
    return instance.provideMainService(retrofit);
  }
}
