/*
 * Builds one dependency graph that serves both WithdrawActivity and MyWalletActivity with a
 * WithdrawPresenter. The Builder takes a WithdrawModule and an AppComponent, and build() throws
 * unless both are set. initialize assigns providers so that each one exists before a later factory
 * captures it: the AppComponent lookups, then the model, the module's Model and View, and the
 * presenter. Two members injectors are built from that one presenter provider. inject and injectM
 * each call one of them, so both activities injected through the same component get the same
 * memoized presenter.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.WithdrawModule;
import com.melvolio.o2o.di.module.mine.WithdrawModule_ProvideWithdrawModelFactory;
import com.melvolio.o2o.di.module.mine.WithdrawModule_ProvideWithdrawViewFactory;
import com.melvolio.o2o.mvp.contract.mine.WithdrawContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.WithdrawModel;
import com.melvolio.o2o.mvp.model.mine.WithdrawModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.WithdrawPresenter;
import com.melvolio.o2o.mvp.presenter.mine.WithdrawPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.MyWalletActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyWalletActivity_MembersInjector;
import com.melvolio.o2o.mvp.ui.activity.mine.WithdrawActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.WithdrawActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerWithdrawComponent implements WithdrawComponent {
  private MembersInjector<WithdrawActivity> withdrawActivityMembersInjector;

  /**
   * Shares withdrawPresenterProvider with the WithdrawActivity injector above instead of having a
   * presenter chain of its own.
   */
  private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<WithdrawModel> withdrawModelProvider;

  private Provider<WithdrawContract.Model> provideWithdrawModelProvider;

  private Provider<WithdrawContract.View> provideWithdrawViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WithdrawPresenter> withdrawPresenterProvider;

  /**
   * Called from build() alone, after the module and app component have passed their null checks.
   */
  private DaggerWithdrawComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // The AppComponent-backed factories fetch their value again on every get(). A null value is
    // turned into a NullPointerException with the message below, so it never reaches the model or
    // presenter.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck creates the WithdrawModel on the first request and returns it from then on; the
    // noOp injector adds no field injection after construction.
    this.withdrawModelProvider =
        DoubleCheck.provider(
            WithdrawModel_Factory.create(
                MembersInjectors.<WithdrawModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // This must be placed after withdrawModelProvider, since create() captures that field now; if
    // the order were reversed, the module factory would hold null.
    this.provideWithdrawModelProvider =
        DoubleCheck.provider(
            WithdrawModule_ProvideWithdrawModelFactory.create(
                builder.withdrawModule, withdrawModelProvider));

    // Both activities see the same View instance, because it is cached after the module's first
    // answer.
    this.provideWithdrawViewProvider =
        DoubleCheck.provider(WithdrawModule_ProvideWithdrawViewFactory.create(builder.withdrawModule));

    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // All five inputs are assigned above. The result is memoized, so whichever activity is
    // injected first causes the presenter to be created, and the other activity receives that same
    // object.
    this.withdrawPresenterProvider =
        DoubleCheck.provider(
            WithdrawPresenter_Factory.create(
                MembersInjectors.<WithdrawPresenter>noOp(),
                provideWithdrawModelProvider,
                provideWithdrawViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.withdrawActivityMembersInjector =
        WithdrawActivity_MembersInjector.create(withdrawPresenterProvider);

    // Built from the same memoized provider as the injector above, which is what makes the two
    // activities share a presenter.
    this.myWalletActivityMembersInjector =
        MyWalletActivity_MembersInjector.create(withdrawPresenterProvider);
  }

  @Override
  public void inject(WithdrawActivity activity) {
    withdrawActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the MyWalletActivity injector, which gives that activity the presenter already held by
   * any WithdrawActivity injected by this component.
   */
  @Override
  public void injectM(MyWalletActivity activity) {
    myWalletActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WithdrawModule withdrawModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so if neither was set, the exception names
     * WithdrawModule.
     */
    public WithdrawComponent build() {
      if (withdrawModule == null) {
        throw new IllegalStateException(WithdrawModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawComponent(this);
    }

    /**
     * Null is rejected here immediately, so the only failure left for build() is a setter that was
     * never called.
     */
    public Builder withdrawModule(WithdrawModule withdrawModule) {
      this.withdrawModule = Preconditions.checkNotNull(withdrawModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
