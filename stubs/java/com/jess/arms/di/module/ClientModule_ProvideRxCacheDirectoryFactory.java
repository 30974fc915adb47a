// Stand-in for the Dagger factory MVPArms 1.x ships for ClientModule.provideRxCacheDirectory().
package com.jess.arms.di.module;

import dagger.internal.Factory;
import java.io.File;
import javax.inject.Provider;

public final class ClientModule_ProvideRxCacheDirectoryFactory implements Factory<File> {
    private final ClientModule module;
    private final Provider<File> cacheDirProvider;

    public ClientModule_ProvideRxCacheDirectoryFactory(ClientModule module, Provider<File> cacheDirProvider) {
        this.module = module;
        this.cacheDirProvider = cacheDirProvider;
    }

    /**
     * Passes a null result through; Dagger's generated factory throws NullPointerException
     * instead.
     */
    @Override
    public File get() {
        return module.provideRxCacheDirectory(cacheDirProvider.get());
    }

    public static Factory<File> create(ClientModule module, Provider<File> cacheDirProvider) {
        return new ClientModule_ProvideRxCacheDirectoryFactory(module, cacheDirProvider);
    }
}
