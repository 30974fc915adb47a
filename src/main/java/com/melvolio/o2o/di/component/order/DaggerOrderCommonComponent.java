/*
 * Assembles the presenter for OrderCommonFragment. ServiceManager and CacheManager from
 * AppComponent build an OrderCommonModel, which OrderCommonModule exposes as the contract Model.
 * The module also supplies the View, and both, with AppComponent's AppManager, Application and
 * RxErrorHandler, feed OrderCommonPresenter. The Builder must receive the module and AppComponent
 * before build() succeeds, and initialize() then links every provider once. The model, contract
 * model, view and presenter are each built at most once per component instance, on first use,
 * while the AppComponent-backed providers ask AppComponent again on each call.
 */
package com.melvolio.o2o.di.component.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.OrderCommonModule;
import com.melvolio.o2o.di.module.order.OrderCommonModule_ProvideOrderCommonModelFactory;
import com.melvolio.o2o.di.module.order.OrderCommonModule_ProvideOrderCommonViewFactory;
import com.melvolio.o2o.mvp.contract.order.OrderCommonContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.order.OrderCommonModel;
import com.melvolio.o2o.mvp.model.order.OrderCommonModel_Factory;
import com.melvolio.o2o.mvp.presenter.order.OrderCommonPresenter;
import com.melvolio.o2o.mvp.presenter.order.OrderCommonPresenter_Factory;
import com.melvolio.o2o.mvp.ui.fragment.order.OrderCommonFragment;
import com.melvolio.o2o.mvp.ui.fragment.order.OrderCommonFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderCommonComponent implements OrderCommonComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Memoized; holds this component's single OrderCommonModel after the first get().
   */
  private Provider<OrderCommonModel> orderCommonModelProvider;

  private Provider<OrderCommonContract.Model> provideOrderCommonModelProvider;

  private Provider<OrderCommonContract.View> provideOrderCommonViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Memoized, so every consumer of this component shares one presenter.
   */
  private Provider<OrderCommonPresenter> orderCommonPresenterProvider;

  private MembersInjector<OrderCommonFragment> orderCommonFragmentMembersInjector;

  private DaggerOrderCommonComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; build() passes itself, so the
    // argument is non-null there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields it is handed at that moment, so a
   * provider must be assigned before a later line passes it on, or the consumer would capture
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Read from the builder once, when initialize() runs, so changing the builder after
          // build() does not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Asks AppComponent anew on every call with no caching here; a null result becomes a
            // NullPointerException carrying this message instead of a null dependency.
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
    // DoubleCheck makes the first get() construct the model and every later get() return that same
    // instance, even under concurrent calls; noOp() means no fields of the model are injected
    // after construction.
    this.orderCommonModelProvider =
        DoubleCheck.provider(
            OrderCommonModel_Factory.create(
                MembersInjectors.<OrderCommonModel>noOp(), serviceManagerProvider, cacheManagerProvider));
    // Passes the concrete model through the module's provide method so consumers see only the
    // contract type; memoizing means that method runs at most once per component.
    this.provideOrderCommonModelProvider =
        DoubleCheck.provider(
            OrderCommonModule_ProvideOrderCommonModelFactory.create(
                builder.orderCommonModule, orderCommonModelProvider));
    // The View depends on the module alone; memoizing keeps one View per component.
    this.provideOrderCommonViewProvider =
        DoubleCheck.provider(OrderCommonModule_ProvideOrderCommonViewFactory.create(builder.orderCommonModule));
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
    // Combines the five inputs into one memoized presenter, created on the first get() and reused
    // for every later injection.
    this.orderCommonPresenterProvider =
        DoubleCheck.provider(
            OrderCommonPresenter_Factory.create(
                MembersInjectors.<OrderCommonPresenter>noOp(),
                provideOrderCommonModelProvider,
                provideOrderCommonViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));
    // The injector reads from the memoized presenter provider, so each fragment injected through
    // one component receives the same presenter.
    this.orderCommonFragmentMembersInjector =
        OrderCommonFragment_MembersInjector.create(orderCommonPresenterProvider);
  }

  @Override
  public void inject(OrderCommonFragment fragment) {
    // Only sets fields; if nothing has asked for the presenter yet, this call triggers creation of
    // the model, view and presenter.
    orderCommonFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderCommonModule orderCommonModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderCommonComponent build() {
      // Both inputs are mandatory. A missing one throws IllegalStateException naming the class,
      // e.g. "com.melvolio.o2o.di.module.order.OrderCommonModule must be set".
      if (orderCommonModule == null) {
        throw new IllegalStateException(
            OrderCommonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Hands over the builder itself; initialize() copies what it needs into providers.
      return new DaggerOrderCommonComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() sees null only when this setter
     * was never called.
     */
    public Builder orderCommonModule(OrderCommonModule orderCommonModule) {
      this.orderCommonModule = Preconditions.checkNotNull(orderCommonModule);
      return this;
    }

    /**
     * Same null rule as the module setter; this instance backs every AppComponent-derived
     * provider.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
