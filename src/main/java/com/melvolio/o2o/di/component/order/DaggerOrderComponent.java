/*
 * Assembles the presenter for OrderFragment. ServiceManager and CacheManager from AppComponent
 * build an OrderModel, which OrderModule exposes as the contract Model. The module also supplies
 * the View, and both, with AppComponent's AppManager and Application, feed OrderPresenter; no
 * RxErrorHandler is wired here. The Builder must receive the module and AppComponent before
 * build() succeeds, and initialize() links the providers once. The model, contract model, view and
 * presenter are each built at most once per component, while AppComponent-backed providers forward
 * every call.
 */
package com.melvolio.o2o.di.component.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.OrderModule;
import com.melvolio.o2o.di.module.order.OrderModule_ProvideOrderModelFactory;
import com.melvolio.o2o.di.module.order.OrderModule_ProvideOrderViewFactory;
import com.melvolio.o2o.mvp.contract.order.OrderContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.order.OrderModel;
import com.melvolio.o2o.mvp.model.order.OrderModel_Factory;
import com.melvolio.o2o.mvp.presenter.order.OrderPresenter;
import com.melvolio.o2o.mvp.presenter.order.OrderPresenter_Factory;
import com.melvolio.o2o.mvp.ui.fragment.order.OrderFragment;
import com.melvolio.o2o.mvp.ui.fragment.order.OrderFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderComponent implements OrderComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<OrderContract.Model> provideOrderModelProvider;

  private Provider<OrderContract.View> provideOrderViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  /**
   * Memoized, so every fragment injected through this component shares one presenter.
   */
  private Provider<OrderPresenter> orderPresenterProvider;

  private MembersInjector<OrderFragment> orderFragmentMembersInjector;

  private DaggerOrderComponent(Builder builder) {
    // Evaluated only with assertions enabled; build() passes itself, so it holds there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: factories capture the provider fields passed to them at that moment, so each
   * provider must be assigned before a later line uses it, or null would be captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Captured once from the builder during initialize(); later builder changes do not
          // affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Forwards to AppComponent on every call without caching; a null result throws
            // NullPointerException with this message.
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
    // DoubleCheck builds the model on the first get() and returns that same instance afterwards,
    // also under concurrent access; noOp() skips injecting the model's fields.
    this.orderModelProvider =
        DoubleCheck.provider(
            OrderModel_Factory.create(
                MembersInjectors.<OrderModel>noOp(), serviceManagerProvider, cacheManagerProvider));
    // Exposes the concrete model through the module's provide method as the contract type, which
    // runs at most once per component.
    this.provideOrderModelProvider =
        DoubleCheck.provider(
            OrderModule_ProvideOrderModelFactory.create(builder.orderModule, orderModelProvider));
    // The View comes from the module alone and is kept as one instance per component.
    this.provideOrderViewProvider =
        DoubleCheck.provider(OrderModule_ProvideOrderViewFactory.create(builder.orderModule));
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
    // Takes four inputs, one fewer than the sibling order components, since no RxErrorHandler is
    // passed.
    this.orderPresenterProvider =
        DoubleCheck.provider(
            OrderPresenter_Factory.create(
                MembersInjectors.<OrderPresenter>noOp(),
                provideOrderModelProvider,
                provideOrderViewProvider,
                appManagerProvider,
                ApplicationProvider));
    // Injects from the memoized presenter provider, so repeated inject calls on one component hand
    // out the same presenter.
    this.orderFragmentMembersInjector = OrderFragment_MembersInjector.create(orderPresenterProvider);
  }

  @Override
  public void inject(OrderFragment fragment) {
    // Only sets fields; the first call also triggers creation of the model, view and presenter if
    // nothing requested them before.
    orderFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one throws IllegalStateException with the canonical
     * class name, e.g. "com.melvolio.o2o.di.module.order.OrderModule must be set".
     */
    public OrderComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so build() sees null only when the
     * setter was skipped.
     */
    public Builder orderModule(OrderModule orderModule) {
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    /**
     * Same null rule; this instance backs every AppComponent-derived provider.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
