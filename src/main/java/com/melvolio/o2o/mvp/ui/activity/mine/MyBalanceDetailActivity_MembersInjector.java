/*
 * Fills the presenter of a MyBalanceDetailActivity from a Provider by delegating to
 * BaseActivity_MembersInjector.injectMPresenter. create and the constructor only wrap the given
 * provider. injectMembers throws a NullPointerException for a null activity before the provider is
 * used.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.MyBalanceDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBalanceDetailActivity_MembersInjector implements MembersInjector<MyBalanceDetailActivity> {
  private final Provider<MyBalanceDetailPresenter> mPresenterProvider;

  public MyBalanceDetailActivity_MembersInjector(
      Provider<MyBalanceDetailPresenter> mPresenterProvider) {
    // Has effect only when Java assertions are switched on; otherwise a null provider is stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBalanceDetailActivity> create(
      Provider<MyBalanceDetailPresenter> mPresenterProvider) {
    return new MyBalanceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBalanceDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider, not a presenter, is passed on, so the instance is obtained inside
    // injectMPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
