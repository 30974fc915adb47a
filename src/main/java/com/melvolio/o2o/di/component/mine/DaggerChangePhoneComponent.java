/*
 * Acts as the Dagger-built ChangePhoneComponent, constructing the providers that give a
 * ChangePhoneActivity its ChangePhonePresenter. The Builder gathers a ChangePhoneModule and an
 * AppComponent, build() verifies both, and initialize() assigns every provider before any provider
 * that reads it. Services such as ServiceManager and RxErrorHandler are fetched from AppComponent
 * on each request. The model, its contract binding, the view binding and the presenter are each
 * created once per component through DoubleCheck, and inject() then applies the finished injector
 * to the activity.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.ChangePhoneModule;
import com.melvolio.o2o.di.module.mine.ChangePhoneModule_ProvideChangePhoneModelFactory;
import com.melvolio.o2o.di.module.mine.ChangePhoneModule_ProvideChangePhoneViewFactory;
import com.melvolio.o2o.mvp.contract.mine.ChangePhoneContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.ChangePhoneModel;
import com.melvolio.o2o.mvp.model.mine.ChangePhoneModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.ChangePhonePresenter;
import com.melvolio.o2o.mvp.presenter.mine.ChangePhonePresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.ChangePhoneActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.ChangePhoneActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerChangePhoneComponent implements ChangePhoneComponent {
  private MembersInjector<ChangePhoneActivity> changePhoneActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ChangePhoneModel> changePhoneModelProvider;

  private Provider<ChangePhoneContract.Model> provideChangePhoneModelProvider;

  private Provider<ChangePhoneContract.View> provideChangePhoneViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ChangePhonePresenter> changePhonePresenterProvider;

  private DaggerChangePhoneComponent(Builder builder) {
    // Active only when assertions are enabled; reached solely from build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // Holds the builder's AppComponent as of initialize() and requests serviceManager() on every
    // get(), caching nothing; the component returning null raises NullPointerException with this
    // message. The cache, app manager, application and error-handler factories repeat this shape.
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

    // The factory takes the service and cache providers as arguments, so they must already be
    // assigned; swapping the order would pass null. DoubleCheck keeps the first ChangePhoneModel
    // it builds and returns it on each later get(), and the noOp injector sets no fields on it.
    this.changePhoneModelProvider =
        DoubleCheck.provider(
            ChangePhoneModel_Factory.create(
                MembersInjectors.<ChangePhoneModel>noOp(), serviceManagerProvider, cacheManagerProvider));

    // Uses builder.changePhoneModule, which build() has ensured is non-null, together with the
    // cached model provider; caching keeps one contract Model per component.
    this.provideChangePhoneModelProvider =
        DoubleCheck.provider(
            ChangePhoneModule_ProvideChangePhoneModelFactory.create(builder.changePhoneModule, changePhoneModelProvider));

    // The view binding depends only on the module and is cached, giving one View per component.
    this.provideChangePhoneViewProvider =
        DoubleCheck.provider(ChangePhoneModule_ProvideChangePhoneViewFactory.create(builder.changePhoneModule));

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

    // Set after all five providers it depends on. One presenter is built on first use and shared
    // by every inject() call on this component.
    this.changePhonePresenterProvider =
        DoubleCheck.provider(
            ChangePhonePresenter_Factory.create(
                MembersInjectors.<ChangePhonePresenter>noOp(),
                provideChangePhoneModelProvider,
                provideChangePhoneViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.changePhoneActivityMembersInjector =
        ChangePhoneActivity_MembersInjector.create(changePhonePresenterProvider);
  }

  @Override
  public void inject(ChangePhoneActivity activity) {
    changePhoneActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChangePhoneModule changePhoneModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChangePhoneComponent build() {
      // With neither part set, the module check runs first, so the exception names
      // ChangePhoneModule.
      if (changePhoneModule == null) {
        throw new IllegalStateException(ChangePhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePhoneComponent(this);
    }

    /**
     * A null module fails at once with NullPointerException. A repeated call replaces the stored
     * value, and the builder is returned for chaining.
     */
    public Builder changePhoneModule(ChangePhoneModule changePhoneModule) {
      this.changePhoneModule = Preconditions.checkNotNull(changePhoneModule);
      return this;
    }

    /**
     * Same immediate null check for the AppComponent, which every AppComponent-backed factory
     * copies during initialize().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
