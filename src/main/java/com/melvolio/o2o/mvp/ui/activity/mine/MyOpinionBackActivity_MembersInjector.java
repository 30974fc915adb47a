/*
 * Sets the presenter field of MyOpinionBackActivity. Each injectMembers call checks that the
 * target is not null and then passes the stored provider to
 * BaseActivity_MembersInjector.injectMPresenter, so the presenter comes from that provider at
 * injection time.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.MyOpinionBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOpinionBackActivity_MembersInjector
    implements MembersInjector<MyOpinionBackActivity> {
  private final Provider<MyOpinionBackPresenter> mPresenterProvider;

  public MyOpinionBackActivity_MembersInjector(Provider<MyOpinionBackPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOpinionBackActivity> create(
      Provider<MyOpinionBackPresenter> mPresenterProvider) {
    return new MyOpinionBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOpinionBackActivity instance) {
    // A null target fails at once with an exception before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
