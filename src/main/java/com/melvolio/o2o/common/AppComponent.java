/*
 * Dagger singleton component built from the listed modules. Each method exposes one
 * application-wide object so that dependent screen components can inject it.
 */
package com.melvolio.o2o.common;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobeConfigModule;
import com.jess.arms.di.module.ImageModule;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.melvolio.o2o.di.module.CacheModule;
import com.melvolio.o2o.di.module.ServiceModule;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;

import javax.inject.Singleton;

import dagger.Component;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * The application-wide component: every screen component depends on it for the shared services.
 */
@Singleton
@Component(modules = {AppModule.class, ClientModule.class, ServiceModule.class, ImageModule.class,
        CacheModule.class, GlobeConfigModule.class})
public interface AppComponent {
    // Dagger generates these provision methods. A dependent component can inject only the types
    // listed in this interface, so a new shared service must be added here too.
    Application Application();

    ServiceManager serviceManager();

    CacheManager cacheManager();

    RxErrorHandler rxErrorHandler();

    OkHttpClient okHttpClient();

    ImageLoader imageLoader();

    Gson gson();

    AppManager appManager();
}
