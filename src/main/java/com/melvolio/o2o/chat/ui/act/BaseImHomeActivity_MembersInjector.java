/*
 * Dagger members injector for BaseImHomeActivity. It keeps the MainPresenter provider and, in
 * injectMembers, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter. A null activity is rejected with
 * NullPointerException before any injection takes place.
 */
package com.melvolio.o2o.chat.ui.act;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.home.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseImHomeActivity_MembersInjector implements MembersInjector<BaseImHomeActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public BaseImHomeActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseImHomeActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new BaseImHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseImHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
