/*
 * Dagger members injector for CompleteDataActivity, built around a Provider of
 * UserRegisterPresenter. create simply wraps the provider in a new injector. injectMembers throws
 * NullPointerException for a null activity; otherwise it passes the instance and provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.melvolio.o2o.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.login.UserRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteDataActivity_MembersInjector implements MembersInjector<CompleteDataActivity> {
  private final Provider<UserRegisterPresenter> mPresenterProvider;

  public CompleteDataActivity_MembersInjector(Provider<UserRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompleteDataActivity> create(
      Provider<UserRegisterPresenter> mPresenterProvider) {
    return new CompleteDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompleteDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
