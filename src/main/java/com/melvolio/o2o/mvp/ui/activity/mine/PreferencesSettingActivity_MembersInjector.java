/*
 * Injects the presenter into the preferences activity. It holds a presenter provider and, on
 * injectMembers, hands it to BaseActivity_MembersInjector, which sets the activity's mPresenter.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.mine.PreferencesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesSettingActivity_MembersInjector implements MembersInjector<PreferencesSettingActivity> {
  private final Provider<PreferencesPresenter> mPresenterProvider;

  public PreferencesSettingActivity_MembersInjector(Provider<PreferencesPresenter> mPresenterProvider) {  
      // Java assertions run only when the JVM has them enabled, so a null provider may otherwise
      // pass here.
      assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreferencesSettingActivity> create(Provider<PreferencesPresenter> mPresenterProvider) {
      return new PreferencesSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreferencesSettingActivity instance) {  
      // A null activity fails here with an explicit NullPointerException, before any field is
      // touched.
      if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
