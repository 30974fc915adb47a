/*
 * Builds the object graph that gives MyCollectActivity a MineEachTypePresenter, from one
 * MineEachTypeModule and the shared AppComponent. The Builder refuses to build until both parts
 * are set, and initialize then wires the providers in dependency order. ServiceManager,
 * CacheManager, AppManager, Application and RxErrorHandler are fetched from AppComponent on every
 * get. The model, the module's Model and View bindings and the presenter are wrapped in
 * DoubleCheck, so each is made at most once per component. inject passes an activity to the
 * members injector built on the presenter provider.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MineEachTypeModule;
import com.melvolio.o2o.di.module.mine.MineEachTypeModule_ProvideMineEachTypeModelFactory;
import com.melvolio.o2o.di.module.mine.MineEachTypeModule_ProvideMineEachTypeViewFactory;
import com.melvolio.o2o.mvp.contract.mine.MineEachTypeContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.MineEachTypeModel;
import com.melvolio.o2o.mvp.model.mine.MineEachTypeModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.MineEachTypePresenter;
import com.melvolio.o2o.mvp.presenter.mine.MineEachTypePresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.MyCollectActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyCollectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMineEachTypeComponent implements MineEachTypeComponent {

    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<MineEachTypeModel> mineEachTypeModelProvider;
    private Provider<MineEachTypeContract.Model> provideMineEachTypeModelProvider;
    private Provider<MineEachTypeContract.View> provideMineEachTypeViewProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<Application> ApplicationProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<MineEachTypePresenter> mineEachTypePresenterProvider;
    private MembersInjector<MyCollectActivity> myCollectActivityMembersInjector;

    /**
     * Private so the only way in is Builder.build, which has already rejected a missing module or
     * AppComponent; the assert runs only when assertions are enabled.
     */
    private DaggerMineEachTypeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call receives a field's value at that moment, so every provider is assigned
     * before the factories that take it; moving a line above its inputs would hand that factory
     * null.
     */
    private void initialize(final Builder builder) {

        // The final field copies builder.appComponent when this factory is made, so later builder
        // calls cannot change it; get asks AppComponent again on each call and turns a null answer
        // into a NullPointerException with this message.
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

        // noOp skips field injection on the model; DoubleCheck makes the first get build it from
        // the two providers above and every later get return that same instance.
        this.mineEachTypeModelProvider = DoubleCheck.provider(MineEachTypeModel_Factory.create(
                MembersInjectors.<MineEachTypeModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

        // The module is read from the builder here and is non-null because build checked it; the
        // Model binding is fed by the single model above.
        this.provideMineEachTypeModelProvider = DoubleCheck.provider(MineEachTypeModule_ProvideMineEachTypeModelFactory.create(
                builder.mineEachTypeModule,
                mineEachTypeModelProvider));

        // Depends only on the module, so after the first get the cached View comes back without
        // calling the module again.
        this.provideMineEachTypeViewProvider = DoubleCheck.provider(MineEachTypeModule_ProvideMineEachTypeViewFactory.create(
                builder.mineEachTypeModule));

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

        // The first get builds the presenter from the Model binding, the View binding and the
        // three AppComponent pass-throughs above; later gets return that presenter, so every user
        // of this provider sees one instance.
        this.mineEachTypePresenterProvider = DoubleCheck.provider(MineEachTypePresenter_Factory.create(
                MembersInjectors.<MineEachTypePresenter>noOp(),
                provideMineEachTypeModelProvider,
                provideMineEachTypeViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

        // Made last because it needs the presenter provider already assigned.
        this.myCollectActivityMembersInjector = MyCollectActivity_MembersInjector.create(
                mineEachTypePresenterProvider);
    }

    /**
     * Usable only on a built component; many activities may be injected, all through the same
     * memoized presenter provider.
     */
    @Override
    public void inject(MyCollectActivity activity) {
        myCollectActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MineEachTypeModule mineEachTypeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module before AppComponent, so with neither set the IllegalStateException
         * names the module class.
         */
        public MineEachTypeComponent build() {
            if (mineEachTypeModule == null) {
                throw new IllegalStateException(MineEachTypeModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerMineEachTypeComponent(this);
        }

        /**
         * A null argument fails here with NullPointerException, so build's null check catches only
         * a setter that was never called.
         */
        public Builder mineEachTypeModule(MineEachTypeModule mineEachTypeModule) {
            this.mineEachTypeModule = Preconditions.checkNotNull(mineEachTypeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
