/*
 * Dagger factory that builds MineEachTypePresenter. Each get() reads a value from every provider,
 * constructs a new presenter with those values, then runs the members injector on it and returns
 * the result. create is a static shortcut for the constructor, used when wiring a component.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.MineEachTypeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineEachTypePresenter_Factory implements Factory<MineEachTypePresenter> {
  private final MembersInjector<MineEachTypePresenter> mineEachTypePresenterMembersInjector;

  private final Provider<MineEachTypeContract.Model> modelProvider;

  private final Provider<MineEachTypeContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public MineEachTypePresenter_Factory(
      MembersInjector<MineEachTypePresenter> mineEachTypePresenterMembersInjector,
      Provider<MineEachTypeContract.Model> modelProvider,
      Provider<MineEachTypeContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider fails later, inside get().
    assert mineEachTypePresenterMembersInjector != null;
    this.mineEachTypePresenterMembersInjector = mineEachTypePresenterMembersInjector;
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
  public MineEachTypePresenter get() {
    // Provider values are read in constructor order: model, view, app manager, application, error
    // handler. The members injector then runs on the new instance before it is returned.
    return MembersInjectors.injectMembers(
        mineEachTypePresenterMembersInjector,
        new MineEachTypePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Same as calling the constructor with these arguments.
   */
  public static Factory<MineEachTypePresenter> create(
      MembersInjector<MineEachTypePresenter> mineEachTypePresenterMembersInjector,
      Provider<MineEachTypeContract.Model> modelProvider,
      Provider<MineEachTypeContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MineEachTypePresenter_Factory(
        mineEachTypePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
