/*
 * Supplies a SearchActivity with its SearchPresenter as the Dagger implementation of
 * SearchComponent. The Builder collects a SearchModule and an AppComponent, and build() checks
 * both and passes them to initialize(). initialize() wires the providers in dependency order.
 * App-wide services are fetched from AppComponent on each request, while the model, the view and
 * the presenter are cached per component instance through DoubleCheck. inject() only reads the
 * finished graph, so every provider exists before any activity is injected.
 */
package com.melvolio.o2o.di.component.home;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.SearchModule;
import com.melvolio.o2o.di.module.home.SearchModule_ProvideSearchModelFactory;
import com.melvolio.o2o.di.module.home.SearchModule_ProvideSearchViewFactory;
import com.melvolio.o2o.mvp.contract.home.SearchContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.home.SearchModel;
import com.melvolio.o2o.mvp.model.home.SearchModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.SearchPresenter;
import com.melvolio.o2o.mvp.presenter.home.SearchPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.home.SearchActivity;
import com.melvolio.o2o.mvp.ui.activity.home.SearchActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerSearchComponent implements SearchComponent {
  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<SearchModel> searchModelProvider;

  private Provider<SearchContract.Model> provideSearchModelProvider;

  private Provider<SearchContract.View> provideSearchViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SearchPresenter> searchPresenterProvider;

  private DaggerSearchComponent(Builder builder) {
    // This assert runs only when assertions are enabled; build() is the sole caller and has
    // already checked the builder's two fields.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // The factory copies builder.appComponent into its own field and asks the component again on
    // every get(), without caching. A null result throws NullPointerException with the message
    // below. The other AppComponent factories in this method follow the same pattern.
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

    // Must follow the service and cache provider assignments, because the factory receives those
    // fields and would otherwise get null. DoubleCheck builds the SearchModel on the first get()
    // and returns that instance afterwards; the noOp injector adds no field injection.
    this.searchModelProvider =
        DoubleCheck.provider(
            SearchModel_Factory.create(
                MembersInjectors.<SearchModel>noOp(), serviceManagerProvider, cacheManagerProvider));

    // The module's model binding is fed the cached SearchModel provider and is itself cached, so
    // it is created once per component.
    this.provideSearchModelProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchModelFactory.create(builder.searchModule, searchModelProvider));

    this.provideSearchViewProvider =
        DoubleCheck.provider(SearchModule_ProvideSearchViewFactory.create(builder.searchModule));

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

    // Assigned only after all five providers it reads are set. Because it is cached, one component
    // hands the same presenter to every activity it injects, while a fresh component means a fresh
    // presenter.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchPresenter_Factory.create(
                MembersInjectors.<SearchPresenter>noOp(),
                provideSearchModelProvider,
                provideSearchViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(searchPresenterProvider);
  }

  /**
   * Delegates to the injector made in initialize(), which sets the activity's injected members
   * from the cached presenter provider.
   */
  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing SearchModule is reported before a missing AppComponent, each as an
     * IllegalStateException naming the class.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    /**
     * Null fails here with NullPointerException rather than in build(). A second call replaces the
     * earlier module, and returning this allows chaining.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
