/*
 * Supplies UserInfoContract.Model. Each get() obtains a UserInfoModel from modelProvider, passes
 * it to UserInfoModule.provideUserInfoModel, which returns the same object, and throws
 * NullPointerException if that is null. The static proxy applies the module method to a
 * caller-supplied model with no provider and no check.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.UserInfoContract;
import com.melvolio.o2o.mvp.model.mine.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideUserInfoModelFactory implements Factory<UserInfoContract.Model> {
  private final UserInfoModule module;

  private final Provider<UserInfoModel> modelProvider;

  public UserInfoModule_ProvideUserInfoModelFactory(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    assert module != null;
    // Effective only with assertions enabled; otherwise a null module or provider fails later,
    // inside get().
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    return Preconditions.checkNotNull(module.provideUserInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.Model> create(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    return new UserInfoModule_ProvideUserInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link UserInfoModule#provideUserInfoModel(UserInfoModel)}. */
  public static UserInfoContract.Model proxyProvideUserInfoModel(UserInfoModule instance,
      UserInfoModel model) {
    return instance.provideUserInfoModel(model);
  }
}
