/*
 * Builds GoodsDetailPresenter instances for dependency injection. It keeps a members injector and
 * five providers, one per constructor parameter. Each get() pulls a value from every provider,
 * constructs a new presenter and then runs the members injector on it, so nothing is cached
 * between calls. create() only forwards to the constructor.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.home.GoodsDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  /**
   * Runs after construction, so fields it sets are not yet set inside the presenter's constructor.
   */
  private final MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector;

  /**
   * Like the other four providers, this one is queried once per get() call.
   */
  private final Provider<GoodsDetailContract.Model> modelProvider;

  private final Provider<GoodsDetailContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public GoodsDetailPresenter_Factory(
      MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector,
      Provider<GoodsDetailContract.Model> modelProvider,
      Provider<GoodsDetailContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These asserts fire only with assertions enabled. Without them, a null is stored and fails
    // when get() first uses it.
    assert goodsDetailPresenterMembersInjector != null;
    this.goodsDetailPresenterMembersInjector = goodsDetailPresenterMembersInjector;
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
  public GoodsDetailPresenter get() {
    // Providers are queried in constructor-parameter order, model first and handler last, because
    // Java evaluates arguments left to right. The cast narrows the injector's result to the
    // presenter type.
    return (GoodsDetailPresenter)
        MembersInjectors.injectMembers(
            goodsDetailPresenterMembersInjector,
            new GoodsDetailPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                appManagerProvider.get(),
                applicationProvider.get(),
                handlerProvider.get()));
  }

  public static Factory<GoodsDetailPresenter> create(
      MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector,
      Provider<GoodsDetailContract.Model> modelProvider,
      Provider<GoodsDetailContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // The argument order here must match the constructor's parameter order, since the providers
    // are assigned by position.
    return new GoodsDetailPresenter_Factory(
        goodsDetailPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
