/*
 * Wires two activities, MyIssueSecondHandActivity and MyIssueNewGoodsActivity, to a single
 * presenter type through one provider chain. The app component supplies the service manager, cache
 * manager, app manager, application and error handler. The model is built from the service and
 * cache managers, and the module wraps it as the contract model and supplies the contract view.
 * The presenter takes all five. After Builder.build, inject serves the second-hand activity and
 * injectN serves the new goods activity. Both draw on the same cached presenter provider, so one
 * component instance hands both activities the same presenter object.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyIssueSecondHandOrNewGoodsModule;
import com.melvolio.o2o.di.module.mine.MyIssueSecondHandOrNewGoodsModule_ProvideMyIssueSecondHandOrNewGoodsModelFactory;
import com.melvolio.o2o.di.module.mine.MyIssueSecondHandOrNewGoodsModule_ProvideMyIssueSecondHandOrNewGoodsViewFactory;
import com.melvolio.o2o.mvp.contract.mine.MyIssueSecondHandOrNewGoodsContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.MyIssueSecondHandOrNewGoodsModel;
import com.melvolio.o2o.mvp.model.mine.MyIssueSecondHandOrNewGoodsModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.MyIssueSecondHandOrNewGoodsPresenter;
import com.melvolio.o2o.mvp.presenter.mine.MyIssueSecondHandOrNewGoodsPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.MyIssueNewGoodsActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyIssueNewGoodsActivity_MembersInjector;
import com.melvolio.o2o.mvp.ui.activity.mine.MyIssueSecondHandActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyIssueSecondHandActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerMyIssueSecondHandOrNewGoodsComponent implements MyIssueSecondHandOrNewGoodsComponent {
  /**
   * Created from the shared presenter provider and used only by inject.
   */
  private MembersInjector<MyIssueSecondHandActivity> myIssueSecondHandActivityMembersInjector;

  /**
   * Created from the same presenter provider as the field above and used only by injectN.
   */
  private MembersInjector<MyIssueNewGoodsActivity> myIssueNewGoodsActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Cached per component: the first get constructs the model and later gets return it unchanged.
   */
  private Provider<MyIssueSecondHandOrNewGoodsModel> myIssueSecondHandOrNewGoodsModelProvider;

  private Provider<MyIssueSecondHandOrNewGoodsContract.Model> provideMyIssueSecondHandOrNewGoodsModelProvider;

  private Provider<MyIssueSecondHandOrNewGoodsContract.View> provideMyIssueSecondHandOrNewGoodsViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MyIssueSecondHandOrNewGoodsPresenter> myIssueSecondHandOrNewGoodsPresenterProvider;

  private DaggerMyIssueSecondHandOrNewGoodsComponent(Builder builder) {
    // Checked only when assertions are enabled; build, the only path to the private constructor,
    // never passes null.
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
          // Captured when the anonymous provider is created during initialize, so later builder
          // changes leave this component's app component untouched.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Fetched afresh on every get; a null from the app component throws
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

    // The service and cache providers must already be assigned, since their field values are read
    // here; otherwise null would be passed to the model factory. The no-op members injector adds
    // nothing beyond constructor injection.
    this.myIssueSecondHandOrNewGoodsModelProvider =
        DoubleCheck.provider(
            MyIssueSecondHandOrNewGoodsModel_Factory.create(
                MembersInjectors.<MyIssueSecondHandOrNewGoodsModel>noOp(), serviceManagerProvider, cacheManagerProvider));

    // Uses the module held by the builder, already confirmed non-null by build, together with the
    // cached concrete model.
    this.provideMyIssueSecondHandOrNewGoodsModelProvider =
        DoubleCheck.provider(
            MyIssueSecondHandOrNewGoodsModule_ProvideMyIssueSecondHandOrNewGoodsModelFactory.create(builder.myIssueSecondHandOrNewGoodsModule, myIssueSecondHandOrNewGoodsModelProvider));

    // The view comes only from the module and is cached, so both activities injected by one
    // component see one view object from this provider.
    this.provideMyIssueSecondHandOrNewGoodsViewProvider =
        DoubleCheck.provider(MyIssueSecondHandOrNewGoodsModule_ProvideMyIssueSecondHandOrNewGoodsViewFactory.create(builder.myIssueSecondHandOrNewGoodsModule));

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

    // Assigned after its five inputs. With DoubleCheck, the presenter is built on the first
    // injection and reused for every later one through either injector.
    this.myIssueSecondHandOrNewGoodsPresenterProvider =
        DoubleCheck.provider(
            MyIssueSecondHandOrNewGoodsPresenter_Factory.create(
                MembersInjectors.<MyIssueSecondHandOrNewGoodsPresenter>noOp(),
                provideMyIssueSecondHandOrNewGoodsModelProvider,
                provideMyIssueSecondHandOrNewGoodsViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    // Both injectors must come after the presenter provider assignment; created earlier, they
    // would wrap null.
    this.myIssueSecondHandActivityMembersInjector =
        MyIssueSecondHandActivity_MembersInjector.create(myIssueSecondHandOrNewGoodsPresenterProvider);

    this.myIssueNewGoodsActivityMembersInjector =
        MyIssueNewGoodsActivity_MembersInjector.create(myIssueSecondHandOrNewGoodsPresenterProvider);
  }

  @Override
  public void inject(MyIssueSecondHandActivity activity) {
    // Sets the cached presenter on the given activity.
    myIssueSecondHandActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectN(MyIssueNewGoodsActivity activity) {
    // Fills the new goods activity from the same presenter provider that inject uses.
    myIssueNewGoodsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters store non-null values only, throwing NullPointerException otherwise; calling a setter
   * again overwrites the earlier value.
   */
  public static final class Builder {
    private MyIssueSecondHandOrNewGoodsModule myIssueSecondHandOrNewGoodsModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyIssueSecondHandOrNewGoodsComponent build() {
      // The module is tested first, so if both are missing the error names the module; each
      // missing value gives IllegalStateException.
      if (myIssueSecondHandOrNewGoodsModule == null) {
        throw new IllegalStateException(MyIssueSecondHandOrNewGoodsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyIssueSecondHandOrNewGoodsComponent(this);
    }

    public Builder myIssueSecondHandOrNewGoodsModule(MyIssueSecondHandOrNewGoodsModule myIssueSecondHandOrNewGoodsModule) {
      this.myIssueSecondHandOrNewGoodsModule = Preconditions.checkNotNull(myIssueSecondHandOrNewGoodsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
