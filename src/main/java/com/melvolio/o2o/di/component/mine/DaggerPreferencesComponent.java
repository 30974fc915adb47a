/*
 * Wires PreferencesSettingActivity to PreferencesPresenter through PreferenceSettingContract. The
 * app component supplies five shared objects, the concrete model is built from its service and
 * cache managers, and the module turns that model into the contract model and provides the
 * contract view. The presenter is built from the contract model, the view, the app manager, the
 * application and the error handler. Callers use the Builder, setting both the module and the app
 * component, then build and call inject. Per component instance, the model, contract model, view
 * and presenter are created once, while app-wide objects are fetched on each get.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.PreferencesModule;
import com.melvolio.o2o.di.module.mine.PreferencesModule_ProvidePreferencesViewFactory;
import com.melvolio.o2o.di.module.mine.PreferencesModule_ProvidePreferencesViewModelFactory;
import com.melvolio.o2o.mvp.contract.mine.PreferenceSettingContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.PreferencesModel;
import com.melvolio.o2o.mvp.model.mine.PreferencesModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.PreferencesPresenter;
import com.melvolio.o2o.mvp.presenter.mine.PreferencesPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.PreferencesSettingActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.PreferencesSettingActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerPreferencesComponent implements PreferencesComponent {
  /**
   * Wraps the presenter provider and is assigned at the end of initialize; inject uses it.
   */
  private MembersInjector<PreferencesSettingActivity> preferencesSettingActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<PreferencesModel> preferencesModelProvider;

  /**
   * Despite its name, this holds the contract Model built by the module from the concrete model,
   * not a view.
   */
  private Provider<PreferenceSettingContract.Model> providePreferencesViewModelProvider;

  /**
   * Holds the contract View, cached once per component.
   */
  private Provider<PreferenceSettingContract.View> providePreferencesViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<PreferencesPresenter> preferencesPresenterProvider;

  private DaggerPreferencesComponent(Builder builder) {
    // Active only with assertions enabled; the private constructor is reached only through build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // Each of these anonymous providers copies the builder's app component when created, so later
    // changes on the builder do not reach it.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Evaluated on every get without caching; null from the app component becomes a
            // NullPointerException with this message.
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

    // Must come after the service and cache provider assignments because it reads those fields;
    // earlier, it would pass null. The no-op injector gives the model only its constructor
    // arguments.
    this.preferencesModelProvider =
        DoubleCheck.provider(
            PreferencesModel_Factory.create(
                MembersInjectors.<PreferencesModel>noOp(), serviceManagerProvider, cacheManagerProvider));

    // Uses the builder's module, already checked non-null in build, with the cached concrete
    // model.
    this.providePreferencesViewModelProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvidePreferencesViewModelFactory.create(builder.preferencesModule, preferencesModelProvider));

    this.providePreferencesViewProvider =
        DoubleCheck.provider(PreferencesModule_ProvidePreferencesViewFactory.create(builder.preferencesModule));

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

    // Reads the five providers above, so its position after them matters. Caching means one
    // presenter is shared by all activities injected through this component.
    this.preferencesPresenterProvider =
        DoubleCheck.provider(
            PreferencesPresenter_Factory.create(
                MembersInjectors.<PreferencesPresenter>noOp(),
                providePreferencesViewModelProvider,
                providePreferencesViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.preferencesSettingActivityMembersInjector =
        PreferencesSettingActivity_MembersInjector.create(preferencesPresenterProvider);
  }

  @Override
  public void inject(PreferencesSettingActivity activity) {
    // On the first call this builds the whole cached chain down to the presenter; later calls
    // reuse it.
    preferencesSettingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters throw NullPointerException on null and overwrite earlier values; build requires both
   * to be set.
   */
  public static final class Builder {
    private PreferencesModule preferencesModule;

    private AppComponent appComponent;

    private Builder() {}

    public PreferencesComponent build() {
      // Both checks throw IllegalStateException; the module is checked first, so it is named when
      // both are missing.
      if (preferencesModule == null) {
        throw new IllegalStateException(PreferencesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreferencesComponent(this);
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
