/*
 * Dagger members injector for OrderFragment. It holds a provider for OrderPresenter and, for each
 * non-null fragment passed to injectMembers, sets the fragment's presenter through
 * BaseFragment_MembersInjector. create is its factory.
 */
package com.melvolio.o2o.mvp.ui.fragment.order;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.melvolio.o2o.mvp.presenter.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new OrderFragment_MembersInjector(mPresenterProvider);
    }

  @Override
  public void injectMembers(OrderFragment instance) {
    // Rejecting null here keeps the shared presenter setter from being handed a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
