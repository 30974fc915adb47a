// Stand-in for the Dagger factory MVPArms 1.x ships for AppModule.provideApplication().
package com.jess.arms.di.module;

import android.app.Application;
import dagger.internal.Factory;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
    private final AppModule module;

    public AppModule_ProvideApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        // Unlike Dagger's generated factories, returns null without throwing.
        return module.provideApplication();
    }

    public static Factory<Application> create(AppModule module) {
        return new AppModule_ProvideApplicationFactory(module);
    }
}
