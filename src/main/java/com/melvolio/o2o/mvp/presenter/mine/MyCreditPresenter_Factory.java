/*
 * Builds MyCreditPresenter instances for Dagger. Each get() call pulls the model, view, AppManager
 * and Application from their providers, passes them to the presenter constructor, and then runs
 * the members injector on the new object before returning it. The static create method is the
 * entry point that wires the five dependencies in.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.MyCreditContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCreditPresenter_Factory implements Factory<MyCreditPresenter> {
  private final MembersInjector<MyCreditPresenter> myCreditPresenterMembersInjector;

  private final Provider<MyCreditContract.Model> modelProvider;

  private final Provider<MyCreditContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public MyCreditPresenter_Factory(
      MembersInjector<MyCreditPresenter> myCreditPresenterMembersInjector,
      Provider<MyCreditContract.Model> modelProvider,
      Provider<MyCreditContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    // These asserts reject null dependencies only when assertions are enabled at runtime;
    // otherwise a null is stored and only fails later, inside get().
    assert myCreditPresenterMembersInjector != null;
    this.myCreditPresenterMembersInjector = myCreditPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyCreditPresenter get() {
    // The providers are queried on every call, so the scoping of each dependency decides whether
    // presenters share instances. Field injection happens after construction, so the constructor
    // cannot see injected members.
    return MembersInjectors.injectMembers(
        myCreditPresenterMembersInjector,
        new MyCreditPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get()));
  }

  public static Factory<MyCreditPresenter> create(
      MembersInjector<MyCreditPresenter> myCreditPresenterMembersInjector,
      Provider<MyCreditContract.Model> modelProvider,
      Provider<MyCreditContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new MyCreditPresenter_Factory(
        myCreditPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider);
  }
}
