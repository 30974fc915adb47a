/*
 * Supplies ConfirmOrderActivity with its presenter. AppComponent-backed factories provide
 * ServiceManager and CacheManager for a cached ConfirmOrderModel. ConfirmOrderModule wraps that
 * model as the contract Model and provides the View. Those two, plus AppManager, Application and
 * RxErrorHandler, produce one cached ConfirmOrderPresenter that the members injector sets on the
 * activity. Use builder(), supply both ConfirmOrderModule and AppComponent, then build(). The
 * constructor's initialize call assigns all ten fields once, each after the providers it uses.
 */
package com.melvolio.o2o.di.component.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.ConfirmOrderModule;
import com.melvolio.o2o.di.module.order.ConfirmOrderModule_ProvideConfirmOrderModelFactory;
import com.melvolio.o2o.di.module.order.ConfirmOrderModule_ProvideConfirmOrderViewFactory;
import com.melvolio.o2o.mvp.contract.order.ConfirmOrderContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.order.ConfirmOrderModel;
import com.melvolio.o2o.mvp.model.order.ConfirmOrderModel_Factory;
import com.melvolio.o2o.mvp.presenter.order.ConfirmOrderPresenter;
import com.melvolio.o2o.mvp.presenter.order.ConfirmOrderPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.order.ConfirmOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.order.ConfirmOrderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance per use site keeps its own cached model, view and presenter. Separate components
 * never share them.
 */
public final class DaggerConfirmOrderComponent implements ConfirmOrderComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ConfirmOrderModel> confirmOrderModelProvider;

  private Provider<ConfirmOrderContract.Model> provideConfirmOrderModelProvider;

  private Provider<ConfirmOrderContract.View> provideConfirmOrderViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ConfirmOrderPresenter> confirmOrderPresenterProvider;

  /**
   * Depends on the presenter provider, so it is assigned at the very end of initialize.
   */
  private MembersInjector<ConfirmOrderActivity> confirmOrderActivityMembersInjector;

  private DaggerConfirmOrderComponent(Builder builder) {
    // Checked only when assertions are enabled. build() is the only caller and has already
    // validated the inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order encodes dependencies. A create call captures the current field values, so
   * moving a line above the provider it uses would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    // Each get() goes back to AppComponent with no caching. A null serviceManager() result raises
    // NullPointerException carrying the message below.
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

    // Memoised by DoubleCheck: the first get() builds the model from one service manager and one
    // cache manager, and later calls return that object. The no-op injector adds no field
    // injection afterwards.
    this.confirmOrderModelProvider =
        DoubleCheck.provider(
            ConfirmOrderModel_Factory.create(
                MembersInjectors.<ConfirmOrderModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // The module's provide method receives the concrete model and exposes it as
    // ConfirmOrderContract.Model. Caching keeps that module call to one per component.
    this.provideConfirmOrderModelProvider =
        DoubleCheck.provider(
            ConfirmOrderModule_ProvideConfirmOrderModelFactory.create(
                builder.confirmOrderModule, confirmOrderModelProvider));

    // Only the module is needed. Its first returned view is kept and reused.
    this.provideConfirmOrderViewProvider =
        DoubleCheck.provider(
            ConfirmOrderModule_ProvideConfirmOrderViewFactory.create(builder.confirmOrderModule));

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

    // Delegates to the upper-case accessor Application() on AppComponent.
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

    // The five providers are passed by position in the order ConfirmOrderPresenter_Factory.create
    // declares. The presenter is built on first request and then reused for this component.
    this.confirmOrderPresenterProvider =
        DoubleCheck.provider(
            ConfirmOrderPresenter_Factory.create(
                MembersInjectors.<ConfirmOrderPresenter>noOp(),
                provideConfirmOrderModelProvider,
                provideConfirmOrderViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.confirmOrderActivityMembersInjector =
        ConfirmOrderActivity_MembersInjector.create(confirmOrderPresenterProvider);
  }

  @Override
  public void inject(ConfirmOrderActivity activity) {
    // Sets the activity's injected members. A second inject on the same component supplies the
    // same presenter.
    confirmOrderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The two setters store non-null inputs, and build() checks that both were set.
   */
  public static final class Builder {
    private ConfirmOrderModule confirmOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    public ConfirmOrderComponent build() {
      // The module is tested before AppComponent. Example: an empty builder's build() fails with
      // ConfirmOrderModule's canonical name followed by "must be set".
      if (confirmOrderModule == null) {
        throw new IllegalStateException(
            ConfirmOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmOrderComponent(this);
    }

    public Builder confirmOrderModule(ConfirmOrderModule confirmOrderModule) {
      // Null throws NullPointerException right here, earlier than the IllegalStateException
      // build() would give for an unset field.
      this.confirmOrderModule = Preconditions.checkNotNull(confirmOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
