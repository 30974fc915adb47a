/*
 * Builds WithdrawPresenter instances for Dagger. The factory holds one provider for each of the
 * presenter's five constructor arguments. Each get() pulls one value from every provider, calls
 * the constructor and then runs the members injector on the new object. create is a static
 * shortcut that takes the same six arguments as the constructor. No instance is cached here, so
 * every get() returns a new presenter; any reuse within an activity has to come from the component
 * that wraps this factory.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.WithdrawContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
    private final MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector;
    private final Provider<WithdrawContract.Model> modelProvider;
    private final Provider<WithdrawContract.View> rootViewProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> handlerProvider;

    public WithdrawPresenter_Factory(
            MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
            Provider<WithdrawContract.Model> modelProvider,
            Provider<WithdrawContract.View> rootViewProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider,
            Provider<RxErrorHandler> handlerProvider) {
        // These asserts check only when the JVM runs with assertions enabled; otherwise a null
        // provider is stored and throws a NullPointerException at the first get().
        assert withdrawPresenterMembersInjector != null;
        this.withdrawPresenterMembersInjector = withdrawPresenterMembersInjector;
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
    public WithdrawPresenter get() {
        // The provider values must go in the constructor's parameter order: model, view,
        // AppManager, Application, RxErrorHandler; injectMembers returns the same instance after
        // injecting it.
        return MembersInjectors.injectMembers(
                withdrawPresenterMembersInjector,
                new WithdrawPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        appManagerProvider.get(),
                        applicationProvider.get(),
                        handlerProvider.get()));
    }

    /**
     * Returns a new factory on every call, so two calls give two independent factories over the
     * same providers.
     */
    public static Factory<WithdrawPresenter> create(
            MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
            Provider<WithdrawContract.Model> modelProvider,
            Provider<WithdrawContract.View> rootViewProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider,
            Provider<RxErrorHandler> handlerProvider) {
        return new WithdrawPresenter_Factory(
                withdrawPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                appManagerProvider,
                applicationProvider,
                handlerProvider);
    }
}
