/*
 * Dagger members injector for AddressEditActivity: it keeps one presenter provider and, for each
 * activity passed to injectMembers, delegates presenter injection to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.address;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.AddressEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEditActivity_MembersInjector
    implements MembersInjector<AddressEditActivity> {
  private final Provider<AddressEditPresenter> mPresenterProvider;

  public AddressEditActivity_MembersInjector(
      Provider<AddressEditPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled at runtime, so otherwise a null provider is
    // accepted here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressEditActivity> create(
      Provider<AddressEditPresenter> mPresenterProvider) {
    return new AddressEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
