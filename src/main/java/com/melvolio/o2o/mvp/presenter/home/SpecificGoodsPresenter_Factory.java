/*
 * Builds SpecificGoodsPresenter instances for dependency injection. It keeps one Provider for each
 * constructor argument plus a MembersInjector. Callers get the factory through create. Each get
 * call then reads every provider, constructs a presenter, runs member injection on it and returns
 * that instance.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.home.SpecificGoodsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory so the graph can ask for a presenter on demand. Its only state is
 * the final fields set once in the constructor, so one factory can serve repeated get calls.
 */
public final class SpecificGoodsPresenter_Factory implements Factory<SpecificGoodsPresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter sees a fully
   * constructed object.
   */
  private final MembersInjector<SpecificGoodsPresenter> specificGoodsPresenterMembersInjector;

  private final Provider<SpecificGoodsContract.Model> modelProvider;

  private final Provider<SpecificGoodsContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public SpecificGoodsPresenter_Factory(
      MembersInjector<SpecificGoodsPresenter> specificGoodsPresenterMembersInjector,
      Provider<SpecificGoodsContract.Model> modelProvider,
      Provider<SpecificGoodsContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider shows
    // up later as a NullPointerException inside get.
    assert specificGoodsPresenterMembersInjector != null;
    this.specificGoodsPresenterMembersInjector = specificGoodsPresenterMembersInjector;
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
  public SpecificGoodsPresenter get() {
    // The provider calls follow the presenter constructor's order: model, view, app manager,
    // application, error handler. Swapping two of them would pass mismatched types and fail to
    // compile.
    return MembersInjectors.injectMembers(
        specificGoodsPresenterMembersInjector,
        new SpecificGoodsPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments unchanged, in the constructor's order.
   */
  public static Factory<SpecificGoodsPresenter> create(
      MembersInjector<SpecificGoodsPresenter> specificGoodsPresenterMembersInjector,
      Provider<SpecificGoodsContract.Model> modelProvider,
      Provider<SpecificGoodsContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SpecificGoodsPresenter_Factory(
        specificGoodsPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
