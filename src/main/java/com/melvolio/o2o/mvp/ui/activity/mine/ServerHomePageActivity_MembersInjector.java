/*
 * Injects the presenter into the service page activity. It keeps a presenter provider and, on
 * injectMembers, delegates to BaseActivity_MembersInjector to set the activity's mPresenter.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.ServerHomePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerHomePageActivity_MembersInjector implements MembersInjector<ServerHomePageActivity> {
  private final Provider<ServerHomePagePresenter> mPresenterProvider;

  public ServerHomePageActivity_MembersInjector(Provider<ServerHomePagePresenter> mPresenterProvider) {  
      // This check runs only when Java assertions are enabled.
      assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServerHomePageActivity> create(Provider<ServerHomePagePresenter> mPresenterProvider) {
      return new ServerHomePageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServerHomePageActivity instance) {  
      // A null activity raises NullPointerException before delegation.
      if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
