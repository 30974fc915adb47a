/*
 * Makes SelectAddressPresenter objects for dependency injection. It stores a members injector and
 * a provider for each of the five constructor arguments. Each get() call pulls new values,
 * constructs a presenter, and injects its members before handing it back. create just wraps its
 * arguments in a new factory. Because the presenter's constructor builds its adapter and passes it
 * to the view, every get() also does that work again.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.SelectAddressContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectAddressPresenter_Factory implements Factory<SelectAddressPresenter> {
  /**
   * Injects members into each presenter after it is constructed.
   */
  private final MembersInjector<SelectAddressPresenter> selectAddressPresenterMembersInjector;

  private final Provider<SelectAddressContract.Model> modelProvider;

  private final Provider<SelectAddressContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public SelectAddressPresenter_Factory(
      MembersInjector<SelectAddressPresenter> selectAddressPresenterMembersInjector,
      Provider<SelectAddressContract.Model> modelProvider,
      Provider<SelectAddressContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These checks exist only while assertions are enabled. With assertions off, a null is kept
    // and breaks at the first get().
    assert selectAddressPresenterMembersInjector != null;
    this.selectAddressPresenterMembersInjector = selectAddressPresenterMembersInjector;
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
  public SelectAddressPresenter get() {
    // Constructor first, then member injection on that same instance. Each provider is read once
    // per call.
    return MembersInjectors.injectMembers(
        selectAddressPresenterMembersInjector,
        new SelectAddressPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Passes its six arguments straight to the constructor and returns the result as a Factory.
   */
  public static Factory<SelectAddressPresenter> create(
      MembersInjector<SelectAddressPresenter> selectAddressPresenterMembersInjector,
      Provider<SelectAddressContract.Model> modelProvider,
      Provider<SelectAddressContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SelectAddressPresenter_Factory(
        selectAddressPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
