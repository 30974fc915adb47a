/*
 * Supplies MyNewMessageContract.View by asking the stored MyMessageModule for its view on each
 * get() and rejecting null. create and the static proxy are the other entry points, and the proxy
 * returns the view without the check.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.message.MyNewMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMessageModule_ProvideMyNewMessageViewFactory implements Factory<MyNewMessageContract.View> {
  private final MyMessageModule module;

  public MyMessageModule_ProvideMyNewMessageViewFactory(MyMessageModule module) {
    // Asserts run only when enabled. Otherwise a null module is first noticed when get()
    // dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public MyNewMessageContract.View get() {
    return Preconditions.checkNotNull(module.provideMyNewMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyNewMessageContract.View> create(MyMessageModule module) {
    return new MyMessageModule_ProvideMyNewMessageViewFactory(module);
  }

  /** Proxies {@link MyMessageModule#provideMyNewMessageView()}. */
  public static MyNewMessageContract.View proxyProvideMyNewMessageView(MyMessageModule instance) {
    return instance.provideMyNewMessageView();
  }
}
