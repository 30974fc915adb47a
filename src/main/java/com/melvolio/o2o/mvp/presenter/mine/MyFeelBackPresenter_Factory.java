/*
 * Supplies MyFeelBackPresenter to Dagger. get() reads the model, view, AppManager, Application and
 * RxErrorHandler from their providers in that order, constructs the presenter with them, and then
 * applies the members injector to the new instance. create is a static shortcut to the
 * constructor, and its six arguments follow the same order.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.MyFeelBackContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyFeelBackPresenter_Factory implements Factory<MyFeelBackPresenter> {
  private final MembersInjector<MyFeelBackPresenter> myFeelBackPresenterMembersInjector;

  private final Provider<MyFeelBackContract.Model> modelProvider;

  private final Provider<MyFeelBackContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public MyFeelBackPresenter_Factory(
      MembersInjector<MyFeelBackPresenter> myFeelBackPresenterMembersInjector,
      Provider<MyFeelBackContract.Model> modelProvider,
      Provider<MyFeelBackContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // Each assert runs only with assertions enabled; without them a null provider is kept and
    // fails at the first get().
    assert myFeelBackPresenterMembersInjector != null;
    this.myFeelBackPresenterMembersInjector = myFeelBackPresenterMembersInjector;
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
  public MyFeelBackPresenter get() {
    // A new presenter is built on every call, and whether its dependencies are shared depends on
    // how their providers are scoped. The handler passed last becomes the presenter's error sink
    // for its network calls.
    return MembersInjectors.injectMembers(
        myFeelBackPresenterMembersInjector,
        new MyFeelBackPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Wraps the constructor so callers get back a plain Factory without naming the concrete class.
   */
  public static Factory<MyFeelBackPresenter> create(
      MembersInjector<MyFeelBackPresenter> myFeelBackPresenterMembersInjector,
      Provider<MyFeelBackContract.Model> modelProvider,
      Provider<MyFeelBackContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MyFeelBackPresenter_Factory(
        myFeelBackPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
