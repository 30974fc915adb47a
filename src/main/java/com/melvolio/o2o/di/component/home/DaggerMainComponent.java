/*
 * Supplies BaseImHomeActivity with a MainPresenter. initialize wires providers once, pulling the
 * service and cache managers, AppManager, Application and RxErrorHandler from AppComponent and the
 * model and view from MainModule; inject passes them through the activity's members injector.
 * MainModel, the contract model and view, and MainPresenter are each held by DoubleCheck, so one
 * component hands out a single presenter however many times it injects. build refuses to run until
 * both the module and the AppComponent have been given.
 */
package com.melvolio.o2o.di.component.home;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.chat.ui.act.BaseImHomeActivity;
import com.melvolio.o2o.chat.ui.act.BaseImHomeActivity_MembersInjector;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.MainModule;
import com.melvolio.o2o.di.module.home.MainModule_ProvideMainModelFactory;
import com.melvolio.o2o.di.module.home.MainModule_ProvideMainViewFactory;
import com.melvolio.o2o.mvp.contract.home.MainContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.home.MainModel;
import com.melvolio.o2o.mvp.model.home.MainModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.MainPresenter;
import com.melvolio.o2o.mvp.presenter.home.MainPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  /**
   * Declared first but assigned last in initialize, since it is built from the presenter provider.
   */
  private MembersInjector<BaseImHomeActivity> baseImHomeActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.Model> provideMainModelProvider;

  private Provider<MainContract.View> provideMainViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private DaggerMainComponent(Builder builder) {
    // A Java assert, so it runs only with assertions enabled; build always passes a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are set in the order their inputs become available; each create call below reads
   * fields assigned earlier, so reordering would pass nulls.
   */
  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Read from the builder once, when this factory is created.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // No caching here: each get calls AppComponent again and turns a null answer into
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

    // Built from the two managers on first get and reused afterwards; the no-op injector adds no
    // field injection.
    this.mainModelProvider =
        DoubleCheck.provider(
            MainModel_Factory.create(
                MembersInjectors.<MainModel>noOp(), serviceManagerProvider, cacheManagerProvider));

    // MainModule's provide method gets the concrete MainModel and returns it typed as
    // MainContract.Model.
    this.provideMainModelProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));

    // Depends on the module only; cached after the first call.
    this.provideMainViewProvider =
        DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));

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

    // Since the presenter is cached, its three AppComponent-backed inputs are fetched only once,
    // when it is first built.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                MembersInjectors.<MainPresenter>noOp(),
                provideMainModelProvider,
                provideMainViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.baseImHomeActivityMembersInjector =
        BaseImHomeActivity_MembersInjector.create(mainPresenterProvider);
  }

  @Override
  public void inject(BaseImHomeActivity activity) {
    // Writes the presenter into the activity's injected members; every activity injected through
    // this component receives the same presenter.
    baseImHomeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    public MainComponent build() {
      // A missing module or AppComponent fails here with IllegalStateException rather than at the
      // first injection.
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected immediately with NullPointerException, so build's null check only catches
      // a setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
