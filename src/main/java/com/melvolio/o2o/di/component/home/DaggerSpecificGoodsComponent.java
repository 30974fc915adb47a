/*
 * Wires the specific-goods fragment by building a SpecificGoodsPresenter from a
 * SpecificGoodsModel, the SpecificGoodsModule model and view bindings, and AppComponent's shared
 * objects, then giving it to SpecificGoodsFragment. A caller sets the module and AppComponent on
 * Builder, calls build, and then calls inject with the fragment. initialize creates all providers
 * once in an order where inputs exist before their users. Model, module bindings and presenter are
 * cached for the life of one component, whereas AppComponent is queried on every get.
 */
package com.melvolio.o2o.di.component.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.SpecificGoodsModule;
import com.melvolio.o2o.di.module.home.SpecificGoodsModule_ProvideHomeModelFactory;
import com.melvolio.o2o.di.module.home.SpecificGoodsModule_ProvideHomeViewFactory;
import com.melvolio.o2o.mvp.contract.home.SpecificGoodsContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.home.SpecificGoodsModel;
import com.melvolio.o2o.mvp.model.home.SpecificGoodsModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.SpecificGoodsPresenter;
import com.melvolio.o2o.mvp.presenter.home.SpecificGoodsPresenter_Factory;
import com.melvolio.o2o.mvp.ui.fragment.home.SpecificGoodsFragment;
import com.melvolio.o2o.mvp.ui.fragment.home.SpecificGoodsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSpecificGoodsComponent implements SpecificGoodsComponent {
  /**
   * Not cached, so every get calls AppComponent.serviceManager() again and throws
   * NullPointerException with the component-method message if it returns null.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<SpecificGoodsModel> specificGoodsModelProvider;

  /**
   * Despite its name it supplies SpecificGoodsContract.Model, built by the module from the cached
   * SpecificGoodsModel below.
   */
  private Provider<SpecificGoodsContract.Model> provideHomeModelProvider;

  private Provider<SpecificGoodsContract.View> provideHomeViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SpecificGoodsPresenter> specificGoodsPresenterProvider;

  private MembersInjector<SpecificGoodsFragment> specificGoodsFragmentMembersInjector;

  private DaggerSpecificGoodsComponent(Builder builder) {
    // Only evaluated when assertions are enabled; the sole caller is Builder.build, which passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call stores the providers it is given. Moving a block above the one that assigns
   * its inputs would hand null to the factory, and it would fail on first use.
   */
  private void initialize(final Builder builder) {
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Read from the builder at the moment the factory is built, so this component keeps that
          // AppComponent even if the builder is reused.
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

    // DoubleCheck makes the first get construct the model and every later get return it. The noOp
    // injector adds no field injection after the constructor.
    this.specificGoodsModelProvider =
        DoubleCheck.provider(
            SpecificGoodsModel_Factory.create(
                MembersInjectors.<SpecificGoodsModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    this.provideHomeModelProvider =
        DoubleCheck.provider(
            SpecificGoodsModule_ProvideHomeModelFactory.create(
                builder.specificGoodsModule, specificGoodsModelProvider));

    // Takes no other provider; the view comes solely from the SpecificGoodsModule held by the
    // builder.
    this.provideHomeViewProvider =
        DoubleCheck.provider(
            SpecificGoodsModule_ProvideHomeViewFactory.create(builder.specificGoodsModule));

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

    // Combines five providers in the order the presenter factory expects. Because of DoubleCheck,
    // all inject calls on one component share one presenter.
    this.specificGoodsPresenterProvider =
        DoubleCheck.provider(
            SpecificGoodsPresenter_Factory.create(
                MembersInjectors.<SpecificGoodsPresenter>noOp(),
                provideHomeModelProvider,
                provideHomeViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    // Created last since it reads the presenter provider, which must already be assigned.
    this.specificGoodsFragmentMembersInjector =
        SpecificGoodsFragment_MembersInjector.create(specificGoodsPresenterProvider);
  }

  /**
   * Fills the fragment's injected members using the cached presenter provider.
   */
  @Override
  public void inject(SpecificGoodsFragment homeFragment) {
    specificGoodsFragmentMembersInjector.injectMembers(homeFragment);
  }

  public static final class Builder {
    private SpecificGoodsModule specificGoodsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either dependency was never set. Leaving out
     * specificGoodsModule, for example, gives a message with its canonical name plus " must be
     * set".
     */
    public SpecificGoodsComponent build() {
      if (specificGoodsModule == null) {
        throw new IllegalStateException(
            SpecificGoodsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecificGoodsComponent(this);
    }

    /**
     * Null is refused here with NullPointerException rather than later in build; a repeated call
     * replaces the earlier module.
     */
    public Builder specificGoodsModule(SpecificGoodsModule specificGoodsModule) {
      this.specificGoodsModule = Preconditions.checkNotNull(specificGoodsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
