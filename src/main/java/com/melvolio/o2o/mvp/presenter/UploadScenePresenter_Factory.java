/*
 * Builds UploadScenePresenter instances for Dagger. The factory keeps one members injector and
 * five providers, all passed in once at construction. Each get() call reads a model, view,
 * AppManager, Application and RxErrorHandler from those providers and passes them to the
 * presenter's constructor. It then runs the members injector over the new object before returning
 * it, so every call yields a new, fully injected presenter.
 */
package com.melvolio.o2o.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.UploadSceneContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadScenePresenter_Factory implements Factory<UploadScenePresenter> {
  /**
   * Fills the presenter's injected fields and methods after it is built; injectMembers hands back
   * the same instance it was given.
   */
  private final MembersInjector<UploadScenePresenter> uploadScenePresenterMembersInjector;

  private final Provider<UploadSceneContract.Model> modelProvider;

  private final Provider<UploadSceneContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public UploadScenePresenter_Factory(
      MembersInjector<UploadScenePresenter> uploadScenePresenterMembersInjector,
      Provider<UploadSceneContract.Model> modelProvider,
      Provider<UploadSceneContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These asserts check for null only when JVM assertions are enabled; otherwise a null provider
    // is stored and fails later, inside get().
    assert uploadScenePresenterMembersInjector != null;
    this.uploadScenePresenterMembersInjector = uploadScenePresenterMembersInjector;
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
  public UploadScenePresenter get() {
    // The constructor runs first and member injection second, so injected fields are not yet set
    // while the presenter's constructor body runs.
    return MembersInjectors.injectMembers(
        uploadScenePresenterMembersInjector,
        new UploadScenePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Same as calling the constructor, but the result is typed as the Factory interface, so callers
   * depend only on get().
   */
  public static Factory<UploadScenePresenter> create(
      MembersInjector<UploadScenePresenter> uploadScenePresenterMembersInjector,
      Provider<UploadSceneContract.Model> modelProvider,
      Provider<UploadSceneContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new UploadScenePresenter_Factory(
        uploadScenePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
