/*
 * Supplies MyCreditActivity with its MyCreditPresenter by holding a Provider and, in
 * injectMembers, handing the instance and provider to the base activity injector that sets
 * mPresenter; create is a static factory equivalent to the constructor.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.MyCreditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCreditActivity_MembersInjector implements MembersInjector<MyCreditActivity> {
  private final Provider<MyCreditPresenter> mPresenterProvider;

  public MyCreditActivity_MembersInjector(Provider<MyCreditPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails later.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCreditActivity> create(
      Provider<MyCreditPresenter> mPresenterProvider) {
    return new MyCreditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCreditActivity instance) {
    // Rejects a null target before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<MyCreditPresenter>injectMPresenter(instance, mPresenterProvider);
  }
}
