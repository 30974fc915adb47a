/*
 * Supplies GoodsDetailActivity with its presenter. initialize builds a chain of providers once,
 * taking ServiceManager, CacheManager, AppManager, Application and RxErrorHandler from the
 * app-wide AppComponent and the model and view from GoodsDetailModule; inject then passes the
 * resulting presenter provider to the activity's members injector. The model, the module-provided
 * model and view, and the presenter sit behind DoubleCheck, so each is made at most once per
 * component and shared by every inject call on it. The Builder must receive both the module and
 * the AppComponent before build.
 */
package com.melvolio.o2o.di.component.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.GoodsDetailModule;
import com.melvolio.o2o.di.module.home.GoodsDetailModule_ProvideGoodsDetailModelFactory;
import com.melvolio.o2o.di.module.home.GoodsDetailModule_ProvideGoodsDetailViewFactory;
import com.melvolio.o2o.mvp.contract.home.GoodsDetailContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.home.GoodsDetailModel;
import com.melvolio.o2o.mvp.model.home.GoodsDetailModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.GoodsDetailPresenter;
import com.melvolio.o2o.mvp.presenter.home.GoodsDetailPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGoodsDetailComponent implements GoodsDetailComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<GoodsDetailModel> goodsDetailModelProvider;

  private Provider<GoodsDetailContract.Model> provideGoodsDetailModelProvider;

  private Provider<GoodsDetailContract.View> provideGoodsDetailViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<GoodsDetailPresenter> goodsDetailPresenterProvider;

  private MembersInjector<GoodsDetailActivity> goodsDetailActivityMembersInjector;

  private DaggerGoodsDetailComponent(Builder builder) {
    // Only checked when assertions are enabled; build, the sole caller, always passes its own
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order: each create call reads providers already set above it, so
   * moving one up would hand a null provider to the factory.
   */
  private void initialize(final Builder builder) {
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Copied when the factory is made, so later calls on the same Builder do not change what
          // this component reads.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Asked on every get, with no caching here; a null from AppComponent becomes a
            // NullPointerException carrying this message.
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

    // The first get builds the model from the two managers, and later gets return that same
    // instance; the no-op injector sets no fields after construction.
    this.goodsDetailModelProvider =
        DoubleCheck.provider(
            GoodsDetailModel_Factory.create(
                MembersInjectors.<GoodsDetailModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // The module receives the concrete model and returns it as the contract type; the result is
    // cached the same way.
    this.provideGoodsDetailModelProvider =
        DoubleCheck.provider(
            GoodsDetailModule_ProvideGoodsDetailModelFactory.create(
                builder.goodsDetailModule, goodsDetailModelProvider));

    // The view comes from the module alone, with no other inputs, and is cached once obtained.
    this.provideGoodsDetailViewProvider =
        DoubleCheck.provider(
            GoodsDetailModule_ProvideGoodsDetailViewFactory.create(builder.goodsDetailModule));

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

    // Five inputs: the cached model and view plus the three AppComponent-backed factories, which
    // are asked only when the presenter is first built.
    this.goodsDetailPresenterProvider =
        DoubleCheck.provider(
            GoodsDetailPresenter_Factory.create(
                MembersInjectors.<GoodsDetailPresenter>noOp(),
                provideGoodsDetailModelProvider,
                provideGoodsDetailViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.goodsDetailActivityMembersInjector =
        GoodsDetailActivity_MembersInjector.create(goodsDetailPresenterProvider);
  }

  @Override
  public void inject(GoodsDetailActivity activity) {
    // Sets the activity's injected members; calling it twice, or on two activities, gives the same
    // presenter.
    goodsDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GoodsDetailModule goodsDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public GoodsDetailComponent build() {
      // Both inputs are required; a missing one fails here with IllegalStateException naming its
      // class, not later at the first get.
      if (goodsDetailModule == null) {
        throw new IllegalStateException(
            GoodsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsDetailComponent(this);
    }

    public Builder goodsDetailModule(GoodsDetailModule goodsDetailModule) {
      // A null module is rejected at once with NullPointerException.
      this.goodsDetailModule = Preconditions.checkNotNull(goodsDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
