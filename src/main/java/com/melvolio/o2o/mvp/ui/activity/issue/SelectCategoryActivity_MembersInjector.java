package com.melvolio.o2o.mvp.ui.activity.issue;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.issue.IssueSelectCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects IssueSelectCategoryPresenter into SelectCategoryActivity through the presenter field
 * declared in the base activity.
 */
public final class SelectCategoryActivity_MembersInjector
    implements MembersInjector<SelectCategoryActivity> {
  private final Provider<IssueSelectCategoryPresenter> mPresenterProvider;

  public SelectCategoryActivity_MembersInjector(
      Provider<IssueSelectCategoryPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCategoryActivity> create(
      Provider<IssueSelectCategoryPresenter> mPresenterProvider) {
    return new SelectCategoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCategoryActivity instance) {
    // A null target is rejected with NullPointerException rather than ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
