// Stand-in for the Dagger factory MVPArms 1.x ships for ClientModule.provideRxCache().
package com.jess.arms.di.module;

import dagger.internal.Factory;
import io.rx_cache.internal.RxCache;
import java.io.File;
import javax.inject.Provider;

public final class ClientModule_ProvideRxCacheFactory implements Factory<RxCache> {
    private final ClientModule module;
    private final Provider<File> cacheDirectoryProvider;

    public ClientModule_ProvideRxCacheFactory(ClientModule module, Provider<File> cacheDirectoryProvider) {
        this.module = module;
        this.cacheDirectoryProvider = cacheDirectoryProvider;
    }

    /**
     * Passes a null result through; Dagger's generated factory throws NullPointerException
     * instead.
     */
    @Override
    public RxCache get() {
        return module.provideRxCache(cacheDirectoryProvider.get());
    }

    public static Factory<RxCache> create(ClientModule module, Provider<File> cacheDirectoryProvider) {
        return new ClientModule_ProvideRxCacheFactory(module, cacheDirectoryProvider);
    }
}
