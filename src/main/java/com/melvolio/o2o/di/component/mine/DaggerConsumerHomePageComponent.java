/*
 * Wires ConsumerHomePageActivity to its presenter. The app component supplies the service manager,
 * cache manager, app manager, application and error handler. The model is built from the service
 * and cache managers, and the module turns that model, plus a view, into the contract types. The
 * presenter is built from those five inputs. A caller creates a Builder, sets both the module and
 * the app component, calls build, then calls inject. Model, contract model, view and presenter are
 * cached per component instance, while the app-wide objects are fetched again on each request.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.ConsumerHomePageModule;
import com.melvolio.o2o.di.module.mine.ConsumerHomePageModule_ProvideConsumerHomePageModelFactory;
import com.melvolio.o2o.di.module.mine.ConsumerHomePageModule_ProvideConsumerHomePageViewFactory;
import com.melvolio.o2o.mvp.contract.mine.ConsumerHomePageContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.ConsumerHomePageModel;
import com.melvolio.o2o.mvp.model.mine.ConsumerHomePageModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.ConsumerHomePagePresenter;
import com.melvolio.o2o.mvp.presenter.mine.ConsumerHomePagePresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.ConsumerHomePageActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.ConsumerHomePageActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerConsumerHomePageComponent implements ConsumerHomePageComponent {
  /**
   * Assigned last in initialize because it wraps the finished presenter provider; inject relies on
   * it to fill the activity's injected members.
   */
  private MembersInjector<ConsumerHomePageActivity> consumerHomePageActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * The DoubleCheck wrapper makes the first get build the model, and every later get on this
   * component return that same instance.
   */
  private Provider<ConsumerHomePageModel> consumerHomePageModelProvider;

  private Provider<ConsumerHomePageContract.Model> provideConsumerHomePageModelProvider;

  private Provider<ConsumerHomePageContract.View> provideConsumerHomePageViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ConsumerHomePagePresenter> consumerHomePagePresenterProvider;

  private DaggerConsumerHomePageComponent(Builder builder) {
    // Only evaluated when the JVM runs with assertions on; the constructor is private and build
    // always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Copies the builder's reference when the provider is created, so setting another app
          // component on the builder later does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Not cached, so each get asks the app component again; a null result throws
            // NullPointerException with this message rather than reaching the model.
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

    // Must follow the service and cache provider assignments because their current field values
    // are passed in; reversing the order would hand in null. The no-op injector means the model
    // receives only its constructor arguments.
    this.consumerHomePageModelProvider =
        DoubleCheck.provider(
            ConsumerHomePageModel_Factory.create(
                MembersInjectors.<ConsumerHomePageModel>noOp(), serviceManagerProvider, cacheManagerProvider));

    // Reads the module from the builder; build has already rejected a missing module.
    this.provideConsumerHomePageModelProvider =
        DoubleCheck.provider(
            ConsumerHomePageModule_ProvideConsumerHomePageModelFactory.create(builder.consumerHomePageModule, consumerHomePageModelProvider));

    this.provideConsumerHomePageViewProvider =
        DoubleCheck.provider(ConsumerHomePageModule_ProvideConsumerHomePageViewFactory.create(builder.consumerHomePageModule));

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

    // All five input providers are assigned above. Because the result is cached, injecting several
    // activities through one component gives them the same presenter instance.
    this.consumerHomePagePresenterProvider =
        DoubleCheck.provider(
            ConsumerHomePagePresenter_Factory.create(
                MembersInjectors.<ConsumerHomePagePresenter>noOp(),
                provideConsumerHomePageModelProvider,
                provideConsumerHomePageViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.consumerHomePageActivityMembersInjector =
        ConsumerHomePageActivity_MembersInjector.create(consumerHomePagePresenterProvider);
  }

  @Override
  public void inject(ConsumerHomePageActivity activity) {
    // Repeated calls, on the same activity or on others, receive the cached presenter each time.
    consumerHomePageActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter replaces any earlier value and throws NullPointerException at once on null; build
   * then checks that both values were set.
   */
  public static final class Builder {
    private ConsumerHomePageModule consumerHomePageModule;

    private AppComponent appComponent;

    private Builder() {}

    public ConsumerHomePageComponent build() {
      // The module is checked before the app component, so when neither is set the exception names
      // the module.
      if (consumerHomePageModule == null) {
        throw new IllegalStateException(ConsumerHomePageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConsumerHomePageComponent(this);
    }

    public Builder consumerHomePageModule(ConsumerHomePageModule consumerHomePageModule) {
      this.consumerHomePageModule = Preconditions.checkNotNull(consumerHomePageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
