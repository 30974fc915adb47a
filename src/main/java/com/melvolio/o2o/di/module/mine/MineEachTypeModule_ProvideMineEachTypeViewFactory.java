package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MineEachTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Lets Dagger obtain the MineEachType View by delegating every get() to the module, with create
 * and a static proxy as other entry points.
 */
public final class MineEachTypeModule_ProvideMineEachTypeViewFactory
    implements Factory<MineEachTypeContract.View> {
  private final MineEachTypeModule module;

  public MineEachTypeModule_ProvideMineEachTypeViewFactory(MineEachTypeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MineEachTypeContract.View get() {
    // Throws NullPointerException with this message when the module's view is null; nothing is
    // cached, so the module field is read on each call.
    return Preconditions.checkNotNull(
        module.provideMineEachTypeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineEachTypeContract.View> create(MineEachTypeModule module) {
    return new MineEachTypeModule_ProvideMineEachTypeViewFactory(module);
  }

  /** Proxies {@link MineEachTypeModule#provideMineEachTypeView()}. */
  public static MineEachTypeContract.View proxyProvideMineEachTypeView(MineEachTypeModule instance) {
    return instance.provideMineEachTypeView();
  }
}
