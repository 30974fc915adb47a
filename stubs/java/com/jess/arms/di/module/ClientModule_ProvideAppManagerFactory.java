// Stand-in for the Dagger factory MVPArms 1.x ships for ClientModule.provideAppManager().
package com.jess.arms.di.module;

import com.jess.arms.base.AppManager;
import dagger.internal.Factory;

public final class ClientModule_ProvideAppManagerFactory implements Factory<AppManager> {
    private final ClientModule module;

    public ClientModule_ProvideAppManagerFactory(ClientModule module) {
        this.module = module;
    }

    /**
     * Lacks Dagger's generated null check, which throws NullPointerException.
     */
    @Override
    public AppManager get() {
        return module.provideAppManager();
    }

    public static Factory<AppManager> create(ClientModule module) {
        return new ClientModule_ProvideAppManagerFactory(module);
    }
}
