/*
 * Supplies a SelectCityActivity with its presenter by handing the stored provider to
 * BaseActivity_MembersInjector.injectMPresenter; create builds an injector around a given
 * provider.
 */
package com.melvolio.o2o.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.home.SelectCityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityActivity_MembersInjector implements MembersInjector< SelectCityActivity > {
    private final Provider< SelectCityPresenter > mPresenterProvider;

    public SelectCityActivity_MembersInjector(Provider< SelectCityPresenter > mPresenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is stored
        // unchecked.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector< SelectCityActivity > create(
            Provider<SelectCityPresenter> mPresenterProvider) {
        return new SelectCityActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SelectCityActivity instance) {
        // A null activity is rejected with an exception before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter( instance, mPresenterProvider );
    }
}
