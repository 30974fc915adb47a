/*
 * Returns the ConstanContract.View held by a ConstanModule. get() delegates to provideHomeView and
 * refuses a null result, and create() is the construction entry point.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.ConstanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstanModule_ProvideHomeViewFactory implements Factory<ConstanContract.View> {
  private final ConstanModule module;

  public ConstanModule_ProvideHomeViewFactory(ConstanModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ConstanContract.View get() {
    // A module constructed with a null view makes this throw NullPointerException rather than
    // inject null.
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConstanContract.View> create(ConstanModule module) {
    return new ConstanModule_ProvideHomeViewFactory(module);
  }

  /** Proxies {@link ConstanModule#provideHomeView()}. */
  public static ConstanContract.View proxyProvideHomeView(ConstanModule instance) {
    return instance.provideHomeView();
  }
}
