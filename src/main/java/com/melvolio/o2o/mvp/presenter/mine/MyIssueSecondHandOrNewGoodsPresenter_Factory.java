/*
 * Builds MyIssueSecondHandOrNewGoodsPresenter instances for Dagger. get() pulls a model, view,
 * AppManager, Application and RxErrorHandler from the five stored providers and passes them to the
 * presenter constructor in that order. It then hands the new object to the members injector, so
 * field and method injection run after construction. The static create() wires the providers in.
 * The factory keeps no instance of its own, so each get() call yields a new presenter unless
 * something wrapping the factory caches it.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.MyIssueSecondHandOrNewGoodsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyIssueSecondHandOrNewGoodsPresenter_Factory implements Factory<MyIssueSecondHandOrNewGoodsPresenter> {
  private final MembersInjector<MyIssueSecondHandOrNewGoodsPresenter> myIssueSecondHandOrNewGoodsPresenterMembersInjector;

  private final Provider<MyIssueSecondHandOrNewGoodsContract.Model> modelProvider;

  private final Provider<MyIssueSecondHandOrNewGoodsContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public MyIssueSecondHandOrNewGoodsPresenter_Factory(
      MembersInjector<MyIssueSecondHandOrNewGoodsPresenter>
          myIssueSecondHandOrNewGoodsPresenterMembersInjector,
      Provider<MyIssueSecondHandOrNewGoodsContract.Model> modelProvider,
      Provider<MyIssueSecondHandOrNewGoodsContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get() calls it.
    assert myIssueSecondHandOrNewGoodsPresenterMembersInjector != null;
    this.myIssueSecondHandOrNewGoodsPresenterMembersInjector =
        myIssueSecondHandOrNewGoodsPresenterMembersInjector;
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
  public MyIssueSecondHandOrNewGoodsPresenter get() {
    // Construction comes first and injectMembers second, so injected fields are not yet set while
    // the presenter constructor runs.
    return MembersInjectors.injectMembers(myIssueSecondHandOrNewGoodsPresenterMembersInjector, new MyIssueSecondHandOrNewGoodsPresenter(modelProvider.get(), rootViewProvider.get(), appManagerProvider.get(), applicationProvider.get(), handlerProvider.get()));
  }

  /**
   * Does the same as calling the constructor, but is typed as Factory so callers depend only on
   * the interface.
   */
  public static Factory<MyIssueSecondHandOrNewGoodsPresenter> create(
      MembersInjector<MyIssueSecondHandOrNewGoodsPresenter>
          myIssueSecondHandOrNewGoodsPresenterMembersInjector,
      Provider<MyIssueSecondHandOrNewGoodsContract.Model> modelProvider,
      Provider<MyIssueSecondHandOrNewGoodsContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MyIssueSecondHandOrNewGoodsPresenter_Factory(
        myIssueSecondHandOrNewGoodsPresenterMembersInjector, modelProvider, rootViewProvider, appManagerProvider, applicationProvider, handlerProvider);
  }
}
