/*
 * Supplies MineFragment with a UserInfoPresenter by wiring providers for the user-info model, the
 * view and shared app services. The Builder needs a UserInfoModule and an AppComponent; build()
 * throws if either is absent and otherwise runs initialize through the private constructor.
 * Providers are created in dependency order, each taking the fields assigned before it, and the
 * last step wraps the presenter provider in a fragment injector that inject uses. Memoized steps
 * keep one model, one view and one presenter for each component instance.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.UserInfoModule;
import com.melvolio.o2o.di.module.mine.UserInfoModule_ProvideUserInfoModelFactory;
import com.melvolio.o2o.di.module.mine.UserInfoModule_ProvideUserInfoViewFactory;
import com.melvolio.o2o.mvp.contract.UserInfoContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.UserInfoModel;
import com.melvolio.o2o.mvp.model.mine.UserInfoModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.UserInfoPresenter;
import com.melvolio.o2o.mvp.presenter.mine.UserInfoPresenter_Factory;
import com.melvolio.o2o.mvp.ui.fragment.mine.MineFragment;
import com.melvolio.o2o.mvp.ui.fragment.mine.MineFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerUserInfoComponent implements UserInfoComponent {
  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<UserInfoModel> userInfoModelProvider;

  private Provider<UserInfoContract.Model> provideUserInfoModelProvider;

  private Provider<UserInfoContract.View> provideUserInfoViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  /**
   * build() is the only caller, so the builder passed here always has both fields set.
   */
  private DaggerUserInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // The AppComponent lookups are not cached at this layer: each get() calls the app component
    // again and turns a null result into a NullPointerException with the given message.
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

    // Unlike the model providers in the sibling components, this one is not wrapped in
    // DoubleCheck, so each get() builds a new UserInfoModel. The memoized provider below stores
    // its first result, so later lookups through it do not reach this factory again.
    this.userInfoModelProvider =
        UserInfoModel_Factory.create(
            MembersInjectors.<UserInfoModel>noOp(), serviceManagerProvider, cacheManagerProvider);

    // This must follow the assignment of userInfoModelProvider, because create() captures that
    // field's value at this moment.
    this.provideUserInfoModelProvider =
        DoubleCheck.provider(
            UserInfoModule_ProvideUserInfoModelFactory.create(
                builder.userInfoModule, userInfoModelProvider));

    // The module's View is cached after the first request, so the model, the view and the
    // presenter all see the same view instance.
    this.provideUserInfoViewProvider =
        DoubleCheck.provider(UserInfoModule_ProvideUserInfoViewFactory.create(builder.userInfoModule));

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

    // The presenter is memoized, so the first MineFragment injected by this component sets up the
    // single presenter that later injections reuse.
    this.userInfoPresenterProvider =
        DoubleCheck.provider(
            UserInfoPresenter_Factory.create(
                MembersInjectors.<UserInfoPresenter>noOp(),
                provideUserInfoModelProvider,
                provideUserInfoViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    // The injector stores only the provider, and the presenter is created lazily on the first
    // injectMembers call.
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(userInfoPresenterProvider);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The two fields are checked in order, so with neither set, the exception names
     * UserInfoModule.
     */
    public UserInfoComponent build() {
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoComponent(this);
    }

    /**
     * Rejects null right away, which keeps build()'s checks limited to setters that were never
     * called.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
