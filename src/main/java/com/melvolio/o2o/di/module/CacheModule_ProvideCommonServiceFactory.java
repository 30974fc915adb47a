/*
 * Supplies CommonCache by handing the current RxCache to CacheModule, which returns
 * rxCache.using(CommonCache.class). Nothing is cached here, so each get() asks the RxCache
 * provider and the module again; any reuse has to come from the caller's scoping.
 */
package com.melvolio.o2o.di.module;

import com.melvolio.o2o.mvp.model.api.cache.CommonCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.rx_cache.internal.RxCache;

import javax.inject.Provider;

public final class CacheModule_ProvideCommonServiceFactory implements Factory<CommonCache> {
  private final CacheModule module;

  private final Provider<RxCache> rxCacheProvider;

  public CacheModule_ProvideCommonServiceFactory(
      CacheModule module, Provider<RxCache> rxCacheProvider) {
    // Checked only when assertions are enabled; with them off a null argument is stored and fails
    // later, inside get().
    assert module != null;
    this.module = module;
    assert rxCacheProvider != null;
    this.rxCacheProvider = rxCacheProvider;
  }

  @Override
  public CommonCache get() {
    // A null result from the module becomes NullPointerException instead of an injected null.
    return Preconditions.checkNotNull(
        module.provideCommonService(rxCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonCache> create(
      CacheModule module, Provider<RxCache> rxCacheProvider) {
    return new CacheModule_ProvideCommonServiceFactory(module, rxCacheProvider);
  }

  /** Proxies {@link CacheModule#provideCommonService(RxCache)}. */
  public static CommonCache proxyProvideCommonService(CacheModule instance, RxCache rxCache) {
    // Unlike get(), this applies no null check and takes the RxCache directly.
    return instance.provideCommonService(rxCache);
  }
}
