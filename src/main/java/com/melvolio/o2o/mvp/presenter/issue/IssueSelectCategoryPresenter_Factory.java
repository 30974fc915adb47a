/*
 * Dagger factory for IssueSelectCategoryPresenter. It holds one provider per constructor argument
 * plus a members injector. Each get call builds a new presenter from fresh provider values and
 * then runs member injection on it, so no instance is cached here.
 */
package com.melvolio.o2o.mvp.presenter.issue;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.issue.IssueSelectCategoryContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IssueSelectCategoryPresenter_Factory implements Factory<IssueSelectCategoryPresenter> {
  private final MembersInjector<IssueSelectCategoryPresenter> issueSelectCategoryPresenterMembersInjector;

  private final Provider<IssueSelectCategoryContract.Model> modelProvider;

  private final Provider<IssueSelectCategoryContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public IssueSelectCategoryPresenter_Factory(
      MembersInjector<IssueSelectCategoryPresenter> issueSelectCategoryPresenterMembersInjector,
      Provider<IssueSelectCategoryContract.Model> modelProvider,
      Provider<IssueSelectCategoryContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is and only fails later, when get uses it.
    assert issueSelectCategoryPresenterMembersInjector != null;
    this.issueSelectCategoryPresenterMembersInjector = issueSelectCategoryPresenterMembersInjector;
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
  public IssueSelectCategoryPresenter get() {
    // The constructor runs first and already sets an adapter on the view, before any member
    // injection; injectMembers returns the same instance.
    return MembersInjectors.injectMembers(
        issueSelectCategoryPresenterMembersInjector,
        new IssueSelectCategoryPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Same as calling the constructor, but the result is typed as Factory.
   */
  public static Factory<IssueSelectCategoryPresenter> create(
      MembersInjector<IssueSelectCategoryPresenter> issueSelectCategoryPresenterMembersInjector,
      Provider<IssueSelectCategoryContract.Model> modelProvider,
      Provider<IssueSelectCategoryContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new IssueSelectCategoryPresenter_Factory(
        issueSelectCategoryPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
