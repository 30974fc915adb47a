/*
 * Creates UserRegisterPresenter objects for the injection graph. It keeps one provider for each
 * constructor parameter plus a members injector. Each get() builds a new presenter from freshly
 * provided values and then applies member injection to it. The static create method wraps the same
 * six arguments and returns them as a Factory. No instance is cached, so two calls to get() give
 * two separate presenters.
 */
package com.melvolio.o2o.mvp.presenter.login;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.login.UserRegisterContract;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserRegisterPresenter_Factory implements Factory<UserRegisterPresenter> {
    /**
     * Applied after construction to set any injected members of UserRegisterPresenter.
     */
    private final MembersInjector<UserRegisterPresenter> userRegisterPresenterMembersInjector;
    private final Provider<UserRegisterContract.Model> modelProvider;
    private final Provider<UserRegisterContract.View> rootViewProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> handlerProvider;

    public UserRegisterPresenter_Factory(
            MembersInjector<UserRegisterPresenter> userRegisterPresenterMembersInjector,
            Provider<UserRegisterContract.Model> modelProvider,
            Provider<UserRegisterContract.View> rootViewProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider,
            Provider<RxErrorHandler> handlerProvider) {
        // Asserts only run when assertions are enabled at run time. Without that, a null argument
        // is stored and surfaces later as a NullPointerException in get().
        assert userRegisterPresenterMembersInjector != null;
        this.userRegisterPresenterMembersInjector = userRegisterPresenterMembersInjector;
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
    public UserRegisterPresenter get() {
        // Construction comes first and member injection second. The object returned is the one
        // just constructed, and each provider is called exactly once per get().
        return MembersInjectors.injectMembers(
                userRegisterPresenterMembersInjector,
                new UserRegisterPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        appManagerProvider.get(),
                        applicationProvider.get(),
                        handlerProvider.get()));
    }

    /**
     * Takes the constructor's arguments in the same order and only passes them through. Callers
     * see the Factory interface rather than this concrete class.
     */
    public static Factory<UserRegisterPresenter> create(
            MembersInjector<UserRegisterPresenter> userRegisterPresenterMembersInjector,
            Provider<UserRegisterContract.Model> modelProvider,
            Provider<UserRegisterContract.View> rootViewProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider,
            Provider<RxErrorHandler> handlerProvider) {
        return new UserRegisterPresenter_Factory(
                userRegisterPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                appManagerProvider,
                applicationProvider,
                handlerProvider);
    }
}
