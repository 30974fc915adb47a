/*
 * Connects MyOpinionBackActivity to MyOpinionBackPresenter. Providers for the service manager,
 * cache manager, app manager, application and error handler delegate to the app component, and the
 * module converts the built model into the contract model and supplies the view. The presenter
 * consumes the contract model, the view and the three remaining app-wide objects. Use Builder to
 * set the module and app component, call build, then inject the activity. Model, view and
 * presenter instances persist for the life of the component, while app-wide objects are requested
 * from the app component on every get.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyOpinionBackModule;
import com.melvolio.o2o.di.module.mine.MyOpinionBackModule_ProvideMyOpinionBackModelFactory;
import com.melvolio.o2o.di.module.mine.MyOpinionBackModule_ProvideMyOpinionBackViewFactory;
import com.melvolio.o2o.mvp.contract.mine.MyOpinionBackContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.MyOpinionBackModel;
import com.melvolio.o2o.mvp.model.mine.MyOpinionBackModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.MyOpinionBackPresenter;
import com.melvolio.o2o.mvp.presenter.mine.MyOpinionBackPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.MyOpinionBackActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyOpinionBackActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerMyOpinionBackComponent implements MyOpinionBackComponent {
  /**
   * Created last from the presenter provider; inject delegates to it.
   */
  private MembersInjector<MyOpinionBackActivity> myOpinionBackActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Cached with DoubleCheck, so the first request builds the model and later requests get the same
   * one.
   */
  private Provider<MyOpinionBackModel> myOpinionBackModelProvider;

  private Provider<MyOpinionBackContract.Model> provideMyOpinionBackModelProvider;

  private Provider<MyOpinionBackContract.View> provideMyOpinionBackViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MyOpinionBackPresenter> myOpinionBackPresenterProvider;

  private DaggerMyOpinionBackComponent(Builder builder) {
    // Runs only under enabled assertions; build is the only caller and passes its own builder.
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
          // The app component reference is read from the builder once, when this provider is
          // created, not on each get.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Each get asks the app component again; a null return throws NullPointerException
            // with this message.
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

    // Depends on the two providers assigned just above; if this line moved before them, it would
    // receive null fields. The no-op injector means only constructor arguments are supplied.
    this.myOpinionBackModelProvider =
        DoubleCheck.provider(
            MyOpinionBackModel_Factory.create(
                MembersInjectors.<MyOpinionBackModel>noOp(), serviceManagerProvider, cacheManagerProvider));

    // Takes the module from the builder, which build has checked, plus the cached concrete model.
    this.provideMyOpinionBackModelProvider =
        DoubleCheck.provider(
            MyOpinionBackModule_ProvideMyOpinionBackModelFactory.create(builder.myOpinionBackModule, myOpinionBackModelProvider));

    // A single cached view per component, taken from the module.
    this.provideMyOpinionBackViewProvider =
        DoubleCheck.provider(MyOpinionBackModule_ProvideMyOpinionBackViewFactory.create(builder.myOpinionBackModule));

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

    // Must follow the five providers it reads. Caching means every activity injected through this
    // component gets the same presenter.
    this.myOpinionBackPresenterProvider =
        DoubleCheck.provider(
            MyOpinionBackPresenter_Factory.create(
                MembersInjectors.<MyOpinionBackPresenter>noOp(),
                provideMyOpinionBackModelProvider,
                provideMyOpinionBackViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    // Must be created after the presenter provider, or it would wrap a null provider.
    this.myOpinionBackActivityMembersInjector =
        MyOpinionBackActivity_MembersInjector.create(myOpinionBackPresenterProvider);
  }

  @Override
  public void inject(MyOpinionBackActivity activity) {
    // The first call creates the presenter through the cached provider; later calls reuse it.
    myOpinionBackActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters store only non-null values, throwing NullPointerException otherwise, and a second call
   * replaces the first value.
   */
  public static final class Builder {
    private MyOpinionBackModule myOpinionBackModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyOpinionBackComponent build() {
      // Each missing value raises IllegalStateException; the module check runs first, so it is
      // reported when both are missing.
      if (myOpinionBackModule == null) {
        throw new IllegalStateException(MyOpinionBackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyOpinionBackComponent(this);
    }

    public Builder myOpinionBackModule(MyOpinionBackModule myOpinionBackModule) {
      this.myOpinionBackModule = Preconditions.checkNotNull(myOpinionBackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
