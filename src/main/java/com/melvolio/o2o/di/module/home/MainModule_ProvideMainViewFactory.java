/*
 * Supplies MainContract.View by returning the view held by MainModule, rejecting null on each
 * get().
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.MainContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    // Assertions only; a null module would fail later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    // A MainModule built with a null view makes this throw NullPointerException at injection.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View> create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  /** Proxies {@link MainModule#provideMainView()}. */
  public static MainContract.View proxyProvideMainView(MainModule instance) {
    // Returns the module's view directly, with no null check.
    return instance.provideMainView();
  }
}
