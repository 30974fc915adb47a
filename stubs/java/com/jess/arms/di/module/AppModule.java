// Stand-in for MVPArms 1.x com.jess.arms.di.module.AppModule: provides the Application and Gson.
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    public Gson provideGson() {
        return new Gson();
    }
}
