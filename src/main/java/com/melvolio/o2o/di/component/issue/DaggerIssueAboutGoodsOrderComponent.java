/*
 * Assembles the objects that IssueAboutGoodsOrderActivity needs by joining an
 * IssueAboutGoodsOrderModule, which supplies the view and adapts the model, with app-wide services
 * read from an AppComponent. Callers use builder(), set both dependencies and call build(). The
 * constructor then runs initialize once to wire the providers, and inject fills the activity from
 * the presenter provider. The model, contract model, view and presenter sit behind DoubleCheck and
 * are created once per component, while the five AppComponent services are fetched anew on each
 * request.
 */
package com.melvolio.o2o.di.component.issue;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.issue.IssueAboutGoodsOrderModule;
import com.melvolio.o2o.di.module.issue.IssueAboutGoodsOrderModule_ProvideIssueAboutGoodsOrderModelFactory;
import com.melvolio.o2o.di.module.issue.IssueAboutGoodsOrderModule_ProvideIssueAboutGoodsOrderViewFactory;
import com.melvolio.o2o.mvp.contract.issue.IssueAboutGoodsOrderContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.issue.IssueAboutGoodsOrderModel;
import com.melvolio.o2o.mvp.model.issue.IssueAboutGoodsOrderModel_Factory;
import com.melvolio.o2o.mvp.presenter.issue.IssueAboutGoodsOrderPresenter;
import com.melvolio.o2o.mvp.presenter.issue.IssueAboutGoodsOrderPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.issue.IssueAboutGoodsOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.issue.IssueAboutGoodsOrderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked") public final class DaggerIssueAboutGoodsOrderComponent implements IssueAboutGoodsOrderComponent{
private MembersInjector<IssueAboutGoodsOrderActivity> issueAboutGoodsOrderActivityMembersInjector;
private Provider<ServiceManager> serviceManagerProvider;
private Provider<CacheManager> cacheManagerProvider;
private Provider<IssueAboutGoodsOrderModel> issueAboutGoodsOrderModelProvider;
private Provider<IssueAboutGoodsOrderContract.Model> provideIssueAboutGoodsOrderModelProvider;
private Provider<IssueAboutGoodsOrderContract.View> provideIssueAboutGoodsOrderViewProvider;
private Provider<RxErrorHandler> rxErrorHandlerProvider;
private Provider<AppManager> appManagerProvider;
private Provider<Application> ApplicationProvider;
private Provider<IssueAboutGoodsOrderPresenter> issueAboutGoodsOrderPresenterProvider;
  /**
   * The constructor is private, so instances come only from build(), which has already rejected a
   * missing module or AppComponent before initialize reads them.
   */
  private DaggerIssueAboutGoodsOrderComponent(Builder builder) {  assert builder != null;  initialize(builder);}public static Builder builder() {  return new Builder();}
/**
 * Order matters here: each create call reads the provider fields as they stand at that moment, so
 * moving a line above the providers it uses would pass null instead of a provider.
 */
private void initialize(final Builder builder){this.serviceManagerProvider = new Factory<ServiceManager>(){
      private final AppComponent appComponent;
      @Override
      public ServiceManager get() {
      // Each get asks the AppComponent again, and a null result throws NullPointerException with
      // this message rather than reaching the model. appComponent is copied from the builder by
      // the initializer below.
      return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
      {
      this.appComponent = builder.appComponent;
      }
      };
this.cacheManagerProvider = new Factory<CacheManager>(){
      private final AppComponent appComponent;
      @Override
      public CacheManager get() {
      return Preconditions.checkNotNull(appComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
      }
      {
      this.appComponent = builder.appComponent;
      }
      };
// DoubleCheck keeps the first instance, so the model is built once from the service and cache
// managers. The no-op injector fills no fields on it.
this.issueAboutGoodsOrderModelProvider = DoubleCheck.provider(IssueAboutGoodsOrderModel_Factory.create(MembersInjectors.<IssueAboutGoodsOrderModel>noOp(), serviceManagerProvider, cacheManagerProvider));
// The module receives the concrete model and returns it as the contract Model type that the
// presenter depends on.
this.provideIssueAboutGoodsOrderModelProvider = DoubleCheck.provider(IssueAboutGoodsOrderModule_ProvideIssueAboutGoodsOrderModelFactory.create(builder.issueAboutGoodsOrderModule, issueAboutGoodsOrderModelProvider));
// The view comes only from state held by the module instance given to the builder.
this.provideIssueAboutGoodsOrderViewProvider = DoubleCheck.provider(IssueAboutGoodsOrderModule_ProvideIssueAboutGoodsOrderViewFactory.create(builder.issueAboutGoodsOrderModule));
this.rxErrorHandlerProvider = new Factory<RxErrorHandler>(){
      private final AppComponent appComponent;
      @Override
      public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
      }
      {
      this.appComponent = builder.appComponent;
      }
      };
this.appManagerProvider = new Factory<AppManager>(){
      private final AppComponent appComponent;
      @Override
      public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
      }
      {
      this.appComponent = builder.appComponent;
      }
      };
this.ApplicationProvider = new Factory<Application>(){
      private final AppComponent appComponent;
      @Override
      public Application get() {
      return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
      {
      this.appComponent = builder.appComponent;
      }
      };
// The arguments follow the presenter factory's order: model, view, error handler, app manager,
// Application. Because the presenter is cached, every activity this component injects shares it.
this.issueAboutGoodsOrderPresenterProvider = DoubleCheck.provider(IssueAboutGoodsOrderPresenter_Factory.create(MembersInjectors.<IssueAboutGoodsOrderPresenter>noOp(), provideIssueAboutGoodsOrderModelProvider, provideIssueAboutGoodsOrderViewProvider, rxErrorHandlerProvider, appManagerProvider, ApplicationProvider));
// This is assigned last because it holds the presenter provider.
this.issueAboutGoodsOrderActivityMembersInjector = IssueAboutGoodsOrderActivity_MembersInjector.create(issueAboutGoodsOrderPresenterProvider);
}
@java.lang.Override
public void inject(IssueAboutGoodsOrderActivity activity) {
// Calling inject again on the same component supplies the same cached presenter.
issueAboutGoodsOrderActivityMembersInjector.injectMembers(activity);
}
/**
 * Holds the two required dependencies until build is called.
 */
public static final class Builder {
        private IssueAboutGoodsOrderModule issueAboutGoodsOrderModule;
        private AppComponent appComponent;
        private Builder() {  
        }
          public IssueAboutGoodsOrderComponent build() {    
        // The module is checked first, so if both are missing the message names the module.
        if(issueAboutGoodsOrderModule==null){        throw new IllegalStateException(IssueAboutGoodsOrderModule.class.getCanonicalName() + " must be set");}    if(appComponent==null){        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");}      return new DaggerIssueAboutGoodsOrderComponent(this);}
        public Builder issueAboutGoodsOrderModule(IssueAboutGoodsOrderModule issueAboutGoodsOrderModule) {
          // A null argument fails here at once, not later in build.
          this.issueAboutGoodsOrderModule = Preconditions.checkNotNull(issueAboutGoodsOrderModule);
          return this;
        }
        public Builder appComponent(AppComponent appComponent) {
          this.appComponent = Preconditions.checkNotNull(appComponent);
          return this;
        }
}}
