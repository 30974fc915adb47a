/*
 * Dagger members injector for ChatActivity. It holds a GoodsDetailPresenter provider, and
 * injectMembers passes it to BaseActivity_MembersInjector.injectMPresenter for the given activity.
 * A null activity makes it throw NullPointerException before anything is injected.
 */
package com.melvolio.o2o.chat.ui.act;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.melvolio.o2o.mvp.presenter.home.GoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<GoodsDetailPresenter> mPresenterProvider;

  public ChatActivity_MembersInjector(Provider<GoodsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<GoodsDetailPresenter> mPresenterProvider) {
    return new ChatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
