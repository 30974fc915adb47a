/*
 * Puts the presenter into a LoginActivity by handing the stored provider to the base activity's
 * injector, which sets the presenter field on the instance. create is a static factory that does
 * the same as the constructor. The provider decides whether each injection gets a new presenter or
 * a shared one.
 */
package com.melvolio.o2o.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.login.UserRegisterPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserRegisterPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<UserRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<UserRegisterPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so that class's injector assigns it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
