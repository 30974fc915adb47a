/*
 * Supplies HomeFragment's presenter at injection time by passing the fragment and the presenter
 * provider to the base fragment injector. Instances come from create and keep the provider for
 * every later injection.
 */
package com.melvolio.o2o.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.melvolio.o2o.mvp.presenter.home.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into a HomeFragment through the base fragment injector.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    // Checked only when assertions are enabled at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Rejects a null fragment before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
