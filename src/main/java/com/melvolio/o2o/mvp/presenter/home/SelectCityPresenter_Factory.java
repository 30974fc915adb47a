/*
 * Creates city-selection presenters for Dagger. A members injector and five providers are stored
 * once. Each get() builds a new presenter from the model, view, app manager, application and
 * error-handler providers, then applies the members injector to it. create() returns the same
 * factory behind the Factory interface.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.home.SelectCityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
  /**
   * Applied after construction to fill any injected members of the new presenter.
   */
  private final MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector;

  private final Provider<SelectCityContract.Model> modelProvider;

  private final Provider<SelectCityContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  /**
   * Nulls are rejected by the asserts only when assertions are enabled; the fields are final and
   * set once.
   */
  public SelectCityPresenter_Factory(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.Model> modelProvider,
      Provider<SelectCityContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    assert selectCityPresenterMembersInjector != null;
    this.selectCityPresenterMembersInjector = selectCityPresenterMembersInjector;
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
  public SelectCityPresenter get() {
    // No instance is cached here, so two get() calls give two presenters, each with its own
    // hot-city list. The provider order must match the constructor's parameter order.
    return (SelectCityPresenter)
        MembersInjectors.injectMembers(
            selectCityPresenterMembersInjector,
            new SelectCityPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                appManagerProvider.get(),
                applicationProvider.get(),
                handlerProvider.get()));
  }

  /**
   * Takes the arguments in constructor order and passes them straight through to a new factory.
   */
  public static Factory<SelectCityPresenter> create(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.Model> modelProvider,
      Provider<SelectCityContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SelectCityPresenter_Factory(
        selectCityPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
