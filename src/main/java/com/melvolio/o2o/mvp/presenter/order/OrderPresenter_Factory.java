/*
 * Creates OrderPresenter objects for Dagger from four providers: model, view, AppManager and
 * Application. Unlike the other presenter factories, it passes no RxErrorHandler, matching
 * OrderPresenter's four-argument constructor. Each get() builds a new presenter from fresh
 * provider values and then applies the members injector. create is a static wrapper around the
 * constructor.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.order.OrderContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
    /**
     * Used after the constructor has run, to inject any annotated fields or methods of
     * OrderPresenter.
     */
    private final MembersInjector<OrderPresenter> orderPresenterMembersInjector;
    private final Provider<OrderContract.Model> modelProvider;
    private final Provider<OrderContract.View> rootViewProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public OrderPresenter_Factory(
            MembersInjector<OrderPresenter> orderPresenterMembersInjector,
            Provider<OrderContract.Model> modelProvider,
            Provider<OrderContract.View> rootViewProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider) {
        // Active only with assertions enabled; otherwise a null argument is accepted here and
        // fails at get().
        assert orderPresenterMembersInjector != null;
        this.orderPresenterMembersInjector = orderPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert rootViewProvider != null;
        this.rootViewProvider = rootViewProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OrderPresenter get() {
        // The argument order must track OrderPresenter's constructor: model, view, AppManager,
        // Application.
        return MembersInjectors.injectMembers(
                orderPresenterMembersInjector,
                new OrderPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        appManagerProvider.get(),
                        applicationProvider.get()));
    }

    /**
     * Same five arguments as the constructor; returns a new factory each time it is called.
     */
    public static Factory<OrderPresenter> create(
            MembersInjector<OrderPresenter> orderPresenterMembersInjector,
            Provider<OrderContract.Model> modelProvider,
            Provider<OrderContract.View> rootViewProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider) {
        return new OrderPresenter_Factory(
                orderPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                appManagerProvider,
                applicationProvider);
    }
}
