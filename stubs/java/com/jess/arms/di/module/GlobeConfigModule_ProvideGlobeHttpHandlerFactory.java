// Stand-in for the Dagger factory MVPArms 1.x ships for GlobeConfigModule.provideGlobeHttpHandler().
package com.jess.arms.di.module;

import com.jess.arms.http.GlobeHttpHandler;
import dagger.internal.Factory;

public final class GlobeConfigModule_ProvideGlobeHttpHandlerFactory implements Factory<GlobeHttpHandler> {
    private final GlobeConfigModule module;

    public GlobeConfigModule_ProvideGlobeHttpHandlerFactory(GlobeConfigModule module) {
        this.module = module;
    }

    /**
     * An unset handler comes back null here; Dagger's generated factory throws.
     */
    @Override
    public GlobeHttpHandler get() {
        return module.provideGlobeHttpHandler();
    }

    public static Factory<GlobeHttpHandler> create(GlobeConfigModule module) {
        return new GlobeConfigModule_ProvideGlobeHttpHandlerFactory(module);
    }
}
