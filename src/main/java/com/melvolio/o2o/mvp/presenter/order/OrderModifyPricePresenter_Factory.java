/*
 * Supplies OrderModifyPricePresenter objects for Dagger. It keeps a members injector and five
 * providers, one for each constructor parameter. Each get() draws a value from every provider,
 * passes them to the constructor in declaration order and runs member injection on the result
 * before returning it. Instances are not kept between calls, so each get() builds a new presenter;
 * create just forwards its arguments to the constructor.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.order.OrderModifyPriceContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderModifyPricePresenter_Factory
    implements Factory<OrderModifyPricePresenter> {
  private final MembersInjector<OrderModifyPricePresenter>
      orderModifyPricePresenterMembersInjector;

  private final Provider<OrderModifyPriceContract.Model> modelProvider;

  private final Provider<OrderModifyPriceContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public OrderModifyPricePresenter_Factory(
      MembersInjector<OrderModifyPricePresenter> orderModifyPricePresenterMembersInjector,
      Provider<OrderModifyPriceContract.Model> modelProvider,
      Provider<OrderModifyPriceContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // Each check runs only with assertions enabled; otherwise a null is stored silently and
    // surfaces as a NullPointerException inside get().
    assert orderModifyPricePresenterMembersInjector != null;
    this.orderModifyPricePresenterMembersInjector = orderModifyPricePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public OrderModifyPricePresenter get() {
    // The model, view, AppManager, Application and RxErrorHandler values are fetched fresh on each
    // call, so whatever scoping the providers apply decides whether they are shared.
    return MembersInjectors.injectMembers(
        orderModifyPricePresenterMembersInjector,
        new OrderModifyPricePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Static entry point with the constructor's exact parameter list; each call allocates a separate
   * factory.
   */
  public static Factory<OrderModifyPricePresenter> create(
      MembersInjector<OrderModifyPricePresenter> orderModifyPricePresenterMembersInjector,
      Provider<OrderModifyPriceContract.Model> modelProvider,
      Provider<OrderModifyPriceContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new OrderModifyPricePresenter_Factory(
        orderModifyPricePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
