// Stand-in for the Dagger factory MVPArms 1.x ships for ClientModule.provideIntercept().
package com.jess.arms.di.module;

import com.jess.arms.http.RequestIntercept;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class ClientModule_ProvideInterceptFactory implements Factory<Interceptor> {
    private final ClientModule module;
    private final Provider<RequestIntercept> interceptProvider;

    public ClientModule_ProvideInterceptFactory(ClientModule module, Provider<RequestIntercept> interceptProvider) {
        this.module = module;
        this.interceptProvider = interceptProvider;
    }

    /**
     * Passes a null result through; Dagger's generated factory throws NullPointerException
     * instead.
     */
    @Override
    public Interceptor get() {
        return module.provideIntercept(interceptProvider.get());
    }

    public static Factory<Interceptor> create(ClientModule module, Provider<RequestIntercept> interceptProvider) {
        return new ClientModule_ProvideInterceptFactory(module, interceptProvider);
    }
}
