/*
 * Fills the presenter of a ConsumerHomePageActivity from a Provider by delegating to
 * BaseActivity_MembersInjector.injectMPresenter. The constructor and create do nothing but keep
 * the provider. injectMembers throws a NullPointerException for a null activity before using the
 * provider.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.ConsumerHomePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumerHomePageActivity_MembersInjector implements MembersInjector<ConsumerHomePageActivity> {
  private final Provider<ConsumerHomePagePresenter> mPresenterProvider;

  public ConsumerHomePageActivity_MembersInjector(
      Provider<ConsumerHomePagePresenter> mPresenterProvider) {
    // Only enforced when Java assertions are enabled; without them a null provider is accepted
    // here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsumerHomePageActivity> create(
      Provider<ConsumerHomePagePresenter> mPresenterProvider) {
    return new ConsumerHomePageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsumerHomePageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider rather than a presenter, so obtaining the instance happens inside
    // injectMPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
