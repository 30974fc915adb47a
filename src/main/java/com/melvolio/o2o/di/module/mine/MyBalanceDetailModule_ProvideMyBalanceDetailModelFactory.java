/*
 * Lets Dagger obtain the balance-detail Model. Each get() takes a MyBalanceDetailModel from
 * modelProvider, passes it through the module's provide method and throws if that returns null.
 * create builds a factory from the same module and provider, and the static proxy calls the module
 * directly with a model the caller supplies.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MyBalanceDetailContract;
import com.melvolio.o2o.mvp.model.mine.MyBalanceDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyBalanceDetailModule_ProvideMyBalanceDetailModelFactory
    implements Factory<MyBalanceDetailContract.Model> {
  private final MyBalanceDetailModule module;

  private final Provider<MyBalanceDetailModel> modelProvider;

  public MyBalanceDetailModule_ProvideMyBalanceDetailModelFactory(
      MyBalanceDetailModule module, Provider<MyBalanceDetailModel> modelProvider) {
    // Enforced only when the JVM runs with assertions enabled; otherwise a null module or provider
    // is stored and fails once get() uses it.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyBalanceDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMyBalanceDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyBalanceDetailContract.Model> create(
      MyBalanceDetailModule module, Provider<MyBalanceDetailModel> modelProvider) {
    return new MyBalanceDetailModule_ProvideMyBalanceDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyBalanceDetailModule#provideMyBalanceDetailModel(MyBalanceDetailModel)}. */
  public static MyBalanceDetailContract.Model proxyProvideMyBalanceDetailModel(
      MyBalanceDetailModule instance, MyBalanceDetailModel model) {
    return instance.provideMyBalanceDetailModel(model);
  }
}
