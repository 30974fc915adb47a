/*
 * Wires PayActivity's presenter from objects that AppComponent exports and objects that
 * OrderDetailModule supplies, and does the same for OrderDetailActivity. initialize builds a chain
 * of providers: ServiceManager and CacheManager feed OrderDetailModel, the module turns that into
 * the contract Model and also supplies the View, and the presenter takes the Model, View,
 * AppManager, Application and RxErrorHandler. The model, contract Model, View and presenter
 * providers are wrapped in DoubleCheck, so each component instance creates each of them at most
 * once and reuses it afterwards. Nothing is constructed until inject asks the presenter provider
 * for its value.
 */
package com.melvolio.o2o.di.component.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.OrderDetailModule;
import com.melvolio.o2o.di.module.order.OrderDetailModule_ProvideOrderDetailModelFactory;
import com.melvolio.o2o.di.module.order.OrderDetailModule_ProvideOrderDetailViewFactory;
import com.melvolio.o2o.mvp.contract.order.OrderDetailContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.order.OrderDetailModel;
import com.melvolio.o2o.mvp.model.order.OrderDetailModel_Factory;
import com.melvolio.o2o.mvp.presenter.order.OrderDetailPresenter;
import com.melvolio.o2o.mvp.presenter.order.OrderDetailPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-built implementation of OrderDetailComponent for OrderDetailActivity. Obtain it
 * through builder() with OrderDetailModule and AppComponent set, then call build().
 */
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<OrderDetailModel> orderDetailModelProvider;

  private Provider<OrderDetailContract.Model> provideOrderDetailModelProvider;

  private Provider<OrderDetailContract.View> provideOrderDetailViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each AppComponent-backed factory keeps the AppComponent held by the builder and asks it
    // again on every get, with no caching of its own. A null answer becomes a NullPointerException
    // with the message below instead of being injected.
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
    // Assignment order matters here. Each create call receives the provider fields as they are at
    // that moment, so a provider must be assigned before any line that passes it on; otherwise
    // null would be captured.
    this.orderDetailModelProvider =
        DoubleCheck.provider(
            OrderDetailModel_Factory.create(
                MembersInjectors.<OrderDetailModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));
    // Uses the module held by the builder. Because DoubleCheck wraps it, the module's provide
    // method runs once per component, and the same contract Model is reused after that.
    this.provideOrderDetailModelProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideOrderDetailModelFactory.create(
                builder.orderDetailModule, orderDetailModelProvider));
    // The View comes from the module alone, with no other provider feeding it.
    this.provideOrderDetailViewProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideOrderDetailViewFactory.create(
                builder.orderDetailModule));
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
    // DoubleCheck makes the presenter a single instance per component. Calling inject twice on one
    // component gives both activities the same presenter, while a freshly built component gives a
    // new one.
    this.orderDetailPresenterProvider =
        DoubleCheck.provider(
            OrderDetailPresenter_Factory.create(
                MembersInjectors.<OrderDetailPresenter>noOp(),
                provideOrderDetailModelProvider,
                provideOrderDetailViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));
    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);
  }

  /**
   * Sets only the presenter-backed members of the activity. The first call is what actually
   * constructs the model, View and presenter.
   */
  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderDetailComponent build() {
      // Both the module and AppComponent are required. A missing one throws IllegalStateException
      // such as "com.melvolio.o2o.di.module.order.OrderDetailModule must be set".
      if (orderDetailModule == null) {
        throw new IllegalStateException(
            OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      // This check runs after the module check, so when neither input is set, the exception names
      // the module.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build's null check fires only when this
     * setter was never called. Calling it a second time replaces the earlier module.
     */
    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
