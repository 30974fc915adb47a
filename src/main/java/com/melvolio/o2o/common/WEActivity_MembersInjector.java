/*
 * Injects the presenter into a WEActivity through Dagger's MembersInjector interface. It keeps the
 * presenter provider given to create or the constructor, and injectMembers passes it to
 * BaseActivity_MembersInjector to set the presenter field.
 */
package com.melvolio.o2o.common;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WEActivity_MembersInjector<P extends Presenter> implements MembersInjector<WEActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public WEActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends Presenter> MembersInjector<WEActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new WEActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(WEActivity<P> instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
