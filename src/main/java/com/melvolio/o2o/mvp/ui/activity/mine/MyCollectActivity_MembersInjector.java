/*
 * Supplies MyCollectActivity with its MineEachTypePresenter. It keeps a Provider, and
 * injectMembers hands the instance and provider to the base activity injector, which sets the
 * mPresenter field; create is a static factory that does the same as the constructor.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.MineEachTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectActivity_MembersInjector implements MembersInjector<MyCollectActivity> {
  private final Provider<MineEachTypePresenter> mPresenterProvider;

  public MyCollectActivity_MembersInjector(Provider<MineEachTypePresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails only later.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCollectActivity> create(
      Provider<MineEachTypePresenter> mPresenterProvider) {
    return new MyCollectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectActivity instance) {
    // A null target fails fast here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<MineEachTypePresenter>injectMPresenter(instance, mPresenterProvider);
  }
}
