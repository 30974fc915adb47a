/*
 * Creates MainPresenter instances on request from an injection component. It keeps one provider
 * for each constructor argument and one members injector. Each get() asks every provider for a
 * value, calls the MainPresenter constructor with them, then runs member injection on the new
 * object. Nothing is cached here, so every get() call returns a fresh presenter. How long that
 * presenter lives is decided by whoever calls get(), not by this class.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;
import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.home.MainContract;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    /**
     * Runs after the constructor to fill any injected fields or methods that MainPresenter
     * declares.
     */
    private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
    private final Provider<MainContract.Model> modelProvider;
    private final Provider<MainContract.View> rootViewProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> handlerProvider;

    public MainPresenter_Factory(
            MembersInjector<MainPresenter> mainPresenterMembersInjector,
            Provider<MainContract.Model> modelProvider,
            Provider<MainContract.View> rootViewProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider,
            Provider<RxErrorHandler> handlerProvider) {
        // These null checks run only when Java assertions are enabled. Otherwise a null provider
        // is stored silently, and the failure shows up later as a NullPointerException inside
        // get().
        assert mainPresenterMembersInjector != null;
        this.mainPresenterMembersInjector = mainPresenterMembersInjector;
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
    public MainPresenter get() {
        // Each provider is called once per get(), in constructor parameter order. injectMembers
        // hands back the same instance after injecting it, and it runs after construction, so
        // injected members land on a fully built presenter.
        return MembersInjectors.injectMembers(
                mainPresenterMembersInjector,
                new MainPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        appManagerProvider.get(),
                        applicationProvider.get(),
                        handlerProvider.get()));
    }

    /**
     * Only wraps the arguments in a new factory and returns it typed as Factory. The argument
     * order matches the constructor exactly.
     */
    public static Factory<MainPresenter> create(
            MembersInjector<MainPresenter> mainPresenterMembersInjector,
            Provider<MainContract.Model> modelProvider,
            Provider<MainContract.View> rootViewProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider,
            Provider<RxErrorHandler> handlerProvider) {
        return new MainPresenter_Factory(
                mainPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                appManagerProvider,
                applicationProvider,
                handlerProvider);
    }
}
