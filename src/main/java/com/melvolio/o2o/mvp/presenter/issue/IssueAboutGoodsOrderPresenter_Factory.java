/*
 * Creates IssueAboutGoodsOrderPresenter instances for dependency injection from one Provider per
 * constructor argument plus a MembersInjector. create wraps the arguments in a factory. Each get
 * call reads every provider and builds a presenter, whose constructor also creates the image
 * adapter and hands it to the view. Member injection is then applied before the presenter is
 * returned.
 */
package com.melvolio.o2o.mvp.presenter.issue;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.issue.IssueAboutGoodsOrderContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only final references set once, so a single factory can serve repeated get calls.
 */
public final class IssueAboutGoodsOrderPresenter_Factory implements Factory<IssueAboutGoodsOrderPresenter> {
  private final MembersInjector<IssueAboutGoodsOrderPresenter> issueAboutGoodsOrderPresenterMembersInjector;

  private final Provider<IssueAboutGoodsOrderContract.Model> modelProvider;

  private final Provider<IssueAboutGoodsOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public IssueAboutGoodsOrderPresenter_Factory(
      MembersInjector<IssueAboutGoodsOrderPresenter> issueAboutGoodsOrderPresenterMembersInjector,
      Provider<IssueAboutGoodsOrderContract.Model> modelProvider,
      Provider<IssueAboutGoodsOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    // Checked only when Java assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException in get.
    assert issueAboutGoodsOrderPresenterMembersInjector != null;
    this.issueAboutGoodsOrderPresenterMembersInjector = issueAboutGoodsOrderPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IssueAboutGoodsOrderPresenter get() {
    // The order here is model, view, error handler, app manager, application, matching this
    // presenter's constructor and unlike the repair presenter's factory. The view provider must
    // yield a usable view, because the constructor calls its setAdapter straight away.
    return MembersInjectors.injectMembers(
        issueAboutGoodsOrderPresenterMembersInjector,
        new IssueAboutGoodsOrderPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments unchanged, in the constructor's order.
   */
  public static Factory<IssueAboutGoodsOrderPresenter> create(
      MembersInjector<IssueAboutGoodsOrderPresenter> issueAboutGoodsOrderPresenterMembersInjector,
      Provider<IssueAboutGoodsOrderContract.Model> modelProvider,
      Provider<IssueAboutGoodsOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new IssueAboutGoodsOrderPresenter_Factory(
        issueAboutGoodsOrderPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        appManagerProvider,
        applicationProvider);
  }
}
