/*
 * Sets a SearchHistoryRecordFragment's mPresenter from a stored Provider of
 * SearchHistoryRecordPresenter. create wraps the provider, and injectMembers forwards the fragment
 * and the provider to BaseFragment_MembersInjector.injectMPresenter. This must run before
 * initData, which calls mPresenter.initAdapter.
 */
package com.melvolio.o2o.mvp.ui.fragment.home.search;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.melvolio.o2o.mvp.presenter.home.SearchHistoryRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryRecordFragment_MembersInjector implements MembersInjector<SearchHistoryRecordFragment> {
  private final Provider<SearchHistoryRecordPresenter> mPresenterProvider;

  public SearchHistoryRecordFragment_MembersInjector(Provider<SearchHistoryRecordPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchHistoryRecordFragment> create(
      Provider<SearchHistoryRecordPresenter> mPresenterProvider) {
    return new SearchHistoryRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchHistoryRecordFragment instance) {
    // A null fragment throws NullPointerException here, before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
