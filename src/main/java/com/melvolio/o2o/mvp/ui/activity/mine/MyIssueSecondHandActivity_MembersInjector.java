package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.MyIssueSecondHandOrNewGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies MyIssueSecondHandActivity with a MyIssueSecondHandOrNewGoodsPresenter. A Provider is
 * kept, and injectMembers hands it and the instance to the base activity injector, which sets
 * mPresenter; create is a static factory doing what the constructor does.
 */
public final class MyIssueSecondHandActivity_MembersInjector
    implements MembersInjector<MyIssueSecondHandActivity> {
  private final Provider<MyIssueSecondHandOrNewGoodsPresenter> mPresenterProvider;

  public MyIssueSecondHandActivity_MembersInjector(
      Provider<MyIssueSecondHandOrNewGoodsPresenter> mPresenterProvider) {
    // Runs only with assertions enabled; otherwise a null provider is accepted here and fails on
    // injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyIssueSecondHandActivity> create(
      Provider<MyIssueSecondHandOrNewGoodsPresenter> mPresenterProvider) {
    return new MyIssueSecondHandActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyIssueSecondHandActivity instance) {
    // A null target throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<MyIssueSecondHandOrNewGoodsPresenter>injectMPresenter(
        instance, mPresenterProvider);
  }
}
