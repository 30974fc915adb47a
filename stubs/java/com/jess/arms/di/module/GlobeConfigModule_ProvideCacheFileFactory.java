// Stand-in for the Dagger factory MVPArms 1.x ships for GlobeConfigModule.provideCacheFile().
package com.jess.arms.di.module;

import android.app.Application;
import dagger.internal.Factory;
import java.io.File;
import javax.inject.Provider;

public final class GlobeConfigModule_ProvideCacheFileFactory implements Factory<File> {
    private final GlobeConfigModule module;
    private final Provider<Application> applicationProvider;

    public GlobeConfigModule_ProvideCacheFileFactory(GlobeConfigModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Passes a null result through; Dagger's generated factory throws NullPointerException
     * instead.
     */
    @Override
    public File get() {
        return module.provideCacheFile(applicationProvider.get());
    }

    public static Factory<File> create(GlobeConfigModule module, Provider<Application> applicationProvider) {
        return new GlobeConfigModule_ProvideCacheFileFactory(module, applicationProvider);
    }
}
