/*
 * Wires MyNewMessageActivity to MyNewMessagePresenter. The app component supplies five app-wide
 * objects, and the module supplies the contract model and view. The concrete model is built from
 * the service and cache managers and passed through the module to become the contract model. The
 * presenter is then built from that model, the view, the app manager, the application and the
 * error handler. Build the component through its Builder with both values set, then call inject on
 * the activity. Everything except the app-wide objects is created once per component instance.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyMessageModule;
import com.melvolio.o2o.di.module.mine.MyMessageModule_ProvideMyNewMessageModelFactory;
import com.melvolio.o2o.di.module.mine.MyMessageModule_ProvideMyNewMessageViewFactory;
import com.melvolio.o2o.mvp.contract.message.MyNewMessageContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.message.MyNewMessageModel;
import com.melvolio.o2o.mvp.model.message.MyNewMessageModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.MyNewMessagePresenter;
import com.melvolio.o2o.mvp.presenter.home.MyNewMessagePresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.message.MyNewMessageActivity;
import com.melvolio.o2o.mvp.ui.activity.message.MyNewMessageActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerMyMessageComponent implements MyMessageComponent {
  /**
   * Wraps the presenter provider, so it is assigned at the end of initialize.
   */
  private MembersInjector<MyNewMessageActivity> myNewMessageActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * DoubleCheck keeps the first model it creates and returns it to every later caller of this
   * component.
   */
  private Provider<MyNewMessageModel> myNewMessageModelProvider;

  private Provider<MyNewMessageContract.Model> provideMyNewMessageModelProvider;

  private Provider<MyNewMessageContract.View> provideMyNewMessageViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MyNewMessagePresenter> myNewMessagePresenterProvider;

  private DaggerMyMessageComponent(Builder builder) {
    // Has effect only with assertions enabled; the private constructor is reached only through
    // build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // Each app-wide provider holds its own copy of the builder's app component reference taken at
    // creation time.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Called on every get with no caching; a null answer throws NullPointerException with
            // this message.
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

    // Reads the service and cache provider fields, so this line must come after them; placed
    // earlier it would pass null. The no-op injector leaves the model with only constructor
    // injection.
    this.myNewMessageModelProvider =
        DoubleCheck.provider(
            MyNewMessageModel_Factory.create(
                MembersInjectors.<MyNewMessageModel>noOp(), serviceManagerProvider, cacheManagerProvider));

    // Combines the module from the builder with the cached concrete model; build has already
    // ensured the module is present.
    this.provideMyNewMessageModelProvider =
        DoubleCheck.provider(
            MyMessageModule_ProvideMyNewMessageModelFactory.create(builder.myMessageModule, myNewMessageModelProvider));

    // Depends only on the module and is cached, so this component always supplies the same view.
    this.provideMyNewMessageViewProvider =
        DoubleCheck.provider(MyMessageModule_ProvideMyNewMessageViewFactory.create(builder.myMessageModule));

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

    // Needs all five providers above to be assigned already. The cached presenter is shared by
    // every activity injected through this component.
    this.myNewMessagePresenterProvider =
        DoubleCheck.provider(
            MyNewMessagePresenter_Factory.create(
                MembersInjectors.<MyNewMessagePresenter>noOp(),
                provideMyNewMessageModelProvider,
                provideMyNewMessageViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.myNewMessageActivityMembersInjector =
        MyNewMessageActivity_MembersInjector.create(myNewMessagePresenterProvider);
  }

  @Override
  public void inject(MyNewMessageActivity activity) {
    // Sets the presenter held by the cached provider on the given activity, creating it on the
    // first call.
    myNewMessageActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters reject null immediately with NullPointerException and overwrite on repeat; build
   * validates that both values are present.
   */
  public static final class Builder {
    private MyMessageModule myMessageModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyMessageComponent build() {
      // Missing values cause IllegalStateException, and the module is checked first, so it is the
      // one named when both are absent.
      if (myMessageModule == null) {
        throw new IllegalStateException(MyMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMessageComponent(this);
    }

    public Builder myMessageModule(MyMessageModule myMessageModule) {
      this.myMessageModule = Preconditions.checkNotNull(myMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
