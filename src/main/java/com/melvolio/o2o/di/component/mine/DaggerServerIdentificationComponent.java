/*
 * Assembles the dependency graph for ServerIdentificationActivity. AppComponent supplies
 * ServiceManager and CacheManager to build a single ServerIdentificationModel.
 * ServerIdentificationModule turns that model into the contract Model and supplies the contract
 * View. Both, plus AppManager, Application and RxErrorHandler from AppComponent, build one cached
 * ServerIdentificationPresenter, which the members injector places into the activity. A caller
 * must set the module and AppComponent on the builder before build(). The constructor's initialize
 * call fills all provider fields once, each after the providers it consumes.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.ServerIdentificationModule;
import com.melvolio.o2o.di.module.mine.ServerIdentificationModule_ProvideServerIdentificationModelFactory;
import com.melvolio.o2o.di.module.mine.ServerIdentificationModule_ProvideServerIdentificationViewFactory;
import com.melvolio.o2o.mvp.contract.mine.ServerIdentificationContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.ServerIdentificationModel;
import com.melvolio.o2o.mvp.model.mine.ServerIdentificationModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.ServerIdentificationPresenter;
import com.melvolio.o2o.mvp.presenter.mine.ServerIdentificationPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerIdentificationActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerIdentificationActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds per-instance caches, so the presenter and model live as long as this component object. A
 * component built per activity therefore keeps them apart between activities.
 */
@SuppressWarnings("unchecked")
public final class DaggerServerIdentificationComponent implements ServerIdentificationComponent {
  /**
   * The last field set during initialize, and the only one inject reads directly.
   */
  private MembersInjector<ServerIdentificationActivity> serverIdentificationActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ServerIdentificationModel> serverIdentificationModelProvider;

  private Provider<ServerIdentificationContract.Model> provideServerIdentificationModelProvider;

  private Provider<ServerIdentificationContract.View> provideServerIdentificationViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ServerIdentificationPresenter> serverIdentificationPresenterProvider;

  private DaggerServerIdentificationComponent(Builder builder) {
    // Runs only with assertions enabled. The private constructor is reached solely via build(), so
    // builder is never null in practice.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are assigned in dependency order. A create call that read a field not yet
   * assigned would capture null and fail on first get().
   */
  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // Holds its own reference to the AppComponent taken from the builder. It calls
    // serviceManager() on every get() and throws NullPointerException if that returns null.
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

    // Same pattern as the service manager factory: no caching, and a null cacheManager() result
    // throws NullPointerException.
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

    // The model is wrapped in DoubleCheck, so its factory runs once and later get() calls return
    // the same object. The no-op members injector leaves the model's fields untouched after
    // construction.
    this.serverIdentificationModelProvider =
        DoubleCheck.provider(
            ServerIdentificationModel_Factory.create(
                MembersInjectors.<ServerIdentificationModel>noOp(), serviceManagerProvider, cacheManagerProvider));

    // Passes the builder's module and the cached concrete model to the module's provide method.
    // The result is typed as ServerIdentificationContract.Model and cached as well.
    this.provideServerIdentificationModelProvider =
        DoubleCheck.provider(
            ServerIdentificationModule_ProvideServerIdentificationModelFactory.create(builder.serverIdentificationModule, serverIdentificationModelProvider));

    // Needs nothing but the module. Whatever view the module returns first is what the presenter
    // receives.
    this.provideServerIdentificationViewProvider =
        DoubleCheck.provider(ServerIdentificationModule_ProvideServerIdentificationViewFactory.create(builder.serverIdentificationModule));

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

    // Wraps AppComponent.Application(). The upper-case accessor and field names are used as they
    // stand.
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

    // The provider list is positional and must line up with
    // ServerIdentificationPresenter_Factory.create. Caching means one presenter per component,
    // built on the first inject.
    this.serverIdentificationPresenterProvider =
        DoubleCheck.provider(
            ServerIdentificationPresenter_Factory.create(
                MembersInjectors.<ServerIdentificationPresenter>noOp(),
                provideServerIdentificationModelProvider,
                provideServerIdentificationViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    // Needs the presenter provider, so it is created after it.
    this.serverIdentificationActivityMembersInjector =
        ServerIdentificationActivity_MembersInjector.create(serverIdentificationPresenterProvider);
  }

  @Override
  public void inject(ServerIdentificationActivity activity) {
    // Sets the activity's injected members, taking the presenter from the cached provider.
    serverIdentificationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Keeps the module and AppComponent until build() passes this builder to the private
   * constructor.
   */
  public static final class Builder {
    private ServerIdentificationModule serverIdentificationModule;

    private AppComponent appComponent;

    private Builder() {}

    public ServerIdentificationComponent build() {
      // Checks the module first, so if both inputs are missing the error names
      // ServerIdentificationModule rather than AppComponent.
      if (serverIdentificationModule == null) {
        throw new IllegalStateException(ServerIdentificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServerIdentificationComponent(this);
    }

    public Builder serverIdentificationModule(ServerIdentificationModule serverIdentificationModule) {
      // A null argument throws NullPointerException at once. The setter returns the builder so
      // calls can be chained.
      this.serverIdentificationModule = Preconditions.checkNotNull(serverIdentificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
