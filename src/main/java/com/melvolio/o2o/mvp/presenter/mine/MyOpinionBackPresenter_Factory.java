/*
 * Supplies MyOpinionBackPresenter instances to the injection component. It holds a members
 * injector and five providers, one for each constructor parameter. get() draws a value from each
 * provider, constructs the presenter, then injects its members before returning it. create only
 * wraps its arguments; nothing is shared between presenters built by one factory beyond what the
 * providers return.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.MyOpinionBackContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyOpinionBackPresenter_Factory implements Factory<MyOpinionBackPresenter> {
  /**
   * Used after construction to inject any members of MyOpinionBackPresenter.
   */
  private final MembersInjector<MyOpinionBackPresenter> myOpinionBackPresenterMembersInjector;

  private final Provider<MyOpinionBackContract.Model> modelProvider;

  private final Provider<MyOpinionBackContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public MyOpinionBackPresenter_Factory(
      MembersInjector<MyOpinionBackPresenter> myOpinionBackPresenterMembersInjector,
      Provider<MyOpinionBackContract.Model> modelProvider,
      Provider<MyOpinionBackContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // Enforced only with assertions enabled. Otherwise a null is stored and fails later, when
    // get() calls it.
    assert myOpinionBackPresenterMembersInjector != null;
    this.myOpinionBackPresenterMembersInjector = myOpinionBackPresenterMembersInjector;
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
  public MyOpinionBackPresenter get() {
    // Providers are asked in parameter order, once each per get(). member injection then runs on
    // the newly built object, which is returned.
    return MembersInjectors.injectMembers(
        myOpinionBackPresenterMembersInjector,
        new MyOpinionBackPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Same arguments and order as the constructor, returned through the Factory type.
   */
  public static Factory<MyOpinionBackPresenter> create(
      MembersInjector<MyOpinionBackPresenter> myOpinionBackPresenterMembersInjector,
      Provider<MyOpinionBackContract.Model> modelProvider,
      Provider<MyOpinionBackContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MyOpinionBackPresenter_Factory(
        myOpinionBackPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
