// Stand-in for the Dagger factory MVPArms 1.x ships for ClientModule.provideClientBuilder().
package com.jess.arms.di.module;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class ClientModule_ProvideClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final ClientModule module;

    public ClientModule_ProvideClientBuilderFactory(ClientModule module) {
        this.module = module;
    }

    /**
     * Lacks Dagger's generated null check, which throws NullPointerException.
     */
    @Override
    public OkHttpClient.Builder get() {
        return module.provideClientBuilder();
    }

    public static Factory<OkHttpClient.Builder> create(ClientModule module) {
        return new ClientModule_ProvideClientBuilderFactory(module);
    }
}
