/*
 * Fills the presenter of a MyNewMessageActivity from a Provider by delegating to
 * BaseActivity_MembersInjector.injectMPresenter. The constructor and create both just wrap the
 * provider. injectMembers rejects a null activity before the provider is touched.
 */
package com.melvolio.o2o.mvp.ui.activity.message;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.home.MyNewMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyNewMessageActivity_MembersInjector implements MembersInjector<MyNewMessageActivity> {
  private final Provider<MyNewMessagePresenter> mPresenterProvider;

  public MyNewMessageActivity_MembersInjector(Provider<MyNewMessagePresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyNewMessageActivity> create(
      Provider<MyNewMessagePresenter> mPresenterProvider) {
    return new MyNewMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyNewMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, so the presenter instance is obtained inside
    // injectMPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
