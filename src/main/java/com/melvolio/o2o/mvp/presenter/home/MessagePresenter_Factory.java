/*
 * A Dagger factory whose get() makes a fresh MessagePresenter each time. It takes the model, view,
 * AppManager, Application and RxErrorHandler from their providers, calls the constructor, and then
 * has the members injector fill in the new instance. Null providers fail the asserts only when
 * assertions are turned on.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.message.MessageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;
  private final Provider<MessageContract.Model> modelProvider;
  private final Provider<MessageContract.View> rootViewProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<RxErrorHandler> handlerProvider;

  public MessagePresenter_Factory(
    MembersInjector<MessagePresenter> messagePresenterMembersInjector,
    Provider<MessageContract.Model> modelProvider,
    Provider<MessageContract.View> rootViewProvider,
    Provider<AppManager> appManagerProvider,
    Provider<Application> applicationProvider,
    Provider<RxErrorHandler> handlerProvider) {
    assert messagePresenterMembersInjector != null;
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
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
  public MessagePresenter get() {
    // Each provider is asked on every call, so the presenter gets whatever each provider supplies
    // at that moment. The members injector runs only after the constructor has stored all five
    // values.
    return MembersInjectors.injectMembers(
      messagePresenterMembersInjector,
      new MessagePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        appManagerProvider.get(),
        applicationProvider.get(),
        handlerProvider.get()));
  }

  /**
   * Static helper that just passes its six arguments to the constructor, so the checks and field
   * setup are in one place.
   */
  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MessagePresenter_Factory(
        messagePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
