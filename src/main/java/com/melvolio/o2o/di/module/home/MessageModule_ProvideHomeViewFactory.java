/*
 * Returns the MessageContract.View held by a MessageModule. get() delegates to provideHomeView and
 * refuses null, and create() is the construction entry point.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideHomeViewFactory implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideHomeViewFactory(MessageModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    // A module built with a null view makes this throw NullPointerException rather than inject
    // null.
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View> create(MessageModule module) {
    return new MessageModule_ProvideHomeViewFactory(module);
  }

  /** Proxies {@link MessageModule#provideHomeView()}. */
  public static MessageContract.View proxyProvideHomeView(MessageModule instance) {
    return instance.provideHomeView();
  }
}
