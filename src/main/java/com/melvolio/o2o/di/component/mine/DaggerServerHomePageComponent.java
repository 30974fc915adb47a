/*
 * Builds the graph that injects a ServerHomePageActivity with its presenter. The Builder must
 * receive both a ServerHomePageModule and an AppComponent before build() creates the component.
 * initialize wires the providers bottom-up: service and cache managers taken from AppComponent go
 * into the model factory, the module wraps that model as the contract Model and provides the View,
 * and the presenter factory combines those two with the app manager, the Application and the error
 * handler. inject hands the activity to the injector that reads from the presenter provider.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.ServerHomePageModule;
import com.melvolio.o2o.di.module.mine.ServerHomePageModule_ProvideServerHomePageModelFactory;
import com.melvolio.o2o.di.module.mine.ServerHomePageModule_ProvideServerHomePageViewFactory;
import com.melvolio.o2o.mvp.contract.mine.ServerHomePageContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.ServerHomePageModel;
import com.melvolio.o2o.mvp.model.mine.ServerHomePageModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.ServerHomePagePresenter;
import com.melvolio.o2o.mvp.presenter.mine.ServerHomePagePresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerHomePageActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerHomePageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerServerHomePageComponent implements ServerHomePageComponent {
  private MembersInjector<ServerHomePageActivity> serverHomePageActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ServerHomePageModel> serverHomePageModelProvider;

  private Provider<ServerHomePageContract.Model> provideServerHomePageModelProvider;

  private Provider<ServerHomePageContract.View> provideServerHomePageViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ServerHomePagePresenter> serverHomePagePresenterProvider;

  /**
   * Reached only through build(), which has already checked that serverHomePageModule and
   * appComponent are non-null.
   */
  private DaggerServerHomePageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // This factory and the other app-level ones hold the AppComponent taken from the builder and
    // query it on each get(). A null result fails fast with a NullPointerException instead of
    // reaching a constructor.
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

    // Memoized with DoubleCheck, so the service and cache managers are fetched once, when the
    // first model is built, and that single model is reused for the component's lifetime.
    this.serverHomePageModelProvider =
        DoubleCheck.provider(
            ServerHomePageModel_Factory.create(
                MembersInjectors.<ServerHomePageModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // Order matters here: create() receives serverHomePageModelProvider as it stands now, so the
    // field has to be assigned above. The module is asked for its Model once, and the result is
    // cached.
    this.provideServerHomePageModelProvider =
        DoubleCheck.provider(
            ServerHomePageModule_ProvideServerHomePageModelFactory.create(
                builder.serverHomePageModule, serverHomePageModelProvider));

    // The View also comes from the module, and the first value it returns is cached.
    this.provideServerHomePageViewProvider =
        DoubleCheck.provider(
            ServerHomePageModule_ProvideServerHomePageViewFactory.create(
                builder.serverHomePageModule));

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

    // This is the last provider assigned because it depends on all five fields above. Any later
    // get() returns the same presenter, so injecting the activity twice through one component does
    // not create a second presenter.
    this.serverHomePagePresenterProvider =
        DoubleCheck.provider(
            ServerHomePagePresenter_Factory.create(
                MembersInjectors.<ServerHomePagePresenter>noOp(),
                provideServerHomePageModelProvider,
                provideServerHomePageViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.serverHomePageActivityMembersInjector =
        ServerHomePageActivity_MembersInjector.create(serverHomePagePresenterProvider);
  }

  /**
   * Delegates entirely to the members injector; it does not touch the presenter directly.
   */
  @Override
  public void inject(ServerHomePageActivity activity) {
    serverHomePageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ServerHomePageModule serverHomePageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each missing piece is reported separately, with the module checked first; if neither setter
     * was called, the exception names ServerHomePageModule.
     */
    public ServerHomePageComponent build() {
      if (serverHomePageModule == null) {
        throw new IllegalStateException(
            ServerHomePageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServerHomePageComponent(this);
    }

    /**
     * Null is refused here with a NullPointerException, so build() can fail only when a setter was
     * never called.
     */
    public Builder serverHomePageModule(ServerHomePageModule serverHomePageModule) {
      this.serverHomePageModule = Preconditions.checkNotNull(serverHomePageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
