/*
 * Creates IssueRepairOrderPresenter instances for dependency injection from one Provider per
 * constructor argument plus a MembersInjector. create wraps the arguments in a factory. Each get
 * call pulls a value from every provider, constructs the presenter, applies member injection and
 * returns it.
 */
package com.melvolio.o2o.mvp.presenter.issue;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.issue.IssueRepairOrderContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory. Its state is limited to final fields assigned once in the
 * constructor.
 */
public final class IssueRepairOrderPresenter_Factory implements Factory<IssueRepairOrderPresenter> {
  /**
   * Runs after construction, so member injection always sees a built presenter.
   */
  private final MembersInjector<IssueRepairOrderPresenter> issueRepairOrderPresenterMembersInjector;

  private final Provider<IssueRepairOrderContract.Model> modelProvider;

  private final Provider<IssueRepairOrderContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public IssueRepairOrderPresenter_Factory(
      MembersInjector<IssueRepairOrderPresenter> issueRepairOrderPresenterMembersInjector,
      Provider<IssueRepairOrderContract.Model> modelProvider,
      Provider<IssueRepairOrderContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // Checked only when Java assertions are enabled. Otherwise a null provider appears as a
    // NullPointerException in get.
    assert issueRepairOrderPresenterMembersInjector != null;
    this.issueRepairOrderPresenterMembersInjector = issueRepairOrderPresenterMembersInjector;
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
  public IssueRepairOrderPresenter get() {
    // The order is model, view, app manager, application, error handler, matching this presenter's
    // constructor. The other issue presenter's factory puts the handler third, so copying one
    // factory's call into the other would not compile.
    return MembersInjectors.injectMembers(
        issueRepairOrderPresenterMembersInjector,
        new IssueRepairOrderPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments unchanged, in the constructor's order.
   */
  public static Factory<IssueRepairOrderPresenter> create(
      MembersInjector<IssueRepairOrderPresenter> issueRepairOrderPresenterMembersInjector,
      Provider<IssueRepairOrderContract.Model> modelProvider,
      Provider<IssueRepairOrderContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new IssueRepairOrderPresenter_Factory(
        issueRepairOrderPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
