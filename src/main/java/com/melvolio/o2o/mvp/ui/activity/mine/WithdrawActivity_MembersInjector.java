/*
 * Injects a WithdrawActivity by taking its presenter from a Provider. create builds the injector,
 * and injectMembers rejects a null activity, then hands the provider to
 * BaseActivity_MembersInjector, which sets mPresenter.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.WithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector implements MembersInjector<WithdrawActivity> {
    private final Provider<WithdrawPresenter> mPresenterProvider;

    public WithdrawActivity_MembersInjector(Provider<WithdrawPresenter> mPresenterProvider) {  
    // This assert only runs when assertions are enabled; otherwise a null provider is stored as
    // is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawActivity> create(
      Provider<WithdrawPresenter> mPresenterProvider) {  
    return new WithdrawActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the base class injector, so mPresenter is assigned wherever the
    // base class declares it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
