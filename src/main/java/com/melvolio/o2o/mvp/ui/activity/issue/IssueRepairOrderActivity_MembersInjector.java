/*
 * Dagger injector that supplies IssueRepairOrderActivity with its presenter. create wraps a
 * presenter provider in a new injector. injectMembers rejects a null activity, then hands the
 * activity and the provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.issue.IssueRepairOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueRepairOrderActivity_MembersInjector
    implements MembersInjector<IssueRepairOrderActivity> {
  private final Provider<IssueRepairOrderPresenter> mPresenterProvider;

  public IssueRepairOrderActivity_MembersInjector(
      Provider<IssueRepairOrderPresenter> mPresenterProvider) {
    // A Java assert, checked only when assertions are enabled; otherwise a null provider is stored
    // as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IssueRepairOrderActivity> create(
      Provider<IssueRepairOrderPresenter> mPresenterProvider) {
    return new IssueRepairOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IssueRepairOrderActivity instance) {
    // A null activity fails with an explicit NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
