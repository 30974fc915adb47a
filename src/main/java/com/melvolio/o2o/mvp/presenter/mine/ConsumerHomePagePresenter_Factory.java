/*
 * Dagger factory that produces ConsumerHomePagePresenter objects. It holds a Provider for the
 * model, view, app manager, application and error handler, plus a members injector. Every get()
 * call constructs a new presenter from freshly fetched provider values and runs member injection
 * on it, so this class applies no caching itself. The static create() method builds the factory
 * from the same six arguments the constructor takes.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.ConsumerHomePageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsumerHomePagePresenter_Factory implements Factory<ConsumerHomePagePresenter> {
  /**
   * Invoked on the constructed presenter, so anything it injects is set only after the constructor
   * returns.
   */
  private final MembersInjector<ConsumerHomePagePresenter> consumerHomePagePresenterMembersInjector;

  private final Provider<ConsumerHomePageContract.Model> modelProvider;

  private final Provider<ConsumerHomePageContract.View> rootViewProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public ConsumerHomePagePresenter_Factory(
      MembersInjector<ConsumerHomePagePresenter> consumerHomePagePresenterMembersInjector,
      Provider<ConsumerHomePageContract.Model> modelProvider,
      Provider<ConsumerHomePageContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // Assert statements are skipped unless assertions are enabled, so in normal runs a null
    // argument is only detected when get() dereferences it.
    assert consumerHomePagePresenterMembersInjector != null;
    this.consumerHomePagePresenterMembersInjector = consumerHomePagePresenterMembersInjector;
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
  public ConsumerHomePagePresenter get() {
    // Providers are queried in parameter order on every call, and the injected presenter itself is
    // the return value.
    return MembersInjectors.injectMembers(
        consumerHomePagePresenterMembersInjector,
        new ConsumerHomePagePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            appManagerProvider.get(),
            applicationProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same six arguments.
   */
  public static Factory<ConsumerHomePagePresenter> create(
      MembersInjector<ConsumerHomePagePresenter> consumerHomePagePresenterMembersInjector,
      Provider<ConsumerHomePageContract.Model> modelProvider,
      Provider<ConsumerHomePageContract.View> rootViewProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new ConsumerHomePagePresenter_Factory(
        consumerHomePagePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        appManagerProvider,
        applicationProvider,
        handlerProvider);
  }
}
