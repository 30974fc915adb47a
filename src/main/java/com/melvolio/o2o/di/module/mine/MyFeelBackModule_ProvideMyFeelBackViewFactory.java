/*
 * Supplies MyFeelBackContract.View by calling provideMyFeelBackView on the module stored at
 * construction and rejecting a null result. create only wraps the module, and the static proxy
 * calls the module directly without any null check.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MyFeelBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFeelBackModule_ProvideMyFeelBackViewFactory implements Factory<MyFeelBackContract.View> {
  private final MyFeelBackModule module;

  public MyFeelBackModule_ProvideMyFeelBackViewFactory(MyFeelBackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyFeelBackContract.View get() {
    // A null view held by the module shows up here as a NullPointerException carrying this
    // message, on every call rather than at construction.
    return Preconditions.checkNotNull(module.provideMyFeelBackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyFeelBackContract.View> create(MyFeelBackModule module) {
    return new MyFeelBackModule_ProvideMyFeelBackViewFactory(module);
  }

  /** Proxies {@link MyFeelBackModule#provideMyFeelBackView()}. */
  public static MyFeelBackContract.View proxyProvideMyFeelBackView(MyFeelBackModule instance) {
    return instance.provideMyFeelBackView();
  }
}
