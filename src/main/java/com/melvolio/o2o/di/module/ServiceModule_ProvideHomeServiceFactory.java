/*
 * Supplies HomeService instances by taking a Retrofit from its provider and passing it to
 * ServiceModule.provideHomeService.
 */
package com.melvolio.o2o.di.module;

import com.melvolio.o2o.mvp.model.api.service.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * These null checks run only when assertions are enabled.
   */
  public ServiceModule_ProvideHomeServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached. Each call fetches Retrofit again, calls the module method anew, and throws
   * NullPointerException if it returns null.
   */
  @Override
  public HomeService get() {
    return Preconditions.checkNotNull(
        module.provideHomeService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static way to build the factory; it stores the module and provider without calling either.
   */
  public static Factory<HomeService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideHomeServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideHomeService(Retrofit)}. */
  public static HomeService proxyProvideHomeService(ServiceModule instance, Retrofit retrofit) {
    return instance.provideHomeService(retrofit);
  }
}
