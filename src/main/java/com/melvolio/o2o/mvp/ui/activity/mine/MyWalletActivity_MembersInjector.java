package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.WithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies MyWalletActivity with its WithdrawPresenter. It keeps a Provider, and injectMembers
 * passes it and the instance to the base activity injector, which sets mPresenter; the static
 * create factory wraps the constructor.
 */
public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<WithdrawPresenter> mPresenterProvider;

  public MyWalletActivity_MembersInjector(Provider<WithdrawPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled, so a null provider otherwise slips through to
    // injection time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWalletActivity> create(
      Provider<WithdrawPresenter> mPresenterProvider) {
    return new MyWalletActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    // A null activity is rejected with NullPointerException before injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<WithdrawPresenter>injectMPresenter(instance, mPresenterProvider);
  }
}
