/*
 * Dagger factory for OrderDetailPresenter. It keeps the members injector and a provider for each
 * of the five constructor arguments. On each get() it asks every provider for a value, constructs
 * a new presenter, and runs member injection on it before returning it. create is a static wrapper
 * around the constructor, and nothing is cached between calls.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.order.OrderDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenter_Factory
    implements Factory<OrderDetailPresenter> {
  /**
   * Applied to each presenter right after construction, so any injected members are set before the
   * caller receives it.
   */
  private final MembersInjector<OrderDetailPresenter>
      orderDetailPresenterMembersInjector;

  private final Provider<OrderDetailContract.Model> modelProvider;

  private final Provider<OrderDetailContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider first fails
    // inside get().
    assert orderDetailPresenterMembersInjector != null;
    this.orderDetailPresenterMembersInjector = orderDetailPresenterMembersInjector;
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
  public OrderDetailPresenter get() {
    // injectMembers returns the same instance it was given, so no cast is needed here. The
    // provider order matches the presenter constructor.
    return MembersInjectors.injectMembers(
        orderDetailPresenterMembersInjector,
        new OrderDetailPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Only forwards to the constructor, so both ways of building the factory give the same result.
   */
  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new OrderDetailPresenter_Factory(
        orderDetailPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
