/*
 * Provides ServerIdentificationPresenter instances to an injection component. It keeps a members
 * injector and five providers matching the constructor parameters. get() reads each provider once,
 * constructs the presenter, and then runs member injection on it before returning. create builds
 * the factory from the same arguments. No presenter is reused between calls.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.ServerIdentificationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServerIdentificationPresenter_Factory implements Factory<ServerIdentificationPresenter> {
  /**
   * Fills injected members of each presenter once it has been constructed.
   */
  private final MembersInjector<ServerIdentificationPresenter> serverIdentificationPresenterMembersInjector;

  private final Provider<ServerIdentificationContract.Model> modelProvider;

  private final Provider<ServerIdentificationContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public ServerIdentificationPresenter_Factory(
      MembersInjector<ServerIdentificationPresenter> serverIdentificationPresenterMembersInjector,
      Provider<ServerIdentificationContract.Model> modelProvider,
      Provider<ServerIdentificationContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // Only checked when Java assertions are on. Otherwise a null provider is accepted here and
    // throws later from get().
    assert serverIdentificationPresenterMembersInjector != null;
    this.serverIdentificationPresenterMembersInjector = serverIdentificationPresenterMembersInjector;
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
  public ServerIdentificationPresenter get() {
    // The values are fetched in constructor order, then member injection runs on the new
    // presenter, and that same presenter is returned.
    return MembersInjectors.injectMembers(
        serverIdentificationPresenterMembersInjector,
        new ServerIdentificationPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Mirrors the constructor's parameters one for one and exposes the result as a Factory.
   */
  public static Factory<ServerIdentificationPresenter> create(
      MembersInjector<ServerIdentificationPresenter> serverIdentificationPresenterMembersInjector,
      Provider<ServerIdentificationContract.Model> modelProvider,
      Provider<ServerIdentificationContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new ServerIdentificationPresenter_Factory(
        serverIdentificationPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
