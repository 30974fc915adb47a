/*
 * Injects ServerGoodsFragment's presenter: the provider kept at creation is given to the base
 * fragment's injector, which fills mPresenter. A null fragment throws NullPointerException, and a
 * null provider is caught by the assert only when assertions are enabled.
 */
package com.melvolio.o2o.mvp.ui.fragment.mine;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.ServerGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerGoodsFragment_MembersInjector
    implements MembersInjector<ServerGoodsFragment> {
  private final Provider<ServerGoodsPresenter> mPresenterProvider;

  public ServerGoodsFragment_MembersInjector(Provider<ServerGoodsPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServerGoodsFragment> create(
      Provider<ServerGoodsPresenter> mPresenterProvider) {
    return new ServerGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServerGoodsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter injection is delegated to the base injector, so this class holds only the
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
