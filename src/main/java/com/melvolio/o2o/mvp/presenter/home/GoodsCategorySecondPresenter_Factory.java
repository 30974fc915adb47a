/*
 * Dagger factory for GoodsCategorySecondPresenter. Each get() call takes a fresh value from each
 * of the five providers, runs the constructor with them, then passes the new instance through the
 * members injector. create is the static entry point that wraps the constructor.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.home.GoodsCategorySecondContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsCategorySecondPresenter_Factory implements Factory<GoodsCategorySecondPresenter> {
  private final MembersInjector<GoodsCategorySecondPresenter> goodsCategorySecondPresenterMembersInjector;

  private final Provider<GoodsCategorySecondContract.Model> modelProvider;

  private final Provider<GoodsCategorySecondContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public GoodsCategorySecondPresenter_Factory(
      MembersInjector<GoodsCategorySecondPresenter> goodsCategorySecondPresenterMembersInjector,
      Provider<GoodsCategorySecondContract.Model> modelProvider,
      Provider<GoodsCategorySecondContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These checks run only when assertions are enabled. With assertions off, a null provider is
    // stored and fails with a NullPointerException in get().
    assert goodsCategorySecondPresenterMembersInjector != null;
    this.goodsCategorySecondPresenterMembersInjector = goodsCategorySecondPresenterMembersInjector;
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
  public GoodsCategorySecondPresenter get() {
    // Constructor injection happens first and member injection second, so any injected fields are
    // set only after the constructor has returned.
    return MembersInjectors.injectMembers(
        goodsCategorySecondPresenterMembersInjector,
        new GoodsCategorySecondPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor, in the same order, and returns a new factory.
   */
  public static Factory<GoodsCategorySecondPresenter> create(
      MembersInjector<GoodsCategorySecondPresenter> goodsCategorySecondPresenterMembersInjector,
      Provider<GoodsCategorySecondContract.Model> modelProvider,
      Provider<GoodsCategorySecondContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new GoodsCategorySecondPresenter_Factory(
        goodsCategorySecondPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
