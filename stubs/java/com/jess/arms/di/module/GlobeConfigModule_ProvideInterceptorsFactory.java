// Stand-in for the Dagger factory MVPArms 1.x ships for GlobeConfigModule.provideInterceptors().
package com.jess.arms.di.module;

import dagger.internal.Factory;
import java.util.List;
import okhttp3.Interceptor;

public final class GlobeConfigModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
    private final GlobeConfigModule module;

    public GlobeConfigModule_ProvideInterceptorsFactory(GlobeConfigModule module) {
        this.module = module;
    }

    /**
     * Lacks Dagger's generated null check, which throws NullPointerException.
     */
    @Override
    public List<Interceptor> get() {
        return module.provideInterceptors();
    }

    public static Factory<List<Interceptor>> create(GlobeConfigModule module) {
        return new GlobeConfigModule_ProvideInterceptorsFactory(module);
    }
}
