/*
 * Dagger members injector for the price-change screen; it keeps the presenter provider it was
 * created with, and injectMembers passes that provider to BaseActivity_MembersInjector to set the
 * activity's mPresenter.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.order.OrderModifyPricePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderModifyPriceActivity_MembersInjector implements MembersInjector<OrderModifyPriceActivity> {
  private final Provider<OrderModifyPricePresenter> mPresenterProvider;

  public OrderModifyPriceActivity_MembersInjector(Provider<OrderModifyPricePresenter> mPresenterProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderModifyPriceActivity> create(Provider<OrderModifyPricePresenter> mPresenterProvider) {  
      return new OrderModifyPriceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderModifyPriceActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
