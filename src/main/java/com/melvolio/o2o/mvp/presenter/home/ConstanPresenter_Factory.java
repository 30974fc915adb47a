/*
 * Supplies ConstanPresenter objects to Dagger. The members injector and the five providers are
 * fixed when the factory is built. Each get() takes a fresh set of constructor arguments from the
 * providers, creates the presenter, and then runs member injection on it. Because the presenter's
 * constructor already builds its adapter and passes it to the view, that work happens during every
 * get().
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.home.ConstanContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConstanPresenter_Factory implements Factory<ConstanPresenter> {
  /**
   * Runs over each new presenter after its constructor returns; injectMembers returns that same
   * presenter.
   */
  private final MembersInjector<ConstanPresenter> constanPresenterMembersInjector;

  private final Provider<ConstanContract.Model> modelProvider;

  private final Provider<ConstanContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public ConstanPresenter_Factory(
      MembersInjector<ConstanPresenter> constanPresenterMembersInjector,
      Provider<ConstanContract.Model> modelProvider,
      Provider<ConstanContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // The null checks apply only when assertions are enabled; without them, a null provider is
    // accepted here and fails at the first get().
    assert constanPresenterMembersInjector != null;
    this.constanPresenterMembersInjector = constanPresenterMembersInjector;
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
  public ConstanPresenter get() {
    // The providers are read on every call, in constructor-argument order, so each presenter gets
    // whatever instances the providers return at that moment.
    return MembersInjectors.injectMembers(
        constanPresenterMembersInjector,
        new ConstanPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Equivalent to the constructor, but it returns the Factory interface so callers need only
   * get().
   */
  public static Factory<ConstanPresenter> create(
      MembersInjector<ConstanPresenter> constanPresenterMembersInjector,
      Provider<ConstanContract.Model> modelProvider,
      Provider<ConstanContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new ConstanPresenter_Factory(
        constanPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
