/*
 * Wires the upload-scene screen by building a provider graph once, from an UploadSceneModule and
 * an AppComponent, then using it in inject to fill the activity's presenter. ServiceManager,
 * CacheManager, AppManager, Application and RxErrorHandler are fetched from AppComponent on every
 * get() with no caching. The model, the module's model and view bindings and the presenter are
 * wrapped in DoubleCheck, so each is built once per component instance and shared. Builder.build
 * is the only way in and requires both inputs.
 */
package com.melvolio.o2o.di.component;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.UploadSceneModule;
import com.melvolio.o2o.di.module.UploadSceneModule_ProvideUploadSceneModelFactory;
import com.melvolio.o2o.di.module.UploadSceneModule_ProvideUploadSceneViewFactory;
import com.melvolio.o2o.mvp.contract.UploadSceneContract;
import com.melvolio.o2o.mvp.model.UploadSceneModel;
import com.melvolio.o2o.mvp.model.UploadSceneModel_Factory;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.presenter.UploadScenePresenter;
import com.melvolio.o2o.mvp.presenter.UploadScenePresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.UploadSceneActivity;
import com.melvolio.o2o.mvp.ui.activity.UploadSceneActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerUploadSceneComponent implements UploadSceneComponent {
  /**
   * Reused across inject calls; it pulls the presenter from uploadScenePresenterProvider each
   * time.
   */
  private MembersInjector<UploadSceneActivity> uploadSceneActivityMembersInjector;
  private Provider<UploadSceneContract.Model> provideUploadSceneModelProvider;
  private Provider<UploadSceneContract.View> provideUploadSceneViewProvider;
  private Provider<UploadScenePresenter> uploadScenePresenterProvider;
  private Provider<UploadSceneModel> uploadSceneModelProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<CacheManager> cacheManagerProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<Application> ApplicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Reached only through Builder.build, which has already checked that both inputs are set.
   */
  private DaggerUploadSceneComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed into later factories at creation time, so assigning one
   * after its first use would hand a null provider to that factory.
   */
  @SuppressWarnings("MissingRequired")
  private void initialize(final Builder builder) {

    // Delegates to AppComponent on each get(); a null from AppComponent becomes a
    // NullPointerException here instead of spreading into the model.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes with locking: the first get() builds UploadSceneModel from the service
    // and cache managers, later calls return that same instance; the no-op injector means no field
    // injection on the model.
    this.uploadSceneModelProvider =
        DoubleCheck.provider(
            UploadSceneModel_Factory.create(
                MembersInjectors.<UploadSceneModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // The module's provide method receives the concrete model and exposes it as the contract's
    // Model; caching it lets every consumer share one model.
    this.provideUploadSceneModelProvider =
        DoubleCheck.provider(
            UploadSceneModule_ProvideUploadSceneModelFactory.create(
                builder.uploadSceneModule, uploadSceneModelProvider));

    // The view comes from whatever the module was given when it was built, cached after the first
    // get().
    this.provideUploadSceneViewProvider =
        DoubleCheck.provider(
            UploadSceneModule_ProvideUploadSceneViewFactory.create(builder.uploadSceneModule));

    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Gets the model, view and three app-level services; since it is cached, injecting the same
    // component twice yields the same presenter.
    this.uploadScenePresenterProvider =
        DoubleCheck.provider(
            UploadScenePresenter_Factory.create(
                MembersInjectors.<UploadScenePresenter>noOp(),
                provideUploadSceneModelProvider,
                provideUploadSceneViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.uploadSceneActivityMembersInjector =
        UploadSceneActivity_MembersInjector.create(uploadScenePresenterProvider);
  }

  /**
   * The activity's injected fields are filled only when this runs.
   */
  @Override
  public void inject(UploadSceneActivity uploadSceneActivity) {
    uploadSceneActivityMembersInjector.injectMembers(uploadSceneActivity);
  }

  /**
   * Setters reject null at once through checkNotNull; build reports a missing one with
   * IllegalStateException.
   */
  public static final class Builder {
    private UploadSceneModule uploadSceneModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * E.g. builder().appComponent(c).build() with no module throws IllegalStateException whose
     * message names UploadSceneModule and ends "must be set".
     */
    public UploadSceneComponent build() {
      if (uploadSceneModule == null) {
        throw new IllegalStateException(UploadSceneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadSceneComponent(this);
    }

    public Builder uploadSceneModule(UploadSceneModule uploadSceneModule) {
      this.uploadSceneModule = Preconditions.checkNotNull(uploadSceneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
