/*
 * Builds the dependency graph that gives a ServerGoodsFragment its presenter. The Builder collects
 * a ServerGoodsModule and an AppComponent, and build() refuses to go on if either is missing. The
 * private constructor then runs initialize, which links providers in dependency order: app-wide
 * services from AppComponent feed the model, the module turns that model into the contract Model
 * and supplies the View, and the presenter takes both along with three more app services. inject
 * only runs the fragment injector built at the end of that chain. The model, view and presenter
 * are memoized per component instance, so fragments injected through one component share them.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.ServerGoodsModule;
import com.melvolio.o2o.di.module.mine.ServerGoodsModule_ProvideServerGoodsModelFactory;
import com.melvolio.o2o.di.module.mine.ServerGoodsModule_ProvideServerGoodsViewFactory;
import com.melvolio.o2o.mvp.contract.mine.ServerGoodsContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.ServerGoodsModel;
import com.melvolio.o2o.mvp.model.mine.ServerGoodsModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.ServerGoodsPresenter;
import com.melvolio.o2o.mvp.presenter.mine.ServerGoodsPresenter_Factory;
import com.melvolio.o2o.mvp.ui.fragment.mine.ServerGoodsFragment;
import com.melvolio.o2o.mvp.ui.fragment.mine.ServerGoodsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerServerGoodsComponent implements ServerGoodsComponent {
  private MembersInjector<ServerGoodsFragment> serverGoodsFragmentMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ServerGoodsModel> serverGoodsModelProvider;

  private Provider<ServerGoodsContract.Model> provideServerGoodsModelProvider;

  private Provider<ServerGoodsContract.View> provideServerGoodsViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ServerGoodsPresenter> serverGoodsPresenterProvider;

  /**
   * Only build() calls this, and only after both builder fields have been checked, so initialize
   * reads them without null checks.
   */
  private DaggerServerGoodsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // Each AppComponent-backed factory asks the app component again on every get() instead of
    // caching the result. A null answer becomes a NullPointerException carrying the message below
    // rather than reaching the model or presenter.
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

    // DoubleCheck keeps the first model it creates and returns it on every later get() from this
    // component. The noOp injector means no fields are injected into the model after its
    // constructor runs.
    this.serverGoodsModelProvider =
        DoubleCheck.provider(
            ServerGoodsModel_Factory.create(
                MembersInjectors.<ServerGoodsModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // This must come after serverGoodsModelProvider is assigned, because create() captures the
    // field's current value; swapping the two steps would hand it a null provider.
    this.provideServerGoodsModelProvider =
        DoubleCheck.provider(
            ServerGoodsModule_ProvideServerGoodsModelFactory.create(
                builder.serverGoodsModule, serverGoodsModelProvider));

    this.provideServerGoodsViewProvider =
        DoubleCheck.provider(
            ServerGoodsModule_ProvideServerGoodsViewFactory.create(builder.serverGoodsModule));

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

    // This runs only once all five providers it takes are set. Because it is memoized, the first
    // presenter created here is the one every fragment injected by this component receives.
    this.serverGoodsPresenterProvider =
        DoubleCheck.provider(
            ServerGoodsPresenter_Factory.create(
                MembersInjectors.<ServerGoodsPresenter>noOp(),
                provideServerGoodsModelProvider,
                provideServerGoodsViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    // The injector keeps the presenter provider and calls it when a fragment is injected, not
    // while the graph is being built.
    this.serverGoodsFragmentMembersInjector =
        ServerGoodsFragment_MembersInjector.create(serverGoodsPresenterProvider);
  }

  @Override
  public void inject(ServerGoodsFragment fragment) {
    serverGoodsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null at once. build() throws IllegalStateException naming the unset type;
   * for example, builder().appComponent(c).build() fails on ServerGoodsModule.
   */
  public static final class Builder {
    private ServerGoodsModule serverGoodsModule;

    private AppComponent appComponent;

    private Builder() {}

    public ServerGoodsComponent build() {
      if (serverGoodsModule == null) {
        throw new IllegalStateException(ServerGoodsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServerGoodsComponent(this);
    }

    public Builder serverGoodsModule(ServerGoodsModule serverGoodsModule) {
      this.serverGoodsModule = Preconditions.checkNotNull(serverGoodsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
