/*
 * Supplies MyFeelBackActivity with a MyFeelBackPresenter, assembled from a MyFeelBackModule and
 * the application-wide AppComponent. Callers obtain a Builder, set both parts and call build,
 * which throws if either is absent and otherwise runs initialize through the private constructor.
 * initialize turns AppComponent accessors into providers that query it on every get. It then
 * layers DoubleCheck-memoized providers for the model, the module's Model and View bindings and
 * the presenter, each made once per component. inject hands the activity to a members injector
 * built on that presenter provider.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyFeelBackModule;
import com.melvolio.o2o.di.module.mine.MyFeelBackModule_ProvideMyFeelBackModelFactory;
import com.melvolio.o2o.di.module.mine.MyFeelBackModule_ProvideMyFeelBackViewFactory;
import com.melvolio.o2o.mvp.contract.mine.MyFeelBackContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.MyFeelBackModel;
import com.melvolio.o2o.mvp.model.mine.MyFeelBackModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.MyFeelBackPresenter;
import com.melvolio.o2o.mvp.presenter.mine.MyFeelBackPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.MyFeelBackActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyFeelBackActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyFeelBackComponent implements MyFeelBackComponent {

    /**
     * All ten fields are assigned once, in initialize.
     */
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<MyFeelBackModel> myFeelBackModelProvider;
    private Provider<MyFeelBackContract.Model> provideMyFeelBackModelProvider;
    private Provider<MyFeelBackContract.View> provideMyFeelBackViewProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<Application> ApplicationProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<MyFeelBackPresenter> myFeelBackPresenterProvider;
    private MembersInjector<MyFeelBackActivity> myFeelBackActivityMembersInjector;

    /**
     * Only build calls this, after its checks; the assert is active only with assertions enabled.
     */
    private DaggerMyFeelBackComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order is required: factories receive provider fields by value, so every input is
     * assigned above the line that uses it.
     */
    private void initialize(final Builder builder) {

        // An AppComponent pass-through with no caching; a null serviceManager result throws
        // NullPointerException with this message.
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

        // Worked path: the first get calls the model factory with serviceManagerProvider and
        // cacheManagerProvider and stores the result; a second get returns that stored model
        // without touching AppComponent.
        this.myFeelBackModelProvider = DoubleCheck.provider(MyFeelBackModel_Factory.create(
                MembersInjectors.<MyFeelBackModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

        // The module value is taken from the builder now; build has guaranteed it is non-null.
        this.provideMyFeelBackModelProvider = DoubleCheck.provider(MyFeelBackModule_ProvideMyFeelBackModelFactory.create(
                builder.myFeelBackModule,
                myFeelBackModelProvider));

        this.provideMyFeelBackViewProvider = DoubleCheck.provider(MyFeelBackModule_ProvideMyFeelBackViewFactory.create(
                builder.myFeelBackModule));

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

        // Same pattern for RxErrorHandler: it is queried again on each get, and null is rejected.
        this.rxErrorHandlerProvider = new Factory<RxErrorHandler>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxErrorHandler get() {
                return Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // One presenter per component: its first get draws on the Model and View bindings and the
        // AppManager, Application and RxErrorHandler providers, and later gets return that
        // instance.
        this.myFeelBackPresenterProvider = DoubleCheck.provider(MyFeelBackPresenter_Factory.create(
                MembersInjectors.<MyFeelBackPresenter>noOp(),
                provideMyFeelBackModelProvider,
                provideMyFeelBackViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

        // Needs the presenter provider already assigned, hence last.
        this.myFeelBackActivityMembersInjector = MyFeelBackActivity_MembersInjector.create(
                myFeelBackPresenterProvider);
    }

    /**
     * Injecting several activities through one component gives them the same presenter provider.
     */
    @Override
    public void inject(MyFeelBackActivity activity) {
        myFeelBackActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MyFeelBackModule myFeelBackModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before AppComponent; the first missing part stops the build with
         * an IllegalStateException naming its class.
         */
        public MyFeelBackComponent build() {
            if (myFeelBackModule == null) {
                throw new IllegalStateException(MyFeelBackModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerMyFeelBackComponent(this);
        }

        /**
         * Null fails fast here with NullPointerException; a second call overwrites the first
         * module.
         */
        public Builder myFeelBackModule(MyFeelBackModule myFeelBackModule) {
            this.myFeelBackModule = Preconditions.checkNotNull(myFeelBackModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
