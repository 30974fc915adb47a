/*
 * Gives a server identification activity its presenter by passing a presenter provider to the base
 * activity's injector. Only the presenter is injected; no member declared on this activity is set
 * here.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.ServerIdentificationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServerIdentificationActivity_MembersInjector implements MembersInjector<ServerIdentificationActivity> {
  private final Provider<ServerIdentificationPresenter> mPresenterProvider;

  public ServerIdentificationActivity_MembersInjector(Provider<ServerIdentificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ServerIdentificationActivity> create(
      Provider<ServerIdentificationPresenter> mPresenterProvider) {
    return new ServerIdentificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServerIdentificationActivity instance) {
    // Fails on a null activity before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider itself, not an instance; the base activity's injector decides when
    // to call it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
