// Stand-in for the Dagger factory MVPArms 1.x ships for ClientModule.provideRetrofit().
package com.jess.arms.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final ClientModule module;
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<HttpUrl> httpUrlProvider;

    public ClientModule_ProvideRetrofitFactory(ClientModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
        this.httpUrlProvider = httpUrlProvider;
    }

    @Override
    public Retrofit get() {
        // A null from provideRetrofit passes straight through here, unlike Dagger's generated
        // factories, which reject null from a non-@Nullable @Provides method.
        return module.provideRetrofit(builderProvider.get(), clientProvider.get(), httpUrlProvider.get());
    }

    public static Factory<Retrofit> create(ClientModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider) {
        return new ClientModule_ProvideRetrofitFactory(module, builderProvider, clientProvider, httpUrlProvider);
    }
}
