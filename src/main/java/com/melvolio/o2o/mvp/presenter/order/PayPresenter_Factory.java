/*
 * Dagger factory for PayPresenter. It holds one provider per constructor argument plus a members
 * injector. Each get() resolves all five providers, constructs a new presenter and injects its
 * members before returning it, so every call yields a separate instance.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.order.PayContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenter_Factory
    implements Factory<PayPresenter> {
  /**
   * Run on every presenter that get() builds, after the constructor.
   */
  private final MembersInjector<PayPresenter>
      payPresenterMembersInjector;

  private final Provider<PayContract.Model> modelProvider;

  private final Provider<PayContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<PayContract.Model> modelProvider,
      Provider<PayContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These checks are active only when the JVM runs with assertions enabled.
    assert payPresenterMembersInjector != null;
    this.payPresenterMembersInjector = payPresenterMembersInjector;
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
  public PayPresenter get() {
    // Providers are resolved in constructor order: model, view, app manager, application, handler.
    return MembersInjectors.injectMembers(
        payPresenterMembersInjector,
        new PayPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * A static factory method with the same arguments as the constructor, which it calls directly.
   */
  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<PayContract.Model> modelProvider,
      Provider<PayContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new PayPresenter_Factory(
        payPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
