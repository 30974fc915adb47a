/*
 * Supplies the specific-goods view contract to Dagger by calling
 * SpecificGoodsModule.provideHomeView on each get(). It throws if that returns null. create()
 * wraps a module for a component, and the static proxy returns the module's view directly with no
 * check.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.SpecificGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecificGoodsModule_ProvideHomeViewFactory
    implements Factory<SpecificGoodsContract.View> {
  private final SpecificGoodsModule module;

  public SpecificGoodsModule_ProvideHomeViewFactory(SpecificGoodsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpecificGoodsContract.View get() {
    // provideHomeView hands back the constructor's view, so a module created with a null view
    // fails at this point.
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecificGoodsContract.View> create(SpecificGoodsModule module) {
    return new SpecificGoodsModule_ProvideHomeViewFactory(module);
  }

  /** Proxies {@link SpecificGoodsModule#provideHomeView()}. */
  public static SpecificGoodsContract.View proxyProvideHomeView(SpecificGoodsModule instance) {
    return instance.provideHomeView();
  }
}
