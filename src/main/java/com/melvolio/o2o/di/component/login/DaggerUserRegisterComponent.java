/*
 * Wires the Dagger graph behind UserRegisterComponent, giving both LoginActivity and
 * CompleteDataActivity their UserRegisterPresenter. The Builder takes a UserRegisterModule and an
 * AppComponent, and build() insists on both. initialize() then creates the providers so that each
 * is assigned before anything that reads it. Services from AppComponent are looked up on every
 * request, whereas the model, the module's model and view bindings, and the presenter are cached
 * once per component. The two inject methods share one presenter provider, so a single component
 * instance used for both activities gives them the same presenter.
 */
package com.melvolio.o2o.di.component.login;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.login.UserRegisterModule;
import com.melvolio.o2o.di.module.login.UserRegisterModule_ProvideUserInfoModelFactory;
import com.melvolio.o2o.di.module.login.UserRegisterModule_ProvideUserInfoViewFactory;
import com.melvolio.o2o.mvp.contract.login.UserRegisterContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.login.UserRegisterModel;
import com.melvolio.o2o.mvp.model.login.UserRegisterModel_Factory;
import com.melvolio.o2o.mvp.presenter.login.UserRegisterPresenter;
import com.melvolio.o2o.mvp.presenter.login.UserRegisterPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.login.CompleteDataActivity;
import com.melvolio.o2o.mvp.ui.activity.login.CompleteDataActivity_MembersInjector;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerUserRegisterComponent implements UserRegisterComponent {
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<CompleteDataActivity> completeDataActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<UserRegisterModel> userRegisterModelProvider;

  private Provider<UserRegisterContract.Model> provideUserInfoModelProvider;

  private Provider<UserRegisterContract.View> provideUserInfoViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<UserRegisterPresenter> userRegisterPresenterProvider;

  private DaggerUserRegisterComponent(Builder builder) {
    // Checked only with assertions enabled; the private constructor is reached only through
    // build(), which has already validated the fields.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // Keeps its own copy of builder.appComponent and calls serviceManager() on each get() with no
    // caching; null from the component becomes a NullPointerException with this message. The
    // cache, app manager, application and error-handler factories below work the same way.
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

    // Placed after the service and cache providers because their fields are passed here and would
    // still be null if this ran first. The first get() constructs the model and DoubleCheck
    // returns it afterwards; noOp means no fields are injected after construction.
    this.userRegisterModelProvider =
        DoubleCheck.provider(
            UserRegisterModel_Factory.create(
                MembersInjectors.<UserRegisterModel>noOp(), serviceManagerProvider, cacheManagerProvider));

    // Both module bindings read builder.userRegisterModule, which build() guarantees is non-null.
    // They are cached, so one Model and one View serve this component.
    this.provideUserInfoModelProvider =
        DoubleCheck.provider(
            UserRegisterModule_ProvideUserInfoModelFactory.create(builder.userRegisterModule, userRegisterModelProvider));

    this.provideUserInfoViewProvider =
        DoubleCheck.provider(UserRegisterModule_ProvideUserInfoViewFactory.create(builder.userRegisterModule));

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

    // Needs all five providers above to be set first. It is cached, so the presenter is created on
    // first injection and reused for later ones on this component.
    this.userRegisterPresenterProvider =
        DoubleCheck.provider(
            UserRegisterPresenter_Factory.create(
                MembersInjectors.<UserRegisterPresenter>noOp(),
                provideUserInfoModelProvider,
                provideUserInfoViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    // Both injectors wrap the same presenter provider, so they share whatever presenter this
    // component has cached.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(userRegisterPresenterProvider);

    this.completeDataActivityMembersInjector =
        CompleteDataActivity_MembersInjector.create(userRegisterPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectC(CompleteDataActivity activity) {
    completeDataActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserRegisterModule userRegisterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with neither set the error names
     * UserRegisterModule.
     */
    public UserRegisterComponent build() {
      if (userRegisterModule == null) {
        throw new IllegalStateException(UserRegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserRegisterComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException. Calling again overwrites the stored module,
     * and the builder is returned for chaining.
     */
    public Builder userRegisterModule(UserRegisterModule userRegisterModule) {
      this.userRegisterModule = Preconditions.checkNotNull(userRegisterModule);
      return this;
    }

    /**
     * Same null check as the module setter; the last value set before build() is the one the
     * providers capture.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
