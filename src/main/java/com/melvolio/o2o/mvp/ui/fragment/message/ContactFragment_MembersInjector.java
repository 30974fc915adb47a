/*
 * Gives a ContactFragment its ConstanPresenter. create wraps a Provider of the presenter, and
 * injectMembers passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter to set mPresenter. This must run before initData,
 * which calls mPresenter.getContansList.
 */
package com.melvolio.o2o.mvp.ui.fragment.message;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.melvolio.o2o.mvp.presenter.home.ConstanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<ConstanPresenter> mPresenterProvider;

  public ContactFragment_MembersInjector(Provider<ConstanPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<ConstanPresenter> mPresenterProvider) {
    return new ContactFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // Rejects a null fragment with NullPointerException before injecting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
