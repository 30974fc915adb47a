/*
 * Supplies MyFeelBackActivity with its MyFeelBackPresenter. It keeps a Provider, and injectMembers
 * delegates to the base activity injector, which writes mPresenter; the static create factory just
 * wraps the constructor.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.MyFeelBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFeelBackActivity_MembersInjector
    implements MembersInjector<MyFeelBackActivity> {
  private final Provider<MyFeelBackPresenter> mPresenterProvider;

  public MyFeelBackActivity_MembersInjector(Provider<MyFeelBackPresenter> mPresenterProvider) {
    // This check runs only with assertions enabled, so normally a null provider passes through
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFeelBackActivity> create(
      Provider<MyFeelBackPresenter> mPresenterProvider) {
    return new MyFeelBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFeelBackActivity instance) {
    // A null activity throws NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<MyFeelBackPresenter>injectMPresenter(instance, mPresenterProvider);
  }
}
