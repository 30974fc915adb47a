/*
 * Builds the providers for the search-history screen and injects them into a
 * SearchHistoryRecordFragment. The Builder needs a SearchHistoryRecordModule and an AppComponent,
 * and build() rejects either one if it is missing. initialize() links, in order, the
 * AppComponent-backed factories, the cached model, the module's contract model and view, and
 * finally the cached presenter. Unlike the presenters built beside it, this presenter takes four
 * inputs and no error handler, so no RxErrorHandler is pulled from the AppComponent. inject()
 * passes the fragment to a members injector over the presenter provider.
 */
package com.melvolio.o2o.di.component.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.SearchHistoryRecordModule;
import com.melvolio.o2o.di.module.home.SearchHistoryRecordModule_ProvideSearchHistoryRecordModelFactory;
import com.melvolio.o2o.di.module.home.SearchHistoryRecordModule_ProvideSearchHistoryRecordViewFactory;
import com.melvolio.o2o.mvp.contract.home.SearchHistoryRecordContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.home.SearchHistoryRecordModel;
import com.melvolio.o2o.mvp.model.home.SearchHistoryRecordModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.SearchHistoryRecordPresenter;
import com.melvolio.o2o.mvp.presenter.home.SearchHistoryRecordPresenter_Factory;
import com.melvolio.o2o.mvp.ui.fragment.home.search.SearchHistoryRecordFragment;
import com.melvolio.o2o.mvp.ui.fragment.home.search.SearchHistoryRecordFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchHistoryRecordComponent implements SearchHistoryRecordComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<SearchHistoryRecordModel> searchHistoryRecordModelProvider;

  /**
   * This is the contract-typed model binding, produced by the module from
   * searchHistoryRecordModelProvider and then cached.
   */
  private Provider<SearchHistoryRecordContract.Model> provideSearchHistoryRecordModelProvider;

  private Provider<SearchHistoryRecordContract.View> provideSearchHistoryRecordViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  /**
   * The presenter is cached per component, so repeated injections through one component share a
   * single SearchHistoryRecordPresenter.
   */
  private Provider<SearchHistoryRecordPresenter> searchHistoryRecordPresenterProvider;

  private MembersInjector<SearchHistoryRecordFragment> searchHistoryRecordFragmentMembersInjector;

  private DaggerSearchHistoryRecordComponent(Builder builder) {
    // This never fails in practice: only build() reaches the private constructor, and it always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent is captured when this factory is created. Each get() calls serviceManager()
    // again, and a null result becomes a NullPointerException.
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

    // The model is created once, on the first get(), from the service and cache managers; noOp()
    // means nothing else is injected into it afterwards.
    this.searchHistoryRecordModelProvider =
        DoubleCheck.provider(
            SearchHistoryRecordModel_Factory.create(
                MembersInjectors.<SearchHistoryRecordModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // This step reads searchHistoryRecordModelProvider, so it must follow that assignment; running
    // it earlier would pass null.
    this.provideSearchHistoryRecordModelProvider =
        DoubleCheck.provider(
            SearchHistoryRecordModule_ProvideSearchHistoryRecordModelFactory.create(
                builder.searchHistoryRecordModule, searchHistoryRecordModelProvider));

    // The view comes from the module alone and is cached after the first request.
    this.provideSearchHistoryRecordViewProvider =
        DoubleCheck.provider(
            SearchHistoryRecordModule_ProvideSearchHistoryRecordViewFactory.create(
                builder.searchHistoryRecordModule));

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

    // The Application is fetched from the AppComponent on every get() and is never stored in this
    // component.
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

    // Four providers are passed in this order: model, view, app manager, Application. Changing the
    // presenter's dependencies means changing this argument list.
    this.searchHistoryRecordPresenterProvider =
        DoubleCheck.provider(
            SearchHistoryRecordPresenter_Factory.create(
                MembersInjectors.<SearchHistoryRecordPresenter>noOp(),
                provideSearchHistoryRecordModelProvider,
                provideSearchHistoryRecordViewProvider,
                appManagerProvider,
                ApplicationProvider));

    this.searchHistoryRecordFragmentMembersInjector =
        SearchHistoryRecordFragment_MembersInjector.create(searchHistoryRecordPresenterProvider);
  }

  /**
   * Injection goes through the members injector, whose only input is the cached presenter
   * provider.
   */
  @Override
  public void inject(SearchHistoryRecordFragment fragment) {
    searchHistoryRecordFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SearchHistoryRecordModule searchHistoryRecordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: calling builder().build() with nothing set throws IllegalStateException for the
     * module first, because that check runs before the AppComponent check.
     */
    public SearchHistoryRecordComponent build() {
      if (searchHistoryRecordModule == null) {
        throw new IllegalStateException(
            SearchHistoryRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchHistoryRecordComponent(this);
    }

    public Builder searchHistoryRecordModule(SearchHistoryRecordModule searchHistoryRecordModule) {
      // Rejecting null here with NullPointerException means build() only has to catch setters that
      // were never called.
      this.searchHistoryRecordModule = Preconditions.checkNotNull(searchHistoryRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // This is the single source for every AppComponent-backed factory in initialize(); replacing
      // it after build() does not change components that were already built.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
