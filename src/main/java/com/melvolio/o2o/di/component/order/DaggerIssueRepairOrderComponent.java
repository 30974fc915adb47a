/*
 * Builds the object graph for an IssueRepairOrderActivity. The Builder collects an
 * IssueRepairOrderModule and an AppComponent, initialize wires the providers, and inject hands the
 * result to the activity. ServiceManager, CacheManager, AppManager, Application and RxErrorHandler
 * are asked of the AppComponent on every request. The model, the contract model and view, and the
 * presenter are wrapped in DoubleCheck, so each is built once per component instance. Data flows
 * down a chain: the managers feed the model, the module turns it into the contract model, and
 * those objects plus the view and the AppComponent objects feed the presenter.
 */
package com.melvolio.o2o.di.component.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.IssueRepairOrderModule;
import com.melvolio.o2o.di.module.order.IssueRepairOrderModule_ProvideIssueRepairOrderModelFactory;
import com.melvolio.o2o.di.module.order.IssueRepairOrderModule_ProvideIssueRepairOrderViewFactory;
import com.melvolio.o2o.mvp.contract.issue.IssueRepairOrderContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.issue.IssueRepairOrderModel;
import com.melvolio.o2o.mvp.model.issue.IssueRepairOrderModel_Factory;
import com.melvolio.o2o.mvp.presenter.issue.IssueRepairOrderPresenter;
import com.melvolio.o2o.mvp.presenter.issue.IssueRepairOrderPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.issue.IssueRepairOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.issue.IssueRepairOrderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerIssueRepairOrderComponent implements IssueRepairOrderComponent {
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<CacheManager> cacheManagerProvider;
  private Provider<IssueRepairOrderModel> issueRepairOrderModelProvider;
  private Provider<IssueRepairOrderContract.Model> provideIssueRepairOrderModelProvider;
  private Provider<IssueRepairOrderContract.View> provideIssueRepairOrderViewProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<Application> ApplicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<IssueRepairOrderPresenter> issueRepairOrderPresenterProvider;
  private MembersInjector<IssueRepairOrderActivity> issueRepairOrderActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or
   * AppComponent; the assert runs only with assertions enabled.
   */
  private DaggerIssueRepairOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory gets whatever provider the field holds at that moment.
   * The two manager providers must be set before the model, and every presenter input must be set
   * before the presenter. A field still null at that point would be passed on as null.
   */
  @SuppressWarnings("MissingOverride")
  private void initialize(final Builder builder) {
    // This anonymous factory and the four like it below cache nothing. Every get asks the
    // AppComponent again and throws NullPointerException with this message if it returns null.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Copies the AppComponent reference when the factory is made, so get never reads the
          // builder afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck keeps the first IssueRepairOrderModel built, so the contract model and the
    // presenter share one instance per component.
    this.issueRepairOrderModelProvider =
        DoubleCheck.provider(
            IssueRepairOrderModel_Factory.create(
                MembersInjectors.<IssueRepairOrderModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));
    // Uses the module set on the builder; the contract model it yields is cached as well.
    this.provideIssueRepairOrderModelProvider =
        DoubleCheck.provider(
            IssueRepairOrderModule_ProvideIssueRepairOrderModelFactory.create(
                builder.issueRepairOrderModule, issueRepairOrderModelProvider));
    this.provideIssueRepairOrderViewProvider =
        DoubleCheck.provider(
            IssueRepairOrderModule_ProvideIssueRepairOrderViewFactory.create(
                builder.issueRepairOrderModule));
    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The five inputs reach the presenter factory in this order. DoubleCheck then holds a single
    // presenter for this component.
    this.issueRepairOrderPresenterProvider =
        DoubleCheck.provider(
            IssueRepairOrderPresenter_Factory.create(
                MembersInjectors.<IssueRepairOrderPresenter>noOp(),
                provideIssueRepairOrderModelProvider,
                provideIssueRepairOrderViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));
    // The injector holds the presenter provider rather than a presenter, so nothing is built until
    // it asks for one.
    this.issueRepairOrderActivityMembersInjector =
        IssueRepairOrderActivity_MembersInjector.create(issueRepairOrderPresenterProvider);
  }

  /**
   * Delegates to the members injector from initialize, which draws on the cached presenter
   * provider.
   */
  @Override
  public void inject(IssueRepairOrderActivity activity) {
    issueRepairOrderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Instances come only from builder(), and both setters must be called before build.
   */
  public static final class Builder {
    private IssueRepairOrderModule issueRepairOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing dependency, checking the module before
     * the AppComponent.
     */
    public IssueRepairOrderComponent build() {
      if (issueRepairOrderModule == null) {
        throw new IllegalStateException(
            IssueRepairOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIssueRepairOrderComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException and returns this for chaining; a later call
     * replaces the earlier value.
     */
    public Builder issueRepairOrderModule(IssueRepairOrderModule issueRepairOrderModule) {
      this.issueRepairOrderModule = Preconditions.checkNotNull(issueRepairOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
