// Stand-in for the Dagger factory MVPArms 1.x ships for AppModule.provideGson().
package com.jess.arms.di.module;

import com.google.gson.Gson;
import dagger.internal.Factory;

public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
    private final AppModule module;

    public AppModule_ProvideGsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // Unlike Dagger's generated factories, returns null without throwing.
        return module.provideGson();
    }

    public static Factory<Gson> create(AppModule module) {
        return new AppModule_ProvideGsonFactory(module);
    }
}
