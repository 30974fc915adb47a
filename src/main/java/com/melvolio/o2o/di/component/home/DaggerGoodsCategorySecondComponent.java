/*
 * Supplies GoodsCategorySecondActivity with its presenter by building, once per instance, a
 * provider graph from a GoodsCategorySecondModule and an AppComponent. App-level services are read
 * from AppComponent on every get() and null-checked there. The model, the module's model and view
 * bindings and the presenter are memoized through DoubleCheck, so repeated requests within one
 * component share instances. Builder.build validates both inputs, the constructor runs initialize,
 * and inject then applies the stored members injector.
 */
package com.melvolio.o2o.di.component.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.GoodsCategorySecondModule;
import com.melvolio.o2o.di.module.home.GoodsCategorySecondModule_ProvideGoodsCategorySecondModelFactory;
import com.melvolio.o2o.di.module.home.GoodsCategorySecondModule_ProvideGoodsCategorySecondViewFactory;
import com.melvolio.o2o.mvp.contract.home.GoodsCategorySecondContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.home.GoodsCategorySecondModel;
import com.melvolio.o2o.mvp.model.home.GoodsCategorySecondModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.GoodsCategorySecondPresenter;
import com.melvolio.o2o.mvp.presenter.home.GoodsCategorySecondPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsCategorySecondActivity;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsCategorySecondActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerGoodsCategorySecondComponent implements GoodsCategorySecondComponent {
  /**
   * Created last in initialize because it needs the presenter provider; each inject call reuses
   * it.
   */
  private MembersInjector<GoodsCategorySecondActivity> goodsCategorySecondActivityMembersInjector;
  private Provider<GoodsCategorySecondContract.Model> provideGoodsCategorySecondModelProvider;
  private Provider<GoodsCategorySecondContract.View> provideGoodsCategorySecondViewProvider;
  private Provider<GoodsCategorySecondPresenter> goodsCategorySecondPresenterProvider;
  /**
   * Concrete model provider, fed into the module's model binding rather than used directly by the
   * presenter.
   */
  private Provider<GoodsCategorySecondModel> goodsCategorySecondModelProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<CacheManager> cacheManagerProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<Application> ApplicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Private; only Builder.build reaches it, after both null checks have passed.
   */
  private DaggerGoodsCategorySecondComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built before any factory that takes it, since factories keep the reference
   * they were given; reordering would leave a factory holding null.
   */
  @SuppressWarnings("MissingRequired")
  private void initialize(final Builder builder) {

    // Fetches from AppComponent on each call; a null result throws NullPointerException here
    // instead of reaching the model.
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

    // The first get() builds GoodsCategorySecondModel from the service and cache managers and
    // DoubleCheck stores it under a lock; later calls return the stored instance, and the no-op
    // injector does no field injection.
    this.goodsCategorySecondModelProvider =
        DoubleCheck.provider(
            GoodsCategorySecondModel_Factory.create(
                MembersInjectors.<GoodsCategorySecondModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // The module adapts the concrete model to the contract's Model type; memoizing means presenter
    // and any other consumer see one model.
    this.provideGoodsCategorySecondModelProvider =
        DoubleCheck.provider(
            GoodsCategorySecondModule_ProvideGoodsCategorySecondModelFactory.create(
                builder.goodsCategorySecondModule, goodsCategorySecondModelProvider));

    // The view is taken from the module instance given to the builder, then cached.
    this.provideGoodsCategorySecondViewProvider =
        DoubleCheck.provider(
            GoodsCategorySecondModule_ProvideGoodsCategorySecondViewFactory.create(
                builder.goodsCategorySecondModule));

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

    // Takes model, view, AppManager, Application and RxErrorHandler; DoubleCheck keeps the first
    // presenter, so every activity injected by this component gets that same one.
    this.goodsCategorySecondPresenterProvider =
        DoubleCheck.provider(
            GoodsCategorySecondPresenter_Factory.create(
                MembersInjectors.<GoodsCategorySecondPresenter>noOp(),
                provideGoodsCategorySecondModelProvider,
                provideGoodsCategorySecondViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.goodsCategorySecondActivityMembersInjector =
        GoodsCategorySecondActivity_MembersInjector.create(goodsCategorySecondPresenterProvider);
  }

  /**
   * The activity's injected fields are set only once this is called.
   */
  @Override
  public void inject(GoodsCategorySecondActivity goodsCategorySecondActivity) {
    goodsCategorySecondActivityMembersInjector.injectMembers(goodsCategorySecondActivity);
  }

  /**
   * Setters throw NullPointerException on null input, so the only way build fails is a setter
   * never being called.
   */
  public static final class Builder {
    private GoodsCategorySecondModule goodsCategorySecondModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first: builder().build() reports GoodsCategorySecondModule, and adding
     * only the module then reports AppComponent.
     */
    public GoodsCategorySecondComponent build() {
      if (goodsCategorySecondModule == null) {
        throw new IllegalStateException(GoodsCategorySecondModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsCategorySecondComponent(this);
    }

    public Builder goodsCategorySecondModule(GoodsCategorySecondModule goodsCategorySecondModule) {
      this.goodsCategorySecondModule = Preconditions.checkNotNull(goodsCategorySecondModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
