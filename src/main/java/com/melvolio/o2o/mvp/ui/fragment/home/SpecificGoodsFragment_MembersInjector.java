/*
 * Dagger members injector that fills in SpecificGoodsFragment's presenter. It keeps the
 * SpecificGoodsPresenter provider given to the constructor or to create, and injectMembers passes
 * the fragment and that provider to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.melvolio.o2o.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.melvolio.o2o.mvp.presenter.home.SpecificGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecificGoodsFragment_MembersInjector
    implements MembersInjector<SpecificGoodsFragment> {
  private final Provider<SpecificGoodsPresenter> mPresenterProvider;

  public SpecificGoodsFragment_MembersInjector(Provider<SpecificGoodsPresenter> mPresenterProvider) {
    // The assert only runs when JVM assertions are enabled; otherwise a null provider is stored as
    // is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecificGoodsFragment> create(
      Provider<SpecificGoodsPresenter> mPresenterProvider) {
    return new SpecificGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecificGoodsFragment instance) {
    // A null fragment fails here with an explicit message before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
