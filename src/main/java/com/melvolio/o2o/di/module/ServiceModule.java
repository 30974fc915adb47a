/*
 * Turns the shared Retrofit into implementations of three service interfaces, each bound as
 * @Singleton so a singleton-scoped component keeps one instance of each.
 */
package com.melvolio.o2o.di.module;

import com.melvolio.o2o.mvp.model.api.service.CommonService;
import com.melvolio.o2o.mvp.model.api.service.HomeService;
import com.melvolio.o2o.mvp.model.api.service.MainService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit service interfaces from the app-wide Retrofit.
 */
@Module
public class ServiceModule {

    @Singleton
    @Provides
    CommonService provideCommonService(Retrofit retrofit) {
        // Retrofit.create returns a proxy whose method calls become HTTP requests described by the
        // interface's annotations.
        return retrofit.create(CommonService.class);
    }

    @Singleton
    @Provides
    HomeService provideHomeService(Retrofit retrofit) {
        return retrofit.create(HomeService.class);
    }

    @Singleton
    @Provides
    MainService provideMainService(Retrofit retrofit) {
        return retrofit.create(MainService.class);
    }
}
