/*
 * Fills a SearchAboutGoodsFragment's presenter field: the injector keeps one Provider of
 * SearchAboutGoodsPresenter, and injectMembers passes that provider and the fragment to
 * BaseFragment_MembersInjector.injectMPresenter, which sets mPresenter. Injection has to happen
 * before the fragment first reads mPresenter.
 */
package com.melvolio.o2o.mvp.ui.fragment.home.search;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.melvolio.o2o.mvp.presenter.home.SearchAboutGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAboutGoodsFragment_MembersInjector implements MembersInjector<SearchAboutGoodsFragment> {
  private final Provider<SearchAboutGoodsPresenter> mPresenterProvider;

  public SearchAboutGoodsFragment_MembersInjector(Provider<SearchAboutGoodsPresenter> mPresenterProvider) {
    // The assert is checked only when the JVM runs with assertions enabled; without them a null
    // provider is accepted here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchAboutGoodsFragment> create(
      Provider<SearchAboutGoodsPresenter> mPresenterProvider) {
    return new SearchAboutGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchAboutGoodsFragment instance) {
    // A null fragment is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
