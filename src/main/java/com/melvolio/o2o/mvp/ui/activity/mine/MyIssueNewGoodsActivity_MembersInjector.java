/*
 * Supplies MyIssueNewGoodsActivity with a MyIssueSecondHandOrNewGoodsPresenter. It holds a
 * Provider, and injectMembers passes the instance and provider to the base activity injector,
 * which sets mPresenter; create is a static factory matching the constructor.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.MyIssueSecondHandOrNewGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIssueNewGoodsActivity_MembersInjector
    implements MembersInjector<MyIssueNewGoodsActivity> {
  private final Provider<MyIssueSecondHandOrNewGoodsPresenter> mPresenterProvider;

  public MyIssueNewGoodsActivity_MembersInjector(
      Provider<MyIssueSecondHandOrNewGoodsPresenter> mPresenterProvider) {
    // Enforced only with assertions enabled, so a null provider can otherwise be stored and fail
    // at injection time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyIssueNewGoodsActivity> create(
      Provider<MyIssueSecondHandOrNewGoodsPresenter> mPresenterProvider) {
    return new MyIssueNewGoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyIssueNewGoodsActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<MyIssueSecondHandOrNewGoodsPresenter>injectMPresenter(
        instance, mPresenterProvider);
  }
}
