/*
 * Supplies a GoodsCategorySecondActivity with its presenter through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, keeps the presenter provider.
 * injectMembers then passes each activity together with that provider to the base activity
 * injector, which deals with the presenter field.
 */
package com.melvolio.o2o.mvp.ui.activity.home.goods;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.home.GoodsCategorySecondPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsCategorySecondActivity_MembersInjector
    implements MembersInjector<GoodsCategorySecondActivity> {
  private final Provider<GoodsCategorySecondPresenter> mPresenterProvider;

  public GoodsCategorySecondActivity_MembersInjector(
      Provider<GoodsCategorySecondPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsCategorySecondActivity> create(
      Provider<GoodsCategorySecondPresenter> mPresenterProvider) {
    return new GoodsCategorySecondActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsCategorySecondActivity instance) {
    // A null instance fails at once with a NullPointerException, before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
