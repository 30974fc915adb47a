/*
 * Assembles the dependencies that MyCreditActivity needs, centred on one MyCreditPresenter built
 * from a MyCreditModule and the shared AppComponent. The presenter is fed the Model and View
 * bindings plus AppManager and Application, with no RxErrorHandler among its inputs. The Builder
 * validates both parts, initialize wires the providers bottom-up, and inject runs the members
 * injector. AppComponent values are looked up anew on each get, while the model, the bindings and
 * the presenter are each made once per component through DoubleCheck.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyCreditModule;
import com.melvolio.o2o.di.module.mine.MyCreditModule_ProvideMyCreditModelFactory;
import com.melvolio.o2o.di.module.mine.MyCreditModule_ProvideMyCreditViewFactory;
import com.melvolio.o2o.mvp.contract.mine.MyCreditContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.MyCreditModel;
import com.melvolio.o2o.mvp.model.mine.MyCreditModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.MyCreditPresenter;
import com.melvolio.o2o.mvp.presenter.mine.MyCreditPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.MyCreditActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyCreditActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyCreditComponent implements MyCreditComponent {

    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<MyCreditModel> myCreditModelProvider;
    private Provider<MyCreditContract.Model> provideMyCreditModelProvider;
    private Provider<MyCreditContract.View> provideMyCreditViewProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<Application> ApplicationProvider;
    private Provider<MyCreditPresenter> myCreditPresenterProvider;
    private MembersInjector<MyCreditActivity> myCreditActivityMembersInjector;

    /**
     * Reached only through build; the assert fires only with assertions enabled.
     */
    private DaggerMyCreditComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Call this, set both parts, then build; the Builder constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The sequence is forced by dependencies: the model needs the ServiceManager and CacheManager
     * providers, the Model binding needs the model, and the presenter needs all the bindings,
     * since each factory gets the field values current at its creation.
     */
    private void initialize(final Builder builder) {

        // Captures builder.appComponent once; get calls serviceManager each time and throws
        // NullPointerException if it answers null.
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

        // DoubleCheck memoizes: the first get runs the factory with the two providers above, and
        // later gets skip it and return the same model.
        this.myCreditModelProvider = DoubleCheck.provider(MyCreditModel_Factory.create(
                MembersInjectors.<MyCreditModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

        // Adapts the single model to MyCreditContract.Model through the module that build checked
        // to be non-null.
        this.provideMyCreditModelProvider = DoubleCheck.provider(MyCreditModule_ProvideMyCreditModelFactory.create(
                builder.myCreditModule,
                myCreditModelProvider));

        // The View comes from the module alone; like the Model binding, it is made once per
        // component.
        this.provideMyCreditViewProvider = DoubleCheck.provider(MyCreditModule_ProvideMyCreditViewFactory.create(
                builder.myCreditModule));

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

        // Five arguments here and no RxErrorHandler: a noOp injector for the presenter itself and
        // four providers; the first get builds one presenter and later gets reuse it.
        this.myCreditPresenterProvider = DoubleCheck.provider(MyCreditPresenter_Factory.create(
                MembersInjectors.<MyCreditPresenter>noOp(),
                provideMyCreditModelProvider,
                provideMyCreditViewProvider,
                appManagerProvider,
                ApplicationProvider));

        // Created after the presenter provider it is built on.
        this.myCreditActivityMembersInjector = MyCreditActivity_MembersInjector.create(
                myCreditPresenterProvider);
    }

    /**
     * Must be called on a component from build; it forwards the activity to the injector.
     */
    @Override
    public void inject(MyCreditActivity activity) {
        myCreditActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MyCreditModule myCreditModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * With both parts missing the module is reported, since it is checked first; the exception
         * is IllegalStateException, not NullPointerException.
         */
        public MyCreditComponent build() {
            if (myCreditModule == null) {
                throw new IllegalStateException(MyCreditModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerMyCreditComponent(this);
        }

        public Builder myCreditModule(MyCreditModule myCreditModule) {
            this.myCreditModule = Preconditions.checkNotNull(myCreditModule);
            return this;
        }

        /**
         * Rejects null with NullPointerException and returns the builder for chaining.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
