/*
 * Dagger factory for SelectAddressPresenter. It keeps a provider for each of the five constructor
 * arguments and a members injector. Every get call builds a separate presenter from the current
 * provider values and then injects its members.
 */
package com.melvolio.o2o.mvp.presenter.issue;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.issue.SelectAddressContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectAddressPresenter_Factory implements Factory<SelectAddressPresenter> {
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
    // Null checks here take effect only with JVM assertions on; without them, a null provider
    // surfaces later as an exception in get.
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
    // The presenter's constructor already builds its adapter and hands it to the view before
    // injectMembers runs, which returns that same presenter.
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
   * Static entry point that builds the factory from the same six arguments as the constructor and
   * returns it as a Factory.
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
