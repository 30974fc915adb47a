/*
 * Wires the presenter for SelectCategoryActivity. IssueSelectCategoryModule provides the view and
 * turns the concrete IssueSelectCategoryModel into the contract Model, while an AppComponent lends
 * the service manager, cache manager, app manager, Application and error handler. A caller obtains
 * a Builder, supplies both the module and the AppComponent, and calls build(), which constructs
 * the component and fills every provider field through initialize. inject then passes the scoped
 * presenter to the activity. Providers wrapped in DoubleCheck return one instance per component,
 * and the anonymous factories delegate to the AppComponent each time.
 */
package com.melvolio.o2o.di.component.issue;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.issue.IssueSelectCategoryModule;
import com.melvolio.o2o.di.module.issue.IssueSelectCategoryModule_ProvideIssueSelectCategoryModelFactory;
import com.melvolio.o2o.di.module.issue.IssueSelectCategoryModule_ProvideIssueSelectCategoryViewFactory;
import com.melvolio.o2o.mvp.contract.issue.IssueSelectCategoryContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.issue.IssueSelectCategoryModel;
import com.melvolio.o2o.mvp.model.issue.IssueSelectCategoryModel_Factory;
import com.melvolio.o2o.mvp.presenter.issue.IssueSelectCategoryPresenter;
import com.melvolio.o2o.mvp.presenter.issue.IssueSelectCategoryPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.issue.SelectCategoryActivity;
import com.melvolio.o2o.mvp.ui.activity.issue.SelectCategoryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked") public final class DaggerIssueSelectCategoryComponent implements IssueSelectCategoryComponent{
private Provider<ServiceManager> serviceManagerProvider;
private Provider<CacheManager> cacheManagerProvider;
private Provider<IssueSelectCategoryModel> issueSelectCategoryModelProvider;
private Provider<IssueSelectCategoryContract.Model> provideIssueSelectCategoryModelProvider;
private Provider<IssueSelectCategoryContract.View> provideIssueSelectCategoryViewProvider;
private Provider<AppManager> appManagerProvider;
private Provider<Application> ApplicationProvider;
private Provider<RxErrorHandler> rxErrorHandlerProvider;
private Provider<IssueSelectCategoryPresenter> issueSelectCategoryPresenterProvider;
private MembersInjector<SelectCategoryActivity> selectCategoryActivityMembersInjector;
  /**
   * This is reached only through build(), so the builder holds a non-null module and AppComponent
   * by the time initialize runs.
   */
  private DaggerIssueSelectCategoryComponent(Builder builder) {  assert builder != null;  initialize(builder);}public static Builder builder() {  return new Builder();}
/**
 * Fields are filled in the order they are consumed. A create call made before its input providers
 * are assigned would capture null.
 */
private void initialize(final Builder builder){this.serviceManagerProvider = new Factory<ServiceManager>(){
      private final AppComponent appComponent;
      @Override
      public ServiceManager get() {
      return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
      {
      // This runs when the factory is constructed and binds it to the builder's AppComponent. The
      // service manager itself is looked up on every get and must not be null.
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
// The model is cached: the first get constructs it with the two managers, and every later get
// returns that same object.
this.issueSelectCategoryModelProvider = DoubleCheck.provider(IssueSelectCategoryModel_Factory.create(MembersInjectors.<IssueSelectCategoryModel>noOp(), serviceManagerProvider, cacheManagerProvider));
// Gets the same cached model and exposes it under the contract type.
this.provideIssueSelectCategoryModelProvider = DoubleCheck.provider(IssueSelectCategoryModule_ProvideIssueSelectCategoryModelFactory.create(builder.issueSelectCategoryModule, issueSelectCategoryModelProvider));
// The view is produced from the module instance alone, with no other provider.
this.provideIssueSelectCategoryViewProvider = DoubleCheck.provider(IssueSelectCategoryModule_ProvideIssueSelectCategoryViewFactory.create(builder.issueSelectCategoryModule));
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
// This presenter takes the app manager, Application and then the error handler. That order differs
// from the goods-order component and must match this presenter's factory.
this.issueSelectCategoryPresenterProvider = DoubleCheck.provider(IssueSelectCategoryPresenter_Factory.create(MembersInjectors.<IssueSelectCategoryPresenter>noOp(), provideIssueSelectCategoryModelProvider, provideIssueSelectCategoryViewProvider, appManagerProvider, ApplicationProvider, rxErrorHandlerProvider));
// Wraps the presenter provider, so it must come after that provider is set.
this.selectCategoryActivityMembersInjector = SelectCategoryActivity_MembersInjector.create(issueSelectCategoryPresenterProvider);
}
@java.lang.Override
public void inject(SelectCategoryActivity activity) {
// Each call on one component reuses the presenter cached above.
selectCategoryActivityMembersInjector.injectMembers(activity);
}
/**
 * Stores the module and AppComponent. Both setters return this for chaining, and a repeated call
 * replaces the earlier value.
 */
public static final class Builder {
        private IssueSelectCategoryModule issueSelectCategoryModule;
        private AppComponent appComponent;
        private Builder() {  
        }
          public IssueSelectCategoryComponent build() {    
        // An unset field throws IllegalStateException naming the missing class, with the module
        // checked first. Otherwise the builder is handed to the private constructor.
        if(issueSelectCategoryModule==null){        throw new IllegalStateException(IssueSelectCategoryModule.class.getCanonicalName() + " must be set");}    if(appComponent==null){        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");}      return new DaggerIssueSelectCategoryComponent(this);}
        public Builder issueSelectCategoryModule(IssueSelectCategoryModule issueSelectCategoryModule) {
          // Null is rejected here with NullPointerException, so build never sees a null that was
          // passed explicitly.
          this.issueSelectCategoryModule = Preconditions.checkNotNull(issueSelectCategoryModule);
          return this;
        }
        public Builder appComponent(AppComponent appComponent) {
          this.appComponent = Preconditions.checkNotNull(appComponent);
          return this;
        }
}}
