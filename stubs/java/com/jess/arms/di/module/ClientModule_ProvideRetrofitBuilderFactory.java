// Stand-in for the Dagger factory MVPArms 1.x ships for ClientModule.provideRetrofitBuilder().
package com.jess.arms.di.module;

import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class ClientModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final ClientModule module;

    public ClientModule_ProvideRetrofitBuilderFactory(ClientModule module) {
        this.module = module;
    }

    /**
     * Lacks Dagger's generated null check, which throws NullPointerException.
     */
    @Override
    public Retrofit.Builder get() {
        return module.provideRetrofitBuilder();
    }

    public static Factory<Retrofit.Builder> create(ClientModule module) {
        return new ClientModule_ProvideRetrofitBuilderFactory(module);
    }
}
