/*
 * Assembles the providers for searching goods and injects the result into a
 * SearchAboutGoodsFragment. A SearchAboutGoodsModule and an AppComponent both go into the Builder;
 * without either one, build() throws IllegalStateException. Inside initialize(), the model, the
 * contract model and view, and the presenter are each wrapped in DoubleCheck so that each is
 * created once per component. The manager, Application and error handler factories ask the
 * AppComponent again on every get(). inject() ends the chain by passing a fragment to a members
 * injector created over the presenter provider.
 */
package com.melvolio.o2o.di.component.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.SearchAboutGoodsModule;
import com.melvolio.o2o.di.module.home.SearchAboutGoodsModule_ProvideSearchAboutGoodsModelFactory;
import com.melvolio.o2o.di.module.home.SearchAboutGoodsModule_ProvideSearchAboutGoodsViewFactory;
import com.melvolio.o2o.mvp.contract.home.SearchAboutGoodsContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.home.SearchAboutGoodsModel;
import com.melvolio.o2o.mvp.model.home.SearchAboutGoodsModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.SearchAboutGoodsPresenter;
import com.melvolio.o2o.mvp.presenter.home.SearchAboutGoodsPresenter_Factory;
import com.melvolio.o2o.mvp.ui.fragment.home.search.SearchAboutGoodsFragment;
import com.melvolio.o2o.mvp.ui.fragment.home.search.SearchAboutGoodsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchAboutGoodsComponent implements SearchAboutGoodsComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * This is the concrete model provider; only the module's contract-model factory reads it, never
   * the presenter directly.
   */
  private Provider<SearchAboutGoodsModel> searchAboutGoodsModelProvider;

  /**
   * The presenter depends on the SearchAboutGoodsContract interfaces, and these two providers turn
   * the module into those bindings.
   */
  private Provider<SearchAboutGoodsContract.Model> provideSearchAboutGoodsModelProvider;

  private Provider<SearchAboutGoodsContract.View> provideSearchAboutGoodsViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * This is cached with DoubleCheck, so the same SearchAboutGoodsPresenter backs every fragment
   * injected by this component.
   */
  private Provider<SearchAboutGoodsPresenter> searchAboutGoodsPresenterProvider;

  private MembersInjector<SearchAboutGoodsFragment> searchAboutGoodsFragmentMembersInjector;

  private DaggerSearchAboutGoodsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order, leaves first. Every provider passed to a later create()
   * call must already be assigned, because an unassigned field would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This anonymous Factory is not cached: every get() calls appComponent.serviceManager() and
    // throws NullPointerException with the message below if that returns null.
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

    // The first get() builds one SearchAboutGoodsModel from serviceManagerProvider and
    // cacheManagerProvider, and later calls return that same model. noOp() skips injecting fields
    // after construction.
    this.searchAboutGoodsModelProvider =
        DoubleCheck.provider(
            SearchAboutGoodsModel_Factory.create(
                MembersInjectors.<SearchAboutGoodsModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // The module passed here is builder.searchAboutGoodsModule as it stands during initialize();
    // build() has already checked that it is not null.
    this.provideSearchAboutGoodsModelProvider =
        DoubleCheck.provider(
            SearchAboutGoodsModule_ProvideSearchAboutGoodsModelFactory.create(
                builder.searchAboutGoodsModule, searchAboutGoodsModelProvider));

    // Only the module goes into the view factory, and DoubleCheck keeps the first view it returns.
    this.provideSearchAboutGoodsViewProvider =
        DoubleCheck.provider(
            SearchAboutGoodsModule_ProvideSearchAboutGoodsViewFactory.create(
                builder.searchAboutGoodsModule));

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

    // The presenter receives the two cached contract bindings plus the app manager, Application
    // and error handler, which are fetched from the AppComponent whenever they are requested. It
    // is built on the first get() and reused after that.
    this.searchAboutGoodsPresenterProvider =
        DoubleCheck.provider(
            SearchAboutGoodsPresenter_Factory.create(
                MembersInjectors.<SearchAboutGoodsPresenter>noOp(),
                provideSearchAboutGoodsModelProvider,
                provideSearchAboutGoodsViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.searchAboutGoodsFragmentMembersInjector =
        SearchAboutGoodsFragment_MembersInjector.create(searchAboutGoodsPresenterProvider);
  }

  /**
   * The fragment goes through the members injector built from searchAboutGoodsPresenterProvider.
   */
  @Override
  public void inject(SearchAboutGoodsFragment fragment) {
    searchAboutGoodsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SearchAboutGoodsModule searchAboutGoodsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().searchAboutGoodsModule(m).build() throws IllegalStateException with the
     * message "com.melvolio.o2o.common.AppComponent must be set". If both values are set, each
     * call returns a new, independent component.
     */
    public SearchAboutGoodsComponent build() {
      if (searchAboutGoodsModule == null) {
        throw new IllegalStateException(
            SearchAboutGoodsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchAboutGoodsComponent(this);
    }

    public Builder searchAboutGoodsModule(SearchAboutGoodsModule searchAboutGoodsModule) {
      // A null value throws NullPointerException immediately; a second call replaces the module
      // stored earlier.
      this.searchAboutGoodsModule = Preconditions.checkNotNull(searchAboutGoodsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The AppComponent stored here is read by every AppComponent-backed factory in initialize(),
      // so it supplies all the shared services this component uses.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
