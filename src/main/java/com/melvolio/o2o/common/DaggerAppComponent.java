/*
 * Assembles the app-wide object graph: each dependency is a Provider built in initialize() from
 * module factories and wrapped so it is created once, on first request, and then reused.
 * Networking flows from the global config's HTTP handler and interceptors into an OkHttpClient,
 * then, with the base URL, into Retrofit, a CommonService and the ServiceManager. The cache side
 * runs from the Application through a cache directory and RxCache to CommonCache and the
 * CacheManager. Callers get a Builder from builder(), supply the three required modules, call
 * build(), and then read shared objects through the AppComponent accessors.
 */
package com.melvolio.o2o.common;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.AppModule_ProvideApplicationFactory;
import com.jess.arms.di.module.AppModule_ProvideGsonFactory;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.ClientModule_ProRxErrorHandlerFactory;
import com.jess.arms.di.module.ClientModule_ProvideAppManagerFactory;
import com.jess.arms.di.module.ClientModule_ProvideClientBuilderFactory;
import com.jess.arms.di.module.ClientModule_ProvideClientFactory;
import com.jess.arms.di.module.ClientModule_ProvideInterceptFactory;
import com.jess.arms.di.module.ClientModule_ProvideRetrofitBuilderFactory;
import com.jess.arms.di.module.ClientModule_ProvideRetrofitFactory;
import com.jess.arms.di.module.ClientModule_ProvideRxCacheDirectoryFactory;
import com.jess.arms.di.module.ClientModule_ProvideRxCacheFactory;
import com.jess.arms.di.module.GlobeConfigModule;
import com.jess.arms.di.module.GlobeConfigModule_ProvideBaseUrlFactory;
import com.jess.arms.di.module.GlobeConfigModule_ProvideCacheFileFactory;
import com.jess.arms.di.module.GlobeConfigModule_ProvideGlobeHttpHandlerFactory;
import com.jess.arms.di.module.GlobeConfigModule_ProvideInterceptorsFactory;
import com.jess.arms.di.module.GlobeConfigModule_ProvideResponseErroListenerFactory;
import com.jess.arms.di.module.ImageModule;
import com.jess.arms.di.module.ImageModule_ProvideImageLoaderStrategyFactory;
import com.jess.arms.http.GlobeHttpHandler;
import com.jess.arms.http.RequestIntercept;
import com.jess.arms.http.RequestIntercept_Factory;
import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.ImageLoader_Factory;
import com.jess.arms.widget.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.widget.imageloader.glide.GlideImageLoaderStrategy_Factory;
import com.melvolio.o2o.di.module.CacheModule;
import com.melvolio.o2o.di.module.CacheModule_ProvideCommonServiceFactory;
import com.melvolio.o2o.di.module.ServiceModule;
import com.melvolio.o2o.di.module.ServiceModule_ProvideCommonServiceFactory;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager_Factory;
import com.melvolio.o2o.mvp.model.api.cache.CommonCache;
import com.melvolio.o2o.mvp.model.api.service.CommonService;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.rx_cache.internal.RxCache;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by handing each accessor to a memoized Provider; nothing is built until
 * an accessor, or a provider that depends on it, first calls get().
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
	/**
	 * Every provider field is assigned once in initialize() and never reassigned, so each yields a
	 * single instance for the component's lifetime.
	 */
	private Provider<Application> provideApplicationProvider;
	private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;
	private Provider<OkHttpClient.Builder> provideClientBuilderProvider;
	private Provider<GlobeHttpHandler> provideGlobeHttpHandlerProvider;
	private Provider<RequestIntercept> requestInterceptProvider;
	private Provider<Interceptor> provideInterceptProvider;
	private Provider<List<Interceptor>> provideInterceptorsProvider;
	private Provider<OkHttpClient> provideClientProvider;
	private Provider<HttpUrl> provideBaseUrlProvider;
	private Provider<Retrofit> provideRetrofitProvider;
	private Provider<CommonService> provideCommonServiceProvider;
	private Provider<ServiceManager> serviceManagerProvider;
	private Provider<File> provideCacheFileProvider;
	private Provider<File> provideRxCacheDirectoryProvider;
	private Provider<RxCache> provideRxCacheProvider;
	/**
	 * Supplies the CommonCache from CacheModule. It is distinct from provideCommonServiceProvider,
	 * which supplies the Retrofit-backed CommonService.
	 */
	private Provider<CommonCache> provideCommonServiceProvider2;
	private Provider<CacheManager> cacheManagerProvider;
	private Provider<ResponseErroListener> provideResponseErroListenerProvider;
	private Provider<RxErrorHandler> proRxErrorHandlerProvider;
	private Provider<GlideImageLoaderStrategy> glideImageLoaderStrategyProvider;
	private Provider<BaseImageLoaderStrategy> provideImageLoaderStrategyProvider;
	private Provider<ImageLoader> imageLoaderProvider;
	private Provider<Gson> provideGsonProvider;
	private Provider<AppManager> provideAppManagerProvider;

	/**
	 * Private, so instances come only from Builder.build(), which has already checked or defaulted
	 * every module.
	 */
	private DaggerAppComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Statement order matters because a factory receives the provider fields it depends on at the
	 * moment it is created. Each field must therefore be assigned before any later line passes it;
	 * moving provideClientProvider below provideRetrofitProvider, for example, would hand null to
	 * the Retrofit factory. DoubleCheck.provider makes each get() lazy, thread-safe and cached, so
	 * shared objects such as the OkHttpClient are one instance for every consumer.
	 */
	private void initialize(final Builder builder) {
		this.provideApplicationProvider = DoubleCheck
			.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
		this.provideRetrofitBuilderProvider = DoubleCheck.provider(ClientModule_ProvideRetrofitBuilderFactory
			.create(builder.clientModule));
		this.provideClientBuilderProvider = DoubleCheck.provider(ClientModule_ProvideClientBuilderFactory
			.create(builder.clientModule));
		this.provideGlobeHttpHandlerProvider = DoubleCheck.provider(
			GlobeConfigModule_ProvideGlobeHttpHandlerFactory
				.create(builder.globeConfigModule));
		// The request interceptor wraps the global HTTP handler, and ClientModule then exposes it
		// as a plain Interceptor for the client.
		this.requestInterceptProvider = DoubleCheck
			.provider(RequestIntercept_Factory.create(this.provideGlobeHttpHandlerProvider));
		this.provideInterceptProvider = DoubleCheck.provider(ClientModule_ProvideInterceptFactory
			.create(builder.clientModule, this.requestInterceptProvider));
		this.provideInterceptorsProvider = DoubleCheck.provider(
			GlobeConfigModule_ProvideInterceptorsFactory
				.create(builder.globeConfigModule));
		// The client is built from its builder, the single request interceptor and the interceptor
		// list supplied by the global config.
		this.provideClientProvider = DoubleCheck.provider(ClientModule_ProvideClientFactory
			.create(builder.clientModule, this.provideClientBuilderProvider,
				this.provideInterceptProvider, this.provideInterceptorsProvider));
		this.provideBaseUrlProvider = DoubleCheck.provider(GlobeConfigModule_ProvideBaseUrlFactory
			.create(builder.globeConfigModule));
		// Retrofit is built from its builder, the shared OkHttpClient and the configured base URL,
		// so every service created from it uses the same client.
		this.provideRetrofitProvider = DoubleCheck
			.provider(ClientModule_ProvideRetrofitFactory.create(builder.clientModule,
				this.provideRetrofitBuilderProvider, this.provideClientProvider,
				this.provideBaseUrlProvider));
		this.provideCommonServiceProvider = DoubleCheck.provider(ServiceModule_ProvideCommonServiceFactory
			.create(builder.serviceModule, this.provideRetrofitProvider));
		this.serviceManagerProvider = DoubleCheck
			.provider(ServiceManager_Factory.create(this.provideCommonServiceProvider));
		// The cache file comes from the global config together with the Application, and the
		// RxCache directory is derived from that file.
		this.provideCacheFileProvider = DoubleCheck
			.provider(GlobeConfigModule_ProvideCacheFileFactory.create(builder.globeConfigModule,
				this.provideApplicationProvider));
		this.provideRxCacheDirectoryProvider = DoubleCheck.provider(
			ClientModule_ProvideRxCacheDirectoryFactory.create(builder.clientModule,
				this.provideCacheFileProvider));
		this.provideRxCacheProvider = DoubleCheck.provider(ClientModule_ProvideRxCacheFactory
			.create(builder.clientModule, this.provideRxCacheDirectoryProvider));
		this.provideCommonServiceProvider2 = DoubleCheck.provider(CacheModule_ProvideCommonServiceFactory
			.create(builder.cacheModule, this.provideRxCacheProvider));
		this.cacheManagerProvider = DoubleCheck
			.provider(CacheManager_Factory.create(this.provideCommonServiceProvider2));
		this.provideResponseErroListenerProvider = DoubleCheck.provider(
			GlobeConfigModule_ProvideResponseErroListenerFactory.create(builder.globeConfigModule));
		// The error handler pairs the Application with the configured ResponseErroListener.
		this.proRxErrorHandlerProvider = DoubleCheck
			.provider(ClientModule_ProRxErrorHandlerFactory.create(builder.clientModule,
				this.provideApplicationProvider, this.provideResponseErroListenerProvider));
		// The Glide strategy needs no module. ImageModule exposes it as the
		// BaseImageLoaderStrategy on which ImageLoader is built.
		this.glideImageLoaderStrategyProvider = DoubleCheck.provider(GlideImageLoaderStrategy_Factory.create());
		this.provideImageLoaderStrategyProvider = DoubleCheck.provider(ImageModule_ProvideImageLoaderStrategyFactory
			.create(builder.imageModule, this.glideImageLoaderStrategyProvider));
		this.imageLoaderProvider = DoubleCheck
			.provider(ImageLoader_Factory.create(this.provideImageLoaderStrategyProvider));
		this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
		// AppManager depends only on ClientModule, so building it pulls in no other provider.
		this.provideAppManagerProvider = DoubleCheck
			.provider(ClientModule_ProvideAppManagerFactory.create(builder.clientModule));
	}

	/**
	 * Each accessor returns the same cached instance on every call because its provider is
	 * memoized.
	 */
	@Override
	public Application Application() {
		return provideApplicationProvider.get();
	}

	@Override
	public ServiceManager serviceManager() {
		return serviceManagerProvider.get();
	}

	@Override
	public CacheManager cacheManager() {
		return cacheManagerProvider.get();
	}

	@Override
	public RxErrorHandler rxErrorHandler() {
		return proRxErrorHandlerProvider.get();
	}

	@Override
	public OkHttpClient okHttpClient() {
		return provideClientProvider.get();
	}

	@Override
	public ImageLoader imageLoader() {
		return imageLoaderProvider.get();
	}

	@Override
	public Gson gson() {
		return provideGsonProvider.get();
	}

	@Override
	public AppManager appManager() {
		return provideAppManagerProvider.get();
	}

	/**
	 * Collects modules for the component. Each setter rejects null through
	 * Preconditions.checkNotNull and returns this for chaining; calling a setter twice keeps the
	 * last module.
	 */
	public static final class Builder {
		private AppModule appModule;
		private ClientModule clientModule;
		private ServiceModule serviceModule;
		private ImageModule imageModule;
		private CacheModule cacheModule;
		private GlobeConfigModule globeConfigModule;

		private Builder() {
		}

		/**
		 * AppModule, ClientModule and GlobeConfigModule have no default, and build() throws
		 * IllegalStateException if any of them is unset. ServiceModule, CacheModule and
		 * ImageModule fall back to new no-argument instances. For example,
		 * builder().appModule(a).clientModule(c).globeConfigModule(g).build() succeeds and uses
		 * default service, cache and image modules.
		 */
		public AppComponent build() {
			if (appModule == null) {
				throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
			}
			if (clientModule == null) {
				throw new IllegalStateException(ClientModule.class.getCanonicalName() + " must be set");
			}
			if (globeConfigModule == null) {
				throw new IllegalStateException(GlobeConfigModule.class.getCanonicalName() + " must be set");
			}
			// The defaults are filled in only after the required checks pass, so a failed build
			// leaves them unset.
			if (serviceModule == null) {
				serviceModule = new ServiceModule();
			}
			if (cacheModule == null) {
				cacheModule = new CacheModule();
			}
			if (imageModule == null) {
				imageModule = new ImageModule();
			}
			return new DaggerAppComponent(this);
		}

		public Builder appModule(AppModule appModule) {
			this.appModule = Preconditions.checkNotNull(appModule);
			return this;
		}

		public Builder clientModule(ClientModule clientModule) {
			this.clientModule = Preconditions.checkNotNull(clientModule);
			return this;
		}

		public Builder serviceModule(ServiceModule serviceModule) {
			this.serviceModule = Preconditions.checkNotNull(serviceModule);
			return this;
		}

		public Builder imageModule(ImageModule imageModule) {
			this.imageModule = Preconditions.checkNotNull(imageModule);
			return this;
		}

		public Builder cacheModule(CacheModule cacheModule) {
			this.cacheModule = Preconditions.checkNotNull(cacheModule);
			return this;
		}

		public Builder globeConfigModule(GlobeConfigModule globeConfigModule) {
			this.globeConfigModule = Preconditions.checkNotNull(globeConfigModule);
			return this;
		}
	}
}
