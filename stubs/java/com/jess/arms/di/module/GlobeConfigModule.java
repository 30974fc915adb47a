// Stand-in for MVPArms 1.x com.jess.arms.di.module.GlobeConfigModule: the app's network settings
// (base URL, http handler, error listener), made with builder().
package com.jess.arms.di.module;

import android.app.Application;

import com.jess.arms.http.GlobeHttpHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

@Module
public class GlobeConfigModule {
    private final HttpUrl mApiUrl;
    private final GlobeHttpHandler mHandler;
    private final ResponseErroListener mErroListener;

    private GlobeConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mHandler = builder.handler;
        this.mErroListener = builder.responseErroListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A fresh empty list is returned each time, so the client gets no application interceptors;
     * the library's builder takes interceptors to add, which this stub's builder does not.
     */
    @Provides
    public List<Interceptor> provideInterceptors() {
        return new ArrayList<>();
    }

    @Provides
    public HttpUrl provideBaseUrl() {
        return mApiUrl;
    }

    @Provides
    public GlobeHttpHandler provideGlobeHttpHandler() {
        return mHandler;
    }

    @Provides
    public File provideCacheFile(Application application) {
        return application.getCacheDir();
    }

    @Provides
    public ResponseErroListener provideResponseErroListener() {
        return mErroListener;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobeHttpHandler handler;
        private ResponseErroListener responseErroListener;

        private Builder() {
        }

        public Builder baseurl(String baseurl) {
            this.apiUrl = HttpUrl.parse(baseurl);
            if (apiUrl == null) throw new IllegalArgumentException("baseurl is not a http(s) url: " + baseurl);
            return this;
        }

        public Builder globeHttpHandler(GlobeHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErroListener(ResponseErroListener listener) {
            this.responseErroListener = listener;
            return this;
        }

        public GlobeConfigModule build() {
            if (apiUrl == null) throw new IllegalStateException("baseurl is required");
            return new GlobeConfigModule(this);
        }
    }
}
