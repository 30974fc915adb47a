// Stand-in for the Dagger factory MVPArms 1.x ships for GlobeConfigModule.provideResponseErroListener().
package com.jess.arms.di.module;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;

public final class GlobeConfigModule_ProvideResponseErroListenerFactory implements Factory<ResponseErroListener> {
    private final GlobeConfigModule module;

    public GlobeConfigModule_ProvideResponseErroListenerFactory(GlobeConfigModule module) {
        this.module = module;
    }

    /**
     * An unset listener comes back null here; Dagger's generated factory throws.
     */
    @Override
    public ResponseErroListener get() {
        return module.provideResponseErroListener();
    }

    public static Factory<ResponseErroListener> create(GlobeConfigModule module) {
        return new GlobeConfigModule_ProvideResponseErroListenerFactory(module);
    }
}
