/*
 * Wires up the objects SelectAddressListActivity needs. Five providers read from AppComponent feed
 * a cached SelectAddressModel. SelectAddressModule exposes that model as the contract Model and
 * also supplies the View. Model, View, AppManager, Application and RxErrorHandler then build one
 * cached SelectAddressPresenter, which inject hands to the activity. Callers go through builder(),
 * set both the module and AppComponent, then call build(). The constructor runs initialize once,
 * which assigns each provider field in dependency order before any injection can happen.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.SelectAddressModule;
import com.melvolio.o2o.di.module.mine.SelectAddressModule_ProvideSelectAddressModelFactory;
import com.melvolio.o2o.di.module.mine.SelectAddressModule_ProvideSelectAddressViewFactory;
import com.melvolio.o2o.mvp.contract.mine.SelectAddressContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.SelectAddressModel;
import com.melvolio.o2o.mvp.model.mine.SelectAddressModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.SelectAddressPresenter;
import com.melvolio.o2o.mvp.presenter.mine.SelectAddressPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.address.SelectAddressListActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.address.SelectAddressListActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each component instance owns its own cached model, view and presenter. Building a new component
 * gives new instances, while repeated inject calls on one component share them.
 */
@SuppressWarnings("unchecked")
public final class DaggerSelectAddressComponent implements SelectAddressComponent {
  /**
   * Assigned last in initialize because it needs the presenter provider, and read by inject.
   */
  private MembersInjector<SelectAddressListActivity> selectAddressListActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<SelectAddressModel> selectAddressModelProvider;

  private Provider<SelectAddressContract.Model> provideSelectAddressModelProvider;

  private Provider<SelectAddressContract.View> provideSelectAddressViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SelectAddressPresenter> selectAddressPresenterProvider;

  private DaggerSelectAddressComponent(Builder builder) {
    // This is evaluated only when JVM assertions are on. The constructor is reachable only from
    // build(), which has already checked both inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call reads the provider fields as they stand at that moment,
   * so a field used before its own assignment would be passed in as null.
   */
  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // The factory copies builder.appComponent into its own field. Each get() calls
    // serviceManager() again without caching, and a null result throws NullPointerException with
    // the given message.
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

    // DoubleCheck memoises the first model built. The service and cache managers are therefore
    // fetched only once, for that single model. The no-op injector means no fields are set on the
    // model after construction.
    this.selectAddressModelProvider =
        DoubleCheck.provider(
            SelectAddressModel_Factory.create(
                MembersInjectors.<SelectAddressModel>noOp(), serviceManagerProvider, cacheManagerProvider));

    // The module's provide method receives the concrete model and returns it typed as
    // SelectAddressContract.Model. It is cached, so that module method runs at most once per
    // component.
    this.provideSelectAddressModelProvider =
        DoubleCheck.provider(
            SelectAddressModule_ProvideSelectAddressModelFactory.create(builder.selectAddressModule, selectAddressModelProvider));

    // The view depends only on the module instance given to the builder.
    this.provideSelectAddressViewProvider =
        DoubleCheck.provider(SelectAddressModule_ProvideSelectAddressViewFactory.create(builder.selectAddressModule));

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

    // Arguments must follow the order SelectAddressPresenter_Factory.create expects: model, view,
    // AppManager, Application, RxErrorHandler. Because the presenter is cached, the uncached
    // AppComponent factories are called only when it is first built.
    this.selectAddressPresenterProvider =
        DoubleCheck.provider(
            SelectAddressPresenter_Factory.create(
                MembersInjectors.<SelectAddressPresenter>noOp(),
                provideSelectAddressModelProvider,
                provideSelectAddressViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.selectAddressListActivityMembersInjector =
        SelectAddressListActivity_MembersInjector.create(selectAddressPresenterProvider);
  }

  @Override
  public void inject(SelectAddressListActivity activity) {
    selectAddressListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters reject null immediately, and build() rejects any
   * input left unset.
   */
  public static final class Builder {
    private SelectAddressModule selectAddressModule;

    private AppComponent appComponent;

    private Builder() {}

    public SelectAddressComponent build() {
      // Example: builder().appComponent(c).build() with no module throws IllegalStateException,
      // naming SelectAddressModule's canonical class name followed by "must be set".
      if (selectAddressModule == null) {
        throw new IllegalStateException(SelectAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectAddressComponent(this);
    }

    public Builder selectAddressModule(SelectAddressModule selectAddressModule) {
      // Null fails here with NullPointerException, so build() only ever sees an unset field, never
      // an explicit null.
      this.selectAddressModule = Preconditions.checkNotNull(selectAddressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
