/*
 * Wires PayActivity's presenter from objects that AppComponent exports and objects that PayModule
 * supplies. The chain runs from ServiceManager and CacheManager into PayModel, then through the
 * module's contract Model and View, into PayPresenter alongside AppManager, Application and
 * RxErrorHandler. The model-side and presenter providers are DoubleCheck-wrapped, so they are
 * single instances per component and are created lazily on the first inject.
 */
package com.melvolio.o2o.di.component.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.PayModule;
import com.melvolio.o2o.di.module.order.PayModule_ProvidePayModelFactory;
import com.melvolio.o2o.di.module.order.PayModule_ProvidePayViewFactory;
import com.melvolio.o2o.mvp.contract.order.PayContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.order.PayModel;
import com.melvolio.o2o.mvp.model.order.PayModel_Factory;
import com.melvolio.o2o.mvp.presenter.order.PayPresenter;
import com.melvolio.o2o.mvp.presenter.order.PayPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.PayActivity;
import com.melvolio.o2o.mvp.ui.activity.PayActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-built implementation of PayComponent for PayActivity. Obtain it
 * through builder() with PayModule and AppComponent set, then call build().
 */
public final class DaggerPayComponent implements PayComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<PayModel> payModelProvider;

  private Provider<PayContract.Model> providePayModelProvider;

  private Provider<PayContract.View> providePayViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private DaggerPayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // No caching happens here. Every get calls back into AppComponent and throws a
    // NullPointerException if it returns null.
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
    // This must follow the two AppComponent factories, because their field values are captured at
    // this call; an earlier position would pass nulls into PayModel_Factory.
    this.payModelProvider =
        DoubleCheck.provider(
            PayModel_Factory.create(
                MembersInjectors.<PayModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));
    // Adapts the concrete PayModel to PayContract.Model through the module. Both layers are
    // DoubleCheck-wrapped, so one PayModel backs the one contract Model of this component.
    this.providePayModelProvider =
        DoubleCheck.provider(
            PayModule_ProvidePayModelFactory.create(
                builder.payModule, payModelProvider));
    // Memoised like the model, so the presenter and any later request see the same View for the
    // life of the component.
    this.providePayViewProvider =
        DoubleCheck.provider(
            PayModule_ProvidePayViewFactory.create(
                builder.payModule));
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
    // Depends on five providers, all assigned above. A second inject on the same component reuses
    // the presenter built by the first.
    this.payPresenterProvider =
        DoubleCheck.provider(
            PayPresenter_Factory.create(
                MembersInjectors.<PayPresenter>noOp(),
                providePayModelProvider,
                providePayViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));
    this.payActivityMembersInjector =
        PayActivity_MembersInjector.create(payPresenterProvider);
  }

  /**
   * The only entry point that triggers construction: it pulls the presenter provider once and sets
   * the result on the activity's injected members.
   */
  @Override
  public void inject(PayActivity activity) {
    payActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PayModule payModule;

    private AppComponent appComponent;

    private Builder() {}

    public PayComponent build() {
      // Both the module and AppComponent are required. A missing one throws IllegalStateException
      // such as "com.melvolio.o2o.di.module.order.PayModule must be set".
      if (payModule == null) {
        throw new IllegalStateException(
            PayModule.class.getCanonicalName() + " must be set");
      }
      // AppComponent is checked second, so with both inputs missing, the message names PayModule.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    /**
     * A null argument throws a NullPointerException here rather than being deferred to build; a
     * repeated call simply overwrites the earlier module.
     */
    public Builder payModule(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    /**
     * The factories copy this reference when the component is built, so later changes to the
     * builder do not affect an already built component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
