// Stand-in for the Dagger factory MVPArms 1.x ships for ClientModule.provideClient().
package com.jess.arms.di.module;

import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
    private final ClientModule module;
    private final Provider<OkHttpClient.Builder> okHttpClientProvider;
    private final Provider<Interceptor> interceptProvider;
    private final Provider<List<Interceptor>> interceptorsProvider;

    public ClientModule_ProvideClientFactory(ClientModule module, Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Interceptor> interceptProvider, Provider<List<Interceptor>> interceptorsProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.interceptProvider = interceptProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public OkHttpClient get() {
        // A null from provideClient passes straight through here, unlike Dagger's generated
        // factories, which reject null from a non-@Nullable @Provides method with a
        // NullPointerException.
        return module.provideClient(okHttpClientProvider.get(), interceptProvider.get(), interceptorsProvider.get());
    }

    public static Factory<OkHttpClient> create(ClientModule module, Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Interceptor> interceptProvider, Provider<List<Interceptor>> interceptorsProvider) {
        return new ClientModule_ProvideClientFactory(module, okHttpClientProvider, interceptProvider, interceptorsProvider);
    }
}
