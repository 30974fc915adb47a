/*
 * Implements AddressEditComponent by building, per component instance, the graph that hands an
 * AddressEditActivity its AddressEditPresenter. The Builder holds an AddressEditModule and an
 * AppComponent, and build() rejects a missing one. initialize() assigns each provider before any
 * that reads it: pass-through factories over five AppComponent services, the cached model and
 * module bindings, the cached presenter, and last the activity injector. After construction,
 * inject() just runs that injector.
 */
package com.melvolio.o2o.di.component.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.AddressEditModule;
import com.melvolio.o2o.di.module.mine.AddressEditModule_ProvideAddressEditModelFactory;
import com.melvolio.o2o.di.module.mine.AddressEditModule_ProvideAddressEditViewFactory;
import com.melvolio.o2o.mvp.contract.mine.AddressEditContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.mine.AddressEditModel;
import com.melvolio.o2o.mvp.model.mine.AddressEditModel_Factory;
import com.melvolio.o2o.mvp.presenter.mine.AddressEditPresenter;
import com.melvolio.o2o.mvp.presenter.mine.AddressEditPresenter_Factory;
import com.melvolio.o2o.mvp.ui.activity.mine.address.AddressEditActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.address.AddressEditActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddressEditComponent implements AddressEditComponent {

    /**
     * Filled once by initialize() and not reassigned afterwards. Each field holds a provider
     * rather than an instance, so nothing is built until inject() asks.
     */
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<AddressEditModel> addressEditModelProvider;
    private Provider<AddressEditContract.Model> provideAddressEditModelProvider;
    private Provider<AddressEditContract.View> provideAddressEditViewProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<Application> ApplicationProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<AddressEditPresenter> addressEditPresenterProvider;
    private MembersInjector<AddressEditActivity> addressEditActivityMembersInjector;

    private DaggerAddressEditComponent(Builder builder) {
        // Only evaluated with assertions enabled; build() is the only caller.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Copies the builder's AppComponent at creation and asks it for the ServiceManager on
        // every get() without caching; a null reply throws NullPointerException with the given
        // message. The four other AppComponent factories here behave the same.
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

        // Reads serviceManagerProvider and cacheManagerProvider, so it has to come after them or
        // it would be given null. DoubleCheck makes the first get() construct the model, and later
        // calls return that object; the noOp injector means no fields are set on it afterwards.
        this.addressEditModelProvider = DoubleCheck.provider(AddressEditModel_Factory.create(
                MembersInjectors.<AddressEditModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

        // Both module bindings use builder.addressEditModule, which build()'s check keeps
        // non-null. They are cached, so this component keeps one contract Model and one View.
        this.provideAddressEditModelProvider = DoubleCheck.provider(AddressEditModule_ProvideAddressEditModelFactory.create(
                builder.addressEditModule,
                addressEditModelProvider));

        this.provideAddressEditViewProvider = DoubleCheck.provider(AddressEditModule_ProvideAddressEditViewFactory.create(
                builder.addressEditModule));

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

        // Runs last among the providers since it reads five of them. Because of caching, every
        // activity injected through one component receives the same presenter, and a new component
        // yields a new one.
        this.addressEditPresenterProvider = DoubleCheck.provider(AddressEditPresenter_Factory.create(
                MembersInjectors.<AddressEditPresenter>noOp(),
                provideAddressEditModelProvider,
                provideAddressEditViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

        this.addressEditActivityMembersInjector = AddressEditActivity_MembersInjector.create(
                addressEditPresenterProvider);
    }

    /**
     * Fills the activity's injected members through the injector from initialize(), drawing the
     * presenter from the cached provider.
     */
    @Override
    public void inject(AddressEditActivity activity) {
        addressEditActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AddressEditModule addressEditModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so when neither part is set the IllegalStateException names
         * AddressEditModule.
         */
        public AddressEditComponent build() {
            if (addressEditModule == null) {
                throw new IllegalStateException(AddressEditModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerAddressEditComponent(this);
        }

        /**
         * Null is refused immediately with NullPointerException. A later call overwrites the
         * stored module, and the builder is returned so calls can be chained.
         */
        public Builder addressEditModule(AddressEditModule addressEditModule) {
            this.addressEditModule = Preconditions.checkNotNull(addressEditModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
