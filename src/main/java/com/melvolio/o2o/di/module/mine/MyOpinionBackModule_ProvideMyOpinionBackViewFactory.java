/*
 * Supplies MyOpinionBackContract.View by returning the view MyOpinionBackModule was built with,
 * failing fast on null each time get() is called.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MyOpinionBackContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOpinionBackModule_ProvideMyOpinionBackViewFactory implements Factory<MyOpinionBackContract.View> {
  private final MyOpinionBackModule module;

  public MyOpinionBackModule_ProvideMyOpinionBackViewFactory(MyOpinionBackModule module) {
    // Assertions only; a null module stored here fails when get() runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public MyOpinionBackContract.View get() {
    // If the module was constructed with a null view, injection throws NullPointerException here
    // instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideMyOpinionBackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyOpinionBackContract.View> create(MyOpinionBackModule module) {
    return new MyOpinionBackModule_ProvideMyOpinionBackViewFactory(module);
  }

  /** Proxies {@link MyOpinionBackModule#provideMyOpinionBackView()}. */
  public static MyOpinionBackContract.View proxyProvideMyOpinionBackView(MyOpinionBackModule instance) {
    // Returns the module's view as stored, without checking it for null.
    return instance.provideMyOpinionBackView();
  }
}
