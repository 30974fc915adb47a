/*
 * Dagger members injector for UploadSceneActivity: it keeps a provider of UploadScenePresenter
 * and, in injectMembers, passes the activity and that provider to the base activity injector,
 * which sets the presenter field. The provider must be non-null when assertions are enabled; a
 * null activity throws NullPointerException.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.UploadScenePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadSceneActivity_MembersInjector
    implements MembersInjector<UploadSceneActivity> {
  private final Provider<UploadScenePresenter> mPresenterProvider;

  public UploadSceneActivity_MembersInjector(
      Provider<UploadScenePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadSceneActivity> create(
      Provider<UploadScenePresenter> mPresenterProvider) {
    return new UploadSceneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UploadSceneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
