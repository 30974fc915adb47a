/*
 * Dagger factory that builds MyBalanceDetailPresenter. It stores a members injector and one
 * provider for each constructor argument. Each get() reads a value from every provider, constructs
 * a new presenter with them, injects members into it and returns it. create is a static shortcut
 * for the constructor.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.MyBalanceDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyBalanceDetailPresenter_Factory implements Factory<MyBalanceDetailPresenter> {
  private final MembersInjector<MyBalanceDetailPresenter> myBalanceDetailPresenterMembersInjector;

  private final Provider<MyBalanceDetailContract.Model> modelProvider;

  private final Provider<MyBalanceDetailContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public MyBalanceDetailPresenter_Factory(
      MembersInjector<MyBalanceDetailPresenter> myBalanceDetailPresenterMembersInjector,
      Provider<MyBalanceDetailContract.Model> modelProvider,
      Provider<MyBalanceDetailContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These asserts run only when the JVM has assertions enabled; without them, a null provider
    // shows up as an exception in get().
    assert myBalanceDetailPresenterMembersInjector != null;
    this.myBalanceDetailPresenterMembersInjector = myBalanceDetailPresenterMembersInjector;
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
  public MyBalanceDetailPresenter get() {
    // Provider values are read in constructor order: model, view, app manager, application, error
    // handler. The members injector is applied to the fresh instance before it is returned.
    return MembersInjectors.injectMembers(
        myBalanceDetailPresenterMembersInjector,
        new MyBalanceDetailPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Equivalent to the constructor, for use by component code that builds the factory.
   */
  public static Factory<MyBalanceDetailPresenter> create(
      MembersInjector<MyBalanceDetailPresenter> myBalanceDetailPresenterMembersInjector,
      Provider<MyBalanceDetailContract.Model> modelProvider,
      Provider<MyBalanceDetailContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MyBalanceDetailPresenter_Factory(
        myBalanceDetailPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
