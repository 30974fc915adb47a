/*
 * Wires MyBalanceDetailActivity to a MyBalanceDetailPresenter built from one MyBalanceDetailModule
 * plus the app-wide AppComponent. The static builder method yields a Builder; both parts must be
 * set before build, which runs initialize once through the private constructor. Dependencies flow
 * upward: AppComponent supplies ServiceManager and CacheManager to the model, and the module turns
 * that model and itself into the contract's Model and View. These join AppManager, Application and
 * RxErrorHandler in the presenter. Module-side bindings and the presenter are memoized per
 * component, while AppComponent lookups are repeated on each get.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyBalanceDetailModule;
import com.melvolio.o2o.di.module.mine.MyBalanceDetailModule_ProvideMyBalanceDetailModelFactory;
import com.melvolio.o2o.di.module.mine.MyBalanceDetailModule_ProvideMyBalanceDetailViewFactory;
import com.melvolio.o2o.mvp.contract.mine.MyBalanceDetailContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.MyBalanceDetailModel;
import com.melvolio.o2o.mvp.model.mine.MyBalanceDetailModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.MyBalanceDetailPresenter;
import com.melvolio.o2o.mvp.presenter.mine.MyBalanceDetailPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.MyBalanceDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyBalanceDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyBalanceDetailComponent implements MyBalanceDetailComponent {

    /**
     * Each provider field is set once, in initialize, and never reassigned afterwards.
     */
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<MyBalanceDetailModel> myBalanceDetailModelProvider;
    private Provider<MyBalanceDetailContract.Model> provideMyBalanceDetailModelProvider;
    private Provider<MyBalanceDetailContract.View> provideMyBalanceDetailViewProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<Application> ApplicationProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<MyBalanceDetailPresenter> myBalanceDetailPresenterProvider;
    private MembersInjector<MyBalanceDetailActivity> myBalanceDetailActivityMembersInjector;

    /**
     * The assert does nothing unless assertions are on; build has already checked the builder's
     * contents.
     */
    private DaggerMyBalanceDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Steps run from the leaves up to the presenter and then the injector, because each factory is
     * handed provider fields by value; a provider still null at that point would stay null inside
     * the factory.
     */
    private void initialize(final Builder builder) {

        // Nothing is cached here: each get calls AppComponent.serviceManager again, and a null
        // result throws NullPointerException with this message instead of reaching the model.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.cacheManagerProvider = new Factory<CacheManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public CacheManager get() {
                return Preconditions.checkNotNull(
                        appComponent.cacheManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // For example, two gets on this provider build one MyBalanceDetailModel and return it
        // twice; noOp means nothing is injected into its fields afterwards.
        this.myBalanceDetailModelProvider = DoubleCheck.provider(MyBalanceDetailModel_Factory.create(
                MembersInjectors.<MyBalanceDetailModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

        // Both this and the View binding below take the module straight from the builder, as the
        // value it holds when the factory is created.
        this.provideMyBalanceDetailModelProvider = DoubleCheck.provider(MyBalanceDetailModule_ProvideMyBalanceDetailModelFactory.create(
                builder.myBalanceDetailModule,
                myBalanceDetailModelProvider));

        this.provideMyBalanceDetailViewProvider = DoubleCheck.provider(MyBalanceDetailModule_ProvideMyBalanceDetailViewFactory.create(
                builder.myBalanceDetailModule));

        this.appManagerProvider = new Factory<AppManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppManager get() {
                return Preconditions.checkNotNull(
                        appComponent.appManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.ApplicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.rxErrorHandlerProvider = new Factory<RxErrorHandler>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxErrorHandler get() {
                return Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Memoized: the first get assembles the presenter from the Model and View bindings and the
        // AppManager, Application and RxErrorHandler pass-throughs, and that instance is reused
        // for the component's life.
        this.myBalanceDetailPresenterProvider = DoubleCheck.provider(MyBalanceDetailPresenter_Factory.create(
                MembersInjectors.<MyBalanceDetailPresenter>noOp(),
                provideMyBalanceDetailModelProvider,
                provideMyBalanceDetailViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

        // Needs the presenter provider, so it is created last.
        this.myBalanceDetailActivityMembersInjector = MyBalanceDetailActivity_MembersInjector.create(
                myBalanceDetailPresenterProvider);
    }

    /**
     * Delegates the whole injection to the injector set up in initialize.
     */
    @Override
    public void inject(MyBalanceDetailActivity activity) {
        myBalanceDetailActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MyBalanceDetailModule myBalanceDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing part, checking the module first;
         * only then does it construct the component.
         */
        public MyBalanceDetailComponent build() {
            if (myBalanceDetailModule == null) {
                throw new IllegalStateException(MyBalanceDetailModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerMyBalanceDetailComponent(this);
        }

        /**
         * Null is rejected on entry with NullPointerException; calling the setter again replaces
         * the earlier module.
         */
        public Builder myBalanceDetailModule(MyBalanceDetailModule myBalanceDetailModule) {
            this.myBalanceDetailModule = Preconditions.checkNotNull(myBalanceDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
