package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.ChangePhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Lets Dagger obtain the change-phone View by delegating each get() to the module, with create and
 * a static proxy as other ways in.
 */
public final class ChangePhoneModule_ProvideChangePhoneViewFactory implements Factory<ChangePhoneContract.View> {
  private final ChangePhoneModule module;

  public ChangePhoneModule_ProvideChangePhoneViewFactory(ChangePhoneModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChangePhoneContract.View get() {
    // A null view stored in the module makes this throw NullPointerException with the given
    // message; no result is kept between calls.
    return Preconditions.checkNotNull(
        module.provideChangePhoneView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePhoneContract.View> create(ChangePhoneModule module) {
    return new ChangePhoneModule_ProvideChangePhoneViewFactory(module);
  }

  /** Proxies {@link ChangePhoneModule#provideChangePhoneView()}. */
  public static ChangePhoneContract.View proxyProvideChangePhoneView(ChangePhoneModule instance) {
    return instance.provideChangePhoneView();
  }
}
