/*
 * Wires the select-city screen by building a SelectCityPresenter from a SelectCityModel, the model
 * and view bindings of SelectCityModule, and shared objects read from AppComponent, then handing
 * it to SelectCityActivity. Callers go through Builder, set both the module and the AppComponent,
 * call build, then pass the activity to inject. initialize links every provider once, in
 * dependency order. The model, both module bindings and the presenter are cached per component
 * instance, while each AppComponent lookup runs again on every request.
 */
package com.melvolio.o2o.di.component.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.SelectCityModule;
import com.melvolio.o2o.di.module.home.SelectCityModule_ProvideSelectCityModelFactory;
import com.melvolio.o2o.di.module.home.SelectCityModule_ProvideSelectCityViewFactory;
import com.melvolio.o2o.mvp.contract.home.SelectCityContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.home.SelectCityModel;
import com.melvolio.o2o.mvp.model.home.SelectCityModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.SelectCityPresenter;
import com.melvolio.o2o.mvp.presenter.home.SelectCityPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.home.SelectCityActivity;
import com.melvolio.o2o.mvp.ui.activity.home.SelectCityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSelectCityComponent implements SelectCityComponent {
  /**
   * This and cacheManagerProvider ask AppComponent afresh on each get with no caching. A null
   * answer fails with NullPointerException before it can reach the model.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Wrapped by DoubleCheck, so the first get builds one SelectCityModel and every later get from
   * this component returns that same instance.
   */
  private Provider<SelectCityModel> selectCityModelProvider;

  private Provider<SelectCityContract.Model> provideSelectCityModelProvider;

  private Provider<SelectCityContract.View> provideSelectCityViewProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Keeps its capitalised name and reads AppComponent.Application() on each get.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SelectCityPresenter> selectCityPresenterProvider;

  private MembersInjector<SelectCityActivity> selectCityActivityMembersInjector;

  private DaggerSelectCityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives its input providers when it is created. The
   * service, cache and model providers must be assigned before the factories that take them, or
   * those factories would capture null fields.
   */
  private void initialize(final Builder builder) {
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Copied from the builder when this factory is created, so later changes to the builder
          // do not reach this component.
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

    // The noOp injector leaves the new model's fields untouched after construction; its two
    // managers come from the AppComponent providers above.
    this.selectCityModelProvider =
        DoubleCheck.provider(
            SelectCityModel_Factory.create(
                MembersInjectors.<SelectCityModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    this.provideSelectCityModelProvider =
        DoubleCheck.provider(
            SelectCityModule_ProvideSelectCityModelFactory.create(
                builder.selectCityModule, selectCityModelProvider));

    // Needs only the module, so the view it yields comes from the SelectCityModule instance set on
    // the builder.
    this.provideSelectCityViewProvider =
        DoubleCheck.provider(
            SelectCityModule_ProvideSelectCityViewFactory.create(builder.selectCityModule));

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

    // One presenter per component: a second inject on the same component receives the cached
    // presenter, while a newly built component creates a new one.
    this.selectCityPresenterProvider =
        DoubleCheck.provider(
            SelectCityPresenter_Factory.create(
                MembersInjectors.<SelectCityPresenter>noOp(),
                provideSelectCityModelProvider,
                provideSelectCityViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.selectCityActivityMembersInjector =
        SelectCityActivity_MembersInjector.create(selectCityPresenterProvider);
  }

  @Override
  public void inject(SelectCityActivity activity) {
    selectCityActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectCityModule selectCityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming what is missing. For example, a builder given
     * only appComponent throws with SelectCityModule's canonical name followed by " must be set".
     */
    public SelectCityComponent build() {
      if (selectCityModule == null) {
        throw new IllegalStateException(
            SelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCityComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it twice keeps the last module.
     */
    public Builder selectCityModule(SelectCityModule selectCityModule) {
      this.selectCityModule = Preconditions.checkNotNull(selectCityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
