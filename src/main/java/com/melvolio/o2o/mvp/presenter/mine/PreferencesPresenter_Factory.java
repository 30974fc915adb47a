/*
 * Supplies PreferencesPresenter objects to Dagger. get() reads one value from each of the five
 * providers, builds the presenter with them and then runs the members injector on it. Because the
 * presenter constructor already talks to the view and builds its tag adapters, each get() call
 * produces a fresh presenter with fresh adapters wired onto the view.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.PreferenceSettingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PreferencesPresenter_Factory implements Factory<PreferencesPresenter> {
  private final MembersInjector<PreferencesPresenter> preferencesPresenterMembersInjector;

  private final Provider<PreferenceSettingContract.Model> modelProvider;

  private final Provider<PreferenceSettingContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public PreferencesPresenter_Factory(
      MembersInjector<PreferencesPresenter> preferencesPresenterMembersInjector,
      Provider<PreferenceSettingContract.Model> modelProvider,
      Provider<PreferenceSettingContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These null checks are asserts, so they only fire with assertions enabled; without them a
    // null provider shows up as a NullPointerException inside get().
    assert preferencesPresenterMembersInjector != null;
    this.preferencesPresenterMembersInjector = preferencesPresenterMembersInjector;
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
  public PreferencesPresenter get() {
    // The provider order must match the constructor: model, view, AppManager, Application,
    // RxErrorHandler.
    return MembersInjectors.injectMembers(preferencesPresenterMembersInjector, new PreferencesPresenter(modelProvider.get(), rootViewProvider.get(), appManagerProvider.get(), applicationProvider.get(), handlerProvider.get()));
  }

  /**
   * Static entry point that forwards all six arguments unchanged to the constructor.
   */
  public static Factory<PreferencesPresenter> create(
      MembersInjector<PreferencesPresenter> preferencesPresenterMembersInjector,
      Provider<PreferenceSettingContract.Model> modelProvider,
      Provider<PreferenceSettingContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new PreferencesPresenter_Factory(
        preferencesPresenterMembersInjector, modelProvider, rootViewProvider, appManagerProvider, applicationProvider, handlerProvider);
  }
}
