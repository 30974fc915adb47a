package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MyCreditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Lets Dagger obtain the credit View by delegating each get() to the module, with create and a
 * static proxy as alternative entry points.
 */
public final class MyCreditModule_ProvideMyCreditViewFactory implements Factory<MyCreditContract.View> {
  private final MyCreditModule module;

  public MyCreditModule_ProvideMyCreditViewFactory(MyCreditModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyCreditContract.View get() {
    // Throws NullPointerException with this message if the module was built with a null view; no
    // result is cached here.
    return Preconditions.checkNotNull(
        module.provideMyCreditView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCreditContract.View> create(MyCreditModule module) {
    return new MyCreditModule_ProvideMyCreditViewFactory(module);
  }

  /** Proxies {@link MyCreditModule#provideMyCreditView()}. */
  public static MyCreditContract.View proxyProvideMyCreditView(MyCreditModule instance) {
    return instance.provideMyCreditView();
  }
}
