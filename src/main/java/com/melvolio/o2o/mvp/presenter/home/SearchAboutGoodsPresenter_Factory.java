/*
 * Builds SearchAboutGoodsPresenter instances for Dagger. Each get call takes a fresh value from
 * each of the five providers and passes them to the presenter's @Inject constructor. It then runs
 * the members injector on the new instance before returning it. create is a static shortcut that
 * wraps the constructor.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.home.SearchAboutGoodsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchAboutGoodsPresenter_Factory implements Factory<SearchAboutGoodsPresenter> {
  /**
   * Runs field and method injection on each presenter after it has been constructed.
   */
  private final MembersInjector<SearchAboutGoodsPresenter>
      searchAboutGoodsPresenterMembersInjector;

  private final Provider<SearchAboutGoodsContract.Model> modelProvider;

  private final Provider<SearchAboutGoodsContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public SearchAboutGoodsPresenter_Factory(
      MembersInjector<SearchAboutGoodsPresenter> searchAboutGoodsPresenterMembersInjector,
      Provider<SearchAboutGoodsContract.Model> modelProvider,
      Provider<SearchAboutGoodsContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise null providers are
    // stored unchecked.
    assert searchAboutGoodsPresenterMembersInjector != null;
    this.searchAboutGoodsPresenterMembersInjector = searchAboutGoodsPresenterMembersInjector;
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
  public SearchAboutGoodsPresenter get() {
    // The presenter is constructed first and then member-injected, so injected members are not yet
    // set while its constructor runs.
    return MembersInjectors.injectMembers(
        searchAboutGoodsPresenterMembersInjector,
        new SearchAboutGoodsPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns the new factory as a Factory of the
   * presenter.
   */
  public static Factory<SearchAboutGoodsPresenter> create(
      MembersInjector<SearchAboutGoodsPresenter> searchAboutGoodsPresenterMembersInjector,
      Provider<SearchAboutGoodsContract.Model> modelProvider,
      Provider<SearchAboutGoodsContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SearchAboutGoodsPresenter_Factory(
        searchAboutGoodsPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
