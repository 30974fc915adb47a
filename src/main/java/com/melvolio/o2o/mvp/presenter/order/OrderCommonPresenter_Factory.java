/*
 * Builds OrderCommonPresenter instances for Dagger. The factory stores a members injector plus
 * providers for the presenter's five constructor arguments: model, view, AppManager, Application
 * and RxErrorHandler. Each get() asks every provider for a value, constructs the presenter with
 * them in that order and then applies the members injector. Nothing is cached here, so every get()
 * yields a fresh presenter, and create is a static equivalent of the constructor.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.order.OrderCommonContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderCommonPresenter_Factory implements Factory<OrderCommonPresenter> {
    /**
     * Runs after the constructor so any field or method injection that OrderCommonPresenter
     * declares happens on the finished object.
     */
    private final MembersInjector<OrderCommonPresenter> orderCommonPresenterMembersInjector;
    private final Provider<OrderCommonContract.Model> modelProvider;
    private final Provider<OrderCommonContract.View> rootViewProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> handlerProvider;

    public OrderCommonPresenter_Factory(
            MembersInjector<OrderCommonPresenter> orderCommonPresenterMembersInjector,
            Provider<OrderCommonContract.Model> modelProvider,
            Provider<OrderCommonContract.View> rootViewProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider,
            Provider<RxErrorHandler> handlerProvider) {
        // Enforced only when assertions are enabled; without them a null argument is kept and
        // fails with a NullPointerException once get() dereferences it.
        assert orderCommonPresenterMembersInjector != null;
        this.orderCommonPresenterMembersInjector = orderCommonPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert rootViewProvider != null;
        this.rootViewProvider = rootViewProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public OrderCommonPresenter get() {
        // The order of the provider calls matches the constructor signature; swapping two
        // providers of different types would not compile, but the sequence must stay aligned with
        // any change to the constructor.
        return MembersInjectors.injectMembers(
                orderCommonPresenterMembersInjector,
                new OrderCommonPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        appManagerProvider.get(),
                        applicationProvider.get(),
                        handlerProvider.get()));
    }

    /**
     * Takes the same six arguments as the constructor and returns them wrapped in a new factory,
     * typed as the Factory interface.
     */
    public static Factory<OrderCommonPresenter> create(
            MembersInjector<OrderCommonPresenter> orderCommonPresenterMembersInjector,
            Provider<OrderCommonContract.Model> modelProvider,
            Provider<OrderCommonContract.View> rootViewProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider,
            Provider<RxErrorHandler> handlerProvider) {
        return new OrderCommonPresenter_Factory(
                orderCommonPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                appManagerProvider,
                applicationProvider,
                handlerProvider);
    }
}
