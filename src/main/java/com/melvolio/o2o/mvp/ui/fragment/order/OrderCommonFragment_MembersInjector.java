/*
 * Dagger members injector for OrderCommonFragment. It keeps a provider for the presenter and, on
 * each injection, sets the fragment's presenter through BaseFragment_MembersInjector. Instances
 * come from create, and injectMembers can then be called for any non-null fragment.
 */
package com.melvolio.o2o.mvp.ui.fragment.order;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.melvolio.o2o.mvp.presenter.order.OrderCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCommonFragment_MembersInjector implements MembersInjector<OrderCommonFragment> {
  private final Provider<OrderCommonPresenter> mPresenterProvider;

  public OrderCommonFragment_MembersInjector(Provider<OrderCommonPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCommonFragment> create(
      Provider<OrderCommonPresenter> mPresenterProvider) {
    return new OrderCommonFragment_MembersInjector(mPresenterProvider);
    }

  @Override
  public void injectMembers(OrderCommonFragment instance) {
    // A null fragment fails at once with an exception instead of reaching the shared presenter
    // setter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
