/*
 * Dagger factory that builds AddressEditPresenter instances. It keeps one Provider for each
 * constructor argument plus a members injector. Each get() call pulls a value from every provider,
 * constructs a new presenter and runs member injection on it before returning it. The static
 * create() method only forwards its arguments to the constructor.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.AddressEditContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressEditPresenter_Factory implements Factory<AddressEditPresenter> {
  /**
   * Runs after the constructor has finished, so any members it injects are not yet set while the
   * constructor executes.
   */
  private final MembersInjector<AddressEditPresenter> addressEditPresenterMembersInjector;

  private final Provider<AddressEditContract.Model> modelProvider;

  private final Provider<AddressEditContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public AddressEditPresenter_Factory(
      MembersInjector<AddressEditPresenter> addressEditPresenterMembersInjector,
      Provider<AddressEditContract.Model> modelProvider,
      Provider<AddressEditContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These checks are Java asserts and run only when assertions are enabled; otherwise a null
    // provider shows up later as a NullPointerException inside get().
    assert addressEditPresenterMembersInjector != null;
    this.addressEditPresenterMembersInjector = addressEditPresenterMembersInjector;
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
  public AddressEditPresenter get() {
    // Arguments are fetched in the constructor's order (model, view, app manager, application,
    // error handler), and injectMembers hands back the same instance it just injected.
    return MembersInjectors.injectMembers(
        addressEditPresenterMembersInjector,
        new AddressEditPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Static counterpart to the constructor, taking the same arguments in the same order.
   */
  public static Factory<AddressEditPresenter> create(
      MembersInjector<AddressEditPresenter> addressEditPresenterMembersInjector,
      Provider<AddressEditContract.Model> modelProvider,
      Provider<AddressEditContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new AddressEditPresenter_Factory(
        addressEditPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
