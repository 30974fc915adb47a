/*
 * Dagger factory that builds a ConfirmOrderPresenter from providers. create stores the members
 * injector and one provider per constructor argument. Each get() pulls a fresh value from every
 * provider, calls the presenter's @Inject constructor, and runs the members injector on the new
 * instance before returning it. No instance is cached here, so a scope such as @ActivityScope has
 * to be applied by whatever wraps this factory.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.order.ConfirmOrderContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConfirmOrderPresenter_Factory implements Factory<ConfirmOrderPresenter> {
  private final MembersInjector<ConfirmOrderPresenter> confirmOrderPresenterMembersInjector;

  private final Provider<ConfirmOrderContract.Model> modelProvider;

  private final Provider<ConfirmOrderContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public ConfirmOrderPresenter_Factory(
      MembersInjector<ConfirmOrderPresenter> confirmOrderPresenterMembersInjector,
      Provider<ConfirmOrderContract.Model> modelProvider,
      Provider<ConfirmOrderContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // Java asserts are disabled at run time unless turned on, so a null provider is normally only
    // noticed when get() dereferences it.
    assert confirmOrderPresenterMembersInjector != null;
    this.confirmOrderPresenterMembersInjector = confirmOrderPresenterMembersInjector;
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
  public ConfirmOrderPresenter get() {
    // Arguments follow the constructor's parameter order: model, view, app manager, application,
    // error handler. Every call builds a new presenter.
    return (ConfirmOrderPresenter)
        MembersInjectors.injectMembers(
            confirmOrderPresenterMembersInjector,
            new ConfirmOrderPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                appManagerProvider.get(),
                applicationProvider.get(),
                handlerProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor, unchanged and in the
   * same order.
   */
  public static Factory<ConfirmOrderPresenter> create(
      MembersInjector<ConfirmOrderPresenter> confirmOrderPresenterMembersInjector,
      Provider<ConfirmOrderContract.Model> modelProvider,
      Provider<ConfirmOrderContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new ConfirmOrderPresenter_Factory(
        confirmOrderPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
