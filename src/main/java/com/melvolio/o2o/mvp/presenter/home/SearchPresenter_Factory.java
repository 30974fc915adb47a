/*
 * Supplies search presenters for Dagger. The six fields hold a members injector plus providers for
 * the model, view, app manager, application and RxErrorHandler. get() reads one value from each
 * provider in that order, passes them to the presenter constructor and runs the members injector
 * on the result. Every get() call creates a new instance, and create() only wraps the constructor.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.home.SearchContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private final Provider<SearchContract.Model> modelProvider;

  private final Provider<SearchContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the error handler that the presenter's request subscribers report failures to.
   */
  private final Provider<RxErrorHandler> handlerProvider;

  /**
   * Each assert guards one argument against null, but only when assertions are enabled at run
   * time.
   */
  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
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
  public SearchPresenter get() {
    // The presenter constructor also fetches its history DAO from GreenDaoHelper, so each get()
    // needs that session to be available.
    return (SearchPresenter)
        MembersInjectors.injectMembers(
            searchPresenterMembersInjector,
            new SearchPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                appManagerProvider.get(),
                applicationProvider.get(),
                handlerProvider.get()));
  }

  /**
   * Static entry point taking the same parameters, in the same order, as the constructor.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SearchPresenter_Factory(
        searchPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
