/*
 * Dagger factory that builds MyNewMessagePresenter from providers for its five constructor
 * arguments. Each get() call creates a new presenter, so the presenter constructor and its adapter
 * setup run again, and then the members injector is applied.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.message.MyNewMessageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyNewMessagePresenter_Factory implements Factory<MyNewMessagePresenter> {
  private final MembersInjector<MyNewMessagePresenter> myNewMessagePresenterMembersInjector;

  private final Provider<MyNewMessageContract.Model> modelProvider;

  private final Provider<MyNewMessageContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public MyNewMessagePresenter_Factory(
      MembersInjector<MyNewMessagePresenter> myNewMessagePresenterMembersInjector,
      Provider<MyNewMessageContract.Model> modelProvider,
      Provider<MyNewMessageContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert myNewMessagePresenterMembersInjector != null;
    this.myNewMessagePresenterMembersInjector = myNewMessagePresenterMembersInjector;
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
  public MyNewMessagePresenter get() {
    // Constructor arguments are resolved from their providers at get() time, not when the factory
    // is built. The members injector runs after construction, so the constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        myNewMessagePresenterMembersInjector,
        new MyNewMessagePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Static entry point that simply forwards all six arguments to the constructor.
   */
  public static Factory<MyNewMessagePresenter> create(
      MembersInjector<MyNewMessagePresenter> myNewMessagePresenterMembersInjector,
      Provider<MyNewMessageContract.Model> modelProvider,
      Provider<MyNewMessageContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MyNewMessagePresenter_Factory(
        myNewMessagePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
