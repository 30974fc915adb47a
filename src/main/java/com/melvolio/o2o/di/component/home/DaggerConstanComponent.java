/*
 * Builds the object graph behind ContactFragment from a ConstanModule and an AppComponent, then
 * inject fills the fragment's presenter. Five app-level services are looked up from AppComponent
 * on each get(), never stored. ConstanModel, the module's model and view bindings and
 * ConstanPresenter are each wrapped in DoubleCheck, so one component instance creates each at most
 * once. The Builder checks that both inputs are present before the private constructor runs
 * initialize.
 */
package com.melvolio.o2o.di.component.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.ConstanModule;
import com.melvolio.o2o.di.module.home.ConstanModule_ProvideHomeModelFactory;
import com.melvolio.o2o.di.module.home.ConstanModule_ProvideHomeViewFactory;
import com.melvolio.o2o.mvp.contract.home.ConstanContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.home.ConstanModel;
import com.melvolio.o2o.mvp.model.home.ConstanModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.ConstanPresenter;
import com.melvolio.o2o.mvp.presenter.home.ConstanPresenter_Factory;
import com.melvolio.o2o.mvp.ui.fragment.message.ContactFragment;
import com.melvolio.o2o.mvp.ui.fragment.message.ContactFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerConstanComponent implements ConstanComponent {
  /**
   * Holds the presenter provider and sets the fragment's field on every inject call.
   */
  private MembersInjector<ContactFragment> contactFragmentMembersInjector;
  private Provider<ConstanContract.Model> provideHomeModelProvider;
  private Provider<ConstanContract.View> provideHomeViewProvider;
  private Provider<ConstanPresenter> constanPresenterProvider;
  private Provider<ConstanModel> constanModelProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<CacheManager> cacheManagerProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<Application> ApplicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Only Builder.build calls this, after confirming module and AppComponent are non-null.
   */
  private DaggerConstanComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, because each factory captures the provider fields
   * as they stand when it is created; moving one later would leave a null inside an earlier
   * factory.
   */
  @SuppressWarnings("MissingRequired")
  private void initialize(final Builder builder) {

    // No caching: each get() asks AppComponent again, and a null answer throws
    // NullPointerException with the message shown.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // First get() creates ConstanModel with the service and cache managers; DoubleCheck returns
    // that instance afterwards, and the no-op injector skips field injection.
    this.constanModelProvider =
        DoubleCheck.provider(
            ConstanModel_Factory.create(
                MembersInjectors.<ConstanModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // Turns the concrete ConstanModel into the contract's Model through the module, cached so the
    // presenter and any other user share it.
    this.provideHomeModelProvider =
        DoubleCheck.provider(
            ConstanModule_ProvideHomeModelFactory.create(
                builder.constanModule, constanModelProvider));

    // The view is whatever ConstanModule holds, fetched once and then reused.
    this.provideHomeViewProvider =
        DoubleCheck.provider(ConstanModule_ProvideHomeViewFactory.create(builder.constanModule));

    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // One presenter per component: model, view, AppManager, Application and RxErrorHandler go into
    // its factory, and DoubleCheck keeps the first instance built.
    this.constanPresenterProvider =
        DoubleCheck.provider(
            ConstanPresenter_Factory.create(
                MembersInjectors.<ConstanPresenter>noOp(),
                provideHomeModelProvider,
                provideHomeViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.contactFragmentMembersInjector =
        ContactFragment_MembersInjector.create(constanPresenterProvider);
  }

  /**
   * Until this runs, the fragment's injected presenter field stays unset.
   */
  @Override
  public void inject(ContactFragment homeFragment) {
    contactFragmentMembersInjector.injectMembers(homeFragment);
  }

  /**
   * Both setters throw NullPointerException on null; build throws IllegalStateException naming
   * whichever input was never set, checking the module first.
   */
  public static final class Builder {
    private ConstanModule constanModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With neither input set, the exception names ConstanModule, since that check comes before the
     * AppComponent one.
     */
    public ConstanComponent build() {
      if (constanModule == null) {
        throw new IllegalStateException(ConstanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConstanComponent(this);
    }

    public Builder constanModule(ConstanModule constanModule) {
      this.constanModule = Preconditions.checkNotNull(constanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
