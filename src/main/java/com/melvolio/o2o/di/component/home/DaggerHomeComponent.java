/*
 * Builds the object graph for the home screen and uses it to inject a HomeFragment. A Builder
 * collects a HomeModule and an AppComponent, and build() checks that both are present before
 * passing itself to the private constructor. The constructor's initialize() then links the
 * providers in dependency order. Shared services such as the service manager, cache manager, app
 * manager, Application and error handler are fetched from the AppComponent on every request. The
 * model, the contract bindings and the presenter are each created once per component instance.
 * inject() hands a fragment to a members injector built on top of the presenter provider.
 */
package com.melvolio.o2o.di.component.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.HomeModule;
import com.melvolio.o2o.di.module.home.HomeModule_ProvideHomeModelFactory;
import com.melvolio.o2o.di.module.home.HomeModule_ProvideHomeViewFactory;
import com.melvolio.o2o.mvp.contract.home.HomeContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.home.HomeModel;
import com.melvolio.o2o.mvp.model.home.HomeModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.HomePresenter;
import com.melvolio.o2o.mvp.presenter.home.HomePresenter_Factory;
import com.melvolio.o2o.mvp.ui.fragment.home.HomeFragment;
import com.melvolio.o2o.mvp.ui.fragment.home.HomeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<HomeModel> homeModelProvider;

  /**
   * Contract-typed model binding that the presenter receives; HomeModule produces it from
   * homeModelProvider, so the concrete HomeModel reaches the presenter only through the module.
   */
  private Provider<HomeContract.Model> provideHomeModelProvider;

  private Provider<HomeContract.View> provideHomeViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    // Assertions run only when they are enabled, and build() is the only caller and passes itself,
    // so this check never fails in practice.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory like this one copies builder.appComponent into its own field when it
    // is created and calls the matching AppComponent method on every get(), with no caching. A
    // null result throws NullPointerException with the message below.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the first get() build one HomeModel from the two managers, and every later
    // get() on this component returns that same instance. noOp() means no fields are injected
    // after construction.
    this.homeModelProvider =
        DoubleCheck.provider(
            HomeModel_Factory.create(
                MembersInjectors.<HomeModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // This must come after homeModelProvider is assigned, because the field's current value is
    // passed here; swapping the two steps would pass null.
    this.provideHomeModelProvider =
        DoubleCheck.provider(
            HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModelProvider));

    // The view depends only on the module, so this returns whatever HomeModule supplies, cached
    // for the life of the component.
    this.provideHomeViewProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));

    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This is assigned last among the providers because it uses five earlier ones. The presenter
    // is created on the first get() and reused after that.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                MembersInjectors.<HomePresenter>noOp(),
                provideHomeModelProvider,
                provideHomeViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(homePresenterProvider);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(c).build() with no homeModule throws IllegalStateException
     * with the message "com.melvolio.o2o.di.module.home.HomeModule must be set". Each call to
     * build() creates a separate component with its own cached presenter.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null argument throws NullPointerException right here instead of at build(); calling the
      // setter twice keeps the last value.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
