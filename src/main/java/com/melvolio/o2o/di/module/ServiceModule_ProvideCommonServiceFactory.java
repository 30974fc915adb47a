/*
 * Adapts the module's provideCommonService method to the Factory interface so a component can ask
 * for a CommonService. get() takes a Retrofit from its provider, hands it to the module and
 * rejects a null result.
 */
package com.melvolio.o2o.di.module;

import com.melvolio.o2o.mvp.model.api.service.CommonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies CommonService by passing the current Retrofit to ServiceModule. Nothing is cached here,
 * so every get() calls the module again.
 */
public final class ServiceModule_ProvideCommonServiceFactory implements Factory<CommonService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonService get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // caller of get() never receives a null service.
    return Preconditions.checkNotNull(
        module.provideCommonService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideCommonService(Retrofit)}. */
  public static CommonService proxyProvideCommonService(ServiceModule instance, Retrofit retrofit) {
    return instance.provideCommonService(retrofit);
  }
}
