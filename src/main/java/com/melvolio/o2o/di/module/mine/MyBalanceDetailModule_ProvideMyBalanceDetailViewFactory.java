package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MyBalanceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Lets Dagger obtain the balance-detail View by calling the module's provide method on each get(),
 * with create and a static proxy as other entry points.
 */
public final class MyBalanceDetailModule_ProvideMyBalanceDetailViewFactory
    implements Factory<MyBalanceDetailContract.View> {
  private final MyBalanceDetailModule module;

  public MyBalanceDetailModule_ProvideMyBalanceDetailViewFactory(MyBalanceDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyBalanceDetailContract.View get() {
    // A null view in the module makes this throw NullPointerException with the given message; the
    // factory keeps no result between calls.
    return Preconditions.checkNotNull(
        module.provideMyBalanceDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyBalanceDetailContract.View> create(MyBalanceDetailModule module) {
    return new MyBalanceDetailModule_ProvideMyBalanceDetailViewFactory(module);
  }

  /** Proxies {@link MyBalanceDetailModule#provideMyBalanceDetailView()}. */
  public static MyBalanceDetailContract.View proxyProvideMyBalanceDetailView(
      MyBalanceDetailModule instance) {
    return instance.provideMyBalanceDetailView();
  }
}
