/*
 * A Dagger factory that builds a new HomePresenter on each get(). It takes one value from each of
 * the five providers, passes them to the constructor, and then runs the members injector on the
 * new object. create is the static entry point, and it only calls the constructor. The asserts
 * reject null providers only when the JVM runs with assertions enabled.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.home.HomeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;
  private final Provider<HomeContract.Model> modelProvider;
  private final Provider<HomeContract.View> rootViewProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<RxErrorHandler> handlerProvider;

  public HomePresenter_Factory(
    MembersInjector<HomePresenter> homePresenterMembersInjector,
    Provider<HomeContract.Model> modelProvider,
    Provider<HomeContract.View> rootViewProvider,
    Provider<AppManager> appManagerProvider,
    Provider<Application> applicationProvider,
    Provider<RxErrorHandler> handlerProvider) {
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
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
  public HomePresenter get() {
    // Constructor injection happens first, so the members injector works on an object whose model,
    // view, adapter and handler are already set. Its result is what get() returns.
    return MembersInjectors.injectMembers(
      homePresenterMembersInjector,
      new HomePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        appManagerProvider.get(),
        applicationProvider.get(),
        handlerProvider.get()));
  }

  /**
   * It holds the providers, so each later get() asks them again for values.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
