// Stand-in for the Dagger factory MVPArms 1.x ships for ClientModule.proRxErrorHandler().
package com.jess.arms.di.module;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;

public final class ClientModule_ProRxErrorHandlerFactory implements Factory<RxErrorHandler> {
    private final ClientModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ResponseErroListener> listenerProvider;

    public ClientModule_ProRxErrorHandlerFactory(ClientModule module, Provider<Application> applicationProvider, Provider<ResponseErroListener> listenerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public RxErrorHandler get() {
        // A null from proRxErrorHandler passes straight through here, unlike Dagger's generated
        // factories, which reject null from a non-@Nullable @Provides method.
        return module.proRxErrorHandler(applicationProvider.get(), listenerProvider.get());
    }

    public static Factory<RxErrorHandler> create(ClientModule module, Provider<Application> applicationProvider, Provider<ResponseErroListener> listenerProvider) {
        return new ClientModule_ProRxErrorHandlerFactory(module, applicationProvider, listenerProvider);
    }
}
