/*
 * Assembles the presenter for OrderModifyPriceActivity. ServiceManager and CacheManager from
 * AppComponent build an OrderModifyPriceModel, which OrderModifyPriceModule exposes as the
 * contract Model. The module also supplies the View, and both, with AppComponent's AppManager,
 * Application and RxErrorHandler, feed OrderModifyPricePresenter. The Builder must be given the
 * module and AppComponent before build() succeeds, and initialize() then links the providers once.
 * The model, contract model, view and presenter are each created at most once per component
 * instance, lazily, while the AppComponent-backed providers query AppComponent on every call.
 */
package com.melvolio.o2o.di.component.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.OrderModifyPriceModule;
import com.melvolio.o2o.di.module.order.OrderModifyPriceModule_ProvideOrderModifyPriceModelFactory;
import com.melvolio.o2o.di.module.order.OrderModifyPriceModule_ProvideOrderModifyPriceViewFactory;
import com.melvolio.o2o.mvp.contract.order.OrderModifyPriceContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.order.OrderModifyPriceModel;
import com.melvolio.o2o.mvp.model.order.OrderModifyPriceModel_Factory;
import com.melvolio.o2o.mvp.presenter.order.OrderModifyPricePresenter;
import com.melvolio.o2o.mvp.presenter.order.OrderModifyPricePresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.order.OrderModifyPriceActivity;
import com.melvolio.o2o.mvp.ui.activity.order.OrderModifyPriceActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderModifyPriceComponent implements OrderModifyPriceComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Memoized; keeps this component's single OrderModifyPriceModel after the first request.
   */
  private Provider<OrderModifyPriceModel> orderModifyPriceModelProvider;

  private Provider<OrderModifyPriceContract.Model> provideOrderModifyPriceModelProvider;

  private Provider<OrderModifyPriceContract.View> provideOrderModifyPriceViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Memoized, so each activity injected through one component shares this presenter.
   */
  private Provider<OrderModifyPricePresenter> orderModifyPricePresenterProvider;

  private MembersInjector<OrderModifyPriceActivity> orderModifyPriceActivityMembersInjector;

  private DaggerOrderModifyPriceComponent(Builder builder) {
    // Runs only with assertions enabled; build() passes itself, so it is non-null there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every factory captures the provider fields given to it at that moment, so a
   * provider must be assigned before a later line passes it on, otherwise the consumer holds null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Copied from the builder once, during initialize(), so later builder changes are not
          // seen.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Calls AppComponent afresh each time with no caching here; a null result raises
            // NullPointerException with this message instead of passing null along.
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
    // DoubleCheck creates the model on the first get() and returns that instance on every later
    // call, also when calls race; noOp() skips injecting the model's own fields.
    this.orderModifyPriceModelProvider =
        DoubleCheck.provider(
            OrderModifyPriceModel_Factory.create(
                MembersInjectors.<OrderModifyPriceModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));
    // Routes the concrete model through the module's provide method so consumers see only the
    // contract type; memoized, so that method runs at most once per component.
    this.provideOrderModifyPriceModelProvider =
        DoubleCheck.provider(
            OrderModifyPriceModule_ProvideOrderModifyPriceModelFactory.create(
                builder.orderModifyPriceModule, orderModifyPriceModelProvider));
    // The View has no input but the module and is held as one instance per component.
    this.provideOrderModifyPriceViewProvider =
        DoubleCheck.provider(
            OrderModifyPriceModule_ProvideOrderModifyPriceViewFactory.create(
                builder.orderModifyPriceModule));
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
    // Combines model, view, AppManager, Application and RxErrorHandler into one presenter, built
    // on the first get() and reused afterwards.
    this.orderModifyPricePresenterProvider =
        DoubleCheck.provider(
            OrderModifyPricePresenter_Factory.create(
                MembersInjectors.<OrderModifyPricePresenter>noOp(),
                provideOrderModifyPriceModelProvider,
                provideOrderModifyPriceViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));
    // Draws from the memoized presenter provider, so repeated injections through one component
    // receive the same presenter.
    this.orderModifyPriceActivityMembersInjector =
        OrderModifyPriceActivity_MembersInjector.create(orderModifyPricePresenterProvider);
  }

  @Override
  public void inject(OrderModifyPriceActivity activity) {
    // Only assigns fields; if nothing has requested the presenter yet, this call triggers creation
    // of the model, view and presenter.
    orderModifyPriceActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderModifyPriceModule orderModifyPriceModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderModifyPriceComponent build() {
      // Both the module and AppComponent are required. A missing one throws IllegalStateException
      // such as "com.melvolio.o2o.di.module.order.OrderModifyPriceModule must be set".
      if (orderModifyPriceModule == null) {
        throw new IllegalStateException(
            OrderModifyPriceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize() copies what it needs into providers.
      return new DaggerOrderModifyPriceComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so build() sees null only when the
     * setter was never called.
     */
    public Builder orderModifyPriceModule(OrderModifyPriceModule orderModifyPriceModule) {
      this.orderModifyPriceModule = Preconditions.checkNotNull(orderModifyPriceModule);
      return this;
    }

    /**
     * Same null rule; this instance backs every AppComponent-derived provider in initialize().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
