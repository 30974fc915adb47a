/*
 * Sets the presenter field of SelectAddressListActivity. injectMembers rejects a null target and
 * then gives the stored provider to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * presenter from that provider each time injection runs.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.address;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.SelectAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAddressListActivity_MembersInjector
    implements MembersInjector<SelectAddressListActivity> {
  private final Provider<SelectAddressPresenter> mPresenterProvider;

  public SelectAddressListActivity_MembersInjector(
      Provider<SelectAddressPresenter> mPresenterProvider) {
    // This is enforced only when the JVM runs with assertions enabled; otherwise a null provider
    // is kept.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectAddressListActivity> create(
      Provider<SelectAddressPresenter> mPresenterProvider) {
    return new SelectAddressListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectAddressListActivity instance) {
    // Fails before anything is set when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
