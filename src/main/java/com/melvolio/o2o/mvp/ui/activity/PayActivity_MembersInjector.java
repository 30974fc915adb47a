/*
 * Dagger members injector that fills a PayActivity's presenter from a provider; PayActivity's
 * component uses it during setupActivityComponent, and the injection itself is done by the base
 * activity's injector.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.order.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PayPresenter> mPresenterProvider;

  public PayActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayActivity> create(Provider<PayPresenter> mPresenterProvider) {
    return new PayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // A null instance fails here, before it reaches the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
