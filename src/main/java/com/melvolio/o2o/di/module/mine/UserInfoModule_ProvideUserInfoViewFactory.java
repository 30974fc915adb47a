/*
 * Supplies UserInfoContract.View by returning the view held by the stored UserInfoModule and
 * rejecting null. create and the constructor only keep the module.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideUserInfoViewFactory implements Factory<UserInfoContract.View> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideUserInfoViewFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserInfoContract.View get() {
    return Preconditions.checkNotNull(module.provideUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.View> create(UserInfoModule module) {
    return new UserInfoModule_ProvideUserInfoViewFactory(module);
  }

  /** Proxies {@link UserInfoModule#provideUserInfoView()}. */
  public static UserInfoContract.View proxyProvideUserInfoView(UserInfoModule instance) {
    // Returns the module's view directly, so a null view is not caught here as it is in get().
    return instance.provideUserInfoView();
  }
}
