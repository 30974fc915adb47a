package com.melvolio.o2o.mvp.ui.activity.issue;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.issue.SelectAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives SelectAddressActivity the presenter from mPresenterProvider, going through the base
 * activity injector.
 */
public final class SelectAddressActivity_MembersInjector
    implements MembersInjector<SelectAddressActivity> {
  private final Provider<SelectAddressPresenter> mPresenterProvider;

  public SelectAddressActivity_MembersInjector(
      Provider<SelectAddressPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectAddressActivity> create(
      Provider<SelectAddressPresenter> mPresenterProvider) {
    return new SelectAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectAddressActivity instance) {
    // Rejects a null activity with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
