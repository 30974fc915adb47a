/*
 * Supplies search-history-record presenters for Dagger. The constructor stores one members
 * injector and four providers. Each get() call reads one value from each provider, builds a new
 * presenter from them and runs the members injector on it before returning it. create() is a
 * static shortcut to the same constructor.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.home.SearchHistoryRecordContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchHistoryRecordPresenter_Factory  implements Factory<SearchHistoryRecordPresenter> {
    private final MembersInjector<SearchHistoryRecordPresenter> searchHistoryRecordPresenterMembersInjector;
    private final Provider<SearchHistoryRecordContract.Model> modelProvider;
    private final Provider<SearchHistoryRecordContract.View> rootViewProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The assert checks run only when Java assertions are enabled; otherwise any argument, null
     * included, is stored as given.
     */
    public SearchHistoryRecordPresenter_Factory(MembersInjector<SearchHistoryRecordPresenter> searchHistoryRecordPresenterMembersInjector, Provider<SearchHistoryRecordContract.Model> modelProvider, Provider<SearchHistoryRecordContract.View> rootViewProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        assert searchHistoryRecordPresenterMembersInjector != null;
        this.searchHistoryRecordPresenterMembersInjector = searchHistoryRecordPresenterMembersInjector;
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
    public SearchHistoryRecordPresenter get() {
        // Provider values are read in model, view, app manager, application order to match the
        // presenter constructor. injectMembers then applies the members injector to the new
        // instance before it is returned.
        return (SearchHistoryRecordPresenter) MembersInjectors.injectMembers(searchHistoryRecordPresenterMembersInjector, new SearchHistoryRecordPresenter(modelProvider.get(), rootViewProvider.get(), appManagerProvider.get(), applicationProvider.get()));
    }

    /**
     * Returns the Factory interface type, so callers depend only on get().
     */
    public static Factory<SearchHistoryRecordPresenter> create(MembersInjector<SearchHistoryRecordPresenter> searchHistoryRecordPresenterMembersInjector, Provider<SearchHistoryRecordContract.Model> modelProvider, Provider<SearchHistoryRecordContract.View> rootViewProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new SearchHistoryRecordPresenter_Factory(searchHistoryRecordPresenterMembersInjector, modelProvider, rootViewProvider, appManagerProvider, applicationProvider);
    }
}
