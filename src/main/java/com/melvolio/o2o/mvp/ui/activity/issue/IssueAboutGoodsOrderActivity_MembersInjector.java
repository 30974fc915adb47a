/*
 * Injects the presenter into an IssueAboutGoodsOrderActivity under Dagger's MembersInjector
 * contract. The presenter provider is captured once, at construction or through create. Each
 * injectMembers call forwards the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, so this class holds no state beyond the provider.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.issue.IssueAboutGoodsOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueAboutGoodsOrderActivity_MembersInjector
    implements MembersInjector<IssueAboutGoodsOrderActivity> {
  private final Provider<IssueAboutGoodsOrderPresenter> mPresenterProvider;

  public IssueAboutGoodsOrderActivity_MembersInjector(
      Provider<IssueAboutGoodsOrderPresenter> mPresenterProvider) {
    // The assert only runs when Java assertions are enabled; without them, whatever provider is
    // passed is stored unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IssueAboutGoodsOrderActivity> create(
      Provider<IssueAboutGoodsOrderPresenter> mPresenterProvider) {
    return new IssueAboutGoodsOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IssueAboutGoodsOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
