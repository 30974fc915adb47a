/*
 * Supplies SelectAddressActivity with its presenter by joining a SelectAddressModule, which
 * provides the view and the contract Model, to app-wide objects exposed by an AppComponent. The
 * only way in is builder(), both setters, then build(). Construction runs initialize, which sets
 * up the provider chain from the managers to the model to the presenter, and inject completes the
 * activity through the members injector. The model, its contract form, the view and the presenter
 * are memoized per component by DoubleCheck, whereas the app manager, Application, error handler
 * and the two managers come straight from the AppComponent on each get.
 */
package com.melvolio.o2o.di.component.issue;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.issue.SelectAddressModule;
import com.melvolio.o2o.di.module.issue.SelectAddressModule_ProvideSelectAddressModelFactory;
import com.melvolio.o2o.di.module.issue.SelectAddressModule_ProvideSelectAddressViewFactory;
import com.melvolio.o2o.mvp.contract.issue.SelectAddressContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.issue.SelectAddressModel;
import com.melvolio.o2o.mvp.model.issue.SelectAddressModel_Factory;
import com.melvolio.o2o.mvp.presenter.issue.SelectAddressPresenter;
import com.melvolio.o2o.mvp.presenter.issue.SelectAddressPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.issue.SelectAddressActivity;
import com.melvolio.o2o.mvp.ui.activity.issue.SelectAddressActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked") public final class DaggerSelectAddressComponent implements SelectAddressComponent{
private Provider<ServiceManager> serviceManagerProvider;
private Provider<CacheManager> cacheManagerProvider;
private Provider<SelectAddressModel> selectAddressModelProvider;
private Provider<SelectAddressContract.Model> provideSelectAddressModelProvider;
private Provider<SelectAddressContract.View> provideSelectAddressViewProvider;
private Provider<AppManager> appManagerProvider;
private Provider<Application> ApplicationProvider;
private Provider<RxErrorHandler> rxErrorHandlerProvider;
private Provider<SelectAddressPresenter> selectAddressPresenterProvider;
private MembersInjector<SelectAddressActivity> selectAddressActivityMembersInjector;
  /**
   * build() is the only caller, and it has already confirmed that both dependencies are present.
   */
  private DaggerSelectAddressComponent(Builder builder) {  assert builder != null;  initialize(builder);}public static Builder builder() {  return new Builder();}
/**
 * The statements run top to bottom in dependency order, because later create calls read earlier
 * fields and would get null if reordered.
 */
private void initialize(final Builder builder){this.serviceManagerProvider = new Factory<ServiceManager>(){
      private final AppComponent appComponent;
      @Override
      public ServiceManager get() {
      // Delegates to the AppComponent on every call instead of caching, and a null return stops
      // here with a NullPointerException.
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
// There is one SelectAddressModel per component: DoubleCheck builds it on first demand from the
// two managers and keeps it.
this.selectAddressModelProvider = DoubleCheck.provider(SelectAddressModel_Factory.create(MembersInjectors.<SelectAddressModel>noOp(), serviceManagerProvider, cacheManagerProvider));
// Adapts the cached concrete model to the contract Model through the module.
this.provideSelectAddressModelProvider = DoubleCheck.provider(SelectAddressModule_ProvideSelectAddressModelFactory.create(builder.selectAddressModule, selectAddressModelProvider));
this.provideSelectAddressViewProvider = DoubleCheck.provider(SelectAddressModule_ProvideSelectAddressViewFactory.create(builder.selectAddressModule));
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
// The order is model, view, app manager, Application, error handler, matching the presenter
// factory. The presenter is created once and reused.
this.selectAddressPresenterProvider = DoubleCheck.provider(SelectAddressPresenter_Factory.create(MembersInjectors.<SelectAddressPresenter>noOp(), provideSelectAddressModelProvider, provideSelectAddressViewProvider, appManagerProvider, ApplicationProvider, rxErrorHandlerProvider));
// This is built from the cached presenter provider, so it must follow it.
this.selectAddressActivityMembersInjector = SelectAddressActivity_MembersInjector.create(selectAddressPresenterProvider);
}
@java.lang.Override
public void inject(SelectAddressActivity activity) {
// Delegates to the members injector, so repeated calls on one component hand over the same
// presenter.
selectAddressActivityMembersInjector.injectMembers(activity);
}
/**
 * Keeps the two required inputs between the setter calls and build.
 */
public static final class Builder {
        private SelectAddressModule selectAddressModule;
        private AppComponent appComponent;
        private Builder() {  
        }
          public SelectAddressComponent build() {    
        // Throws IllegalStateException if the module, and then the AppComponent, was never set,
        // naming the class in the message.
        if(selectAddressModule==null){        throw new IllegalStateException(SelectAddressModule.class.getCanonicalName() + " must be set");}    if(appComponent==null){        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");}      return new DaggerSelectAddressComponent(this);}
        public Builder selectAddressModule(SelectAddressModule selectAddressModule) {
          // A null module throws NullPointerException immediately, and the setter returns the
          // builder for chaining.
          this.selectAddressModule = Preconditions.checkNotNull(selectAddressModule);
          return this;
        }
        public Builder appComponent(AppComponent appComponent) {
          this.appComponent = Preconditions.checkNotNull(appComponent);
          return this;
        }
}}
