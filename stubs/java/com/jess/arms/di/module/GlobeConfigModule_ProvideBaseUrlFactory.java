// Stand-in for the Dagger factory MVPArms 1.x ships for GlobeConfigModule.provideBaseUrl().
package com.jess.arms.di.module;

import dagger.internal.Factory;
import okhttp3.HttpUrl;

public final class GlobeConfigModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
    private final GlobeConfigModule module;

    public GlobeConfigModule_ProvideBaseUrlFactory(GlobeConfigModule module) {
        this.module = module;
    }

    /**
     * Lacks Dagger's generated null check, which throws NullPointerException.
     */
    @Override
    public HttpUrl get() {
        return module.provideBaseUrl();
    }

    public static Factory<HttpUrl> create(GlobeConfigModule module) {
        return new GlobeConfigModule_ProvideBaseUrlFactory(module);
    }
}
