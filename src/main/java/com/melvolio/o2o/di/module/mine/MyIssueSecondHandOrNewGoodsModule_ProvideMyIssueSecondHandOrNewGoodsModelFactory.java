/*
 * Supplies MyIssueSecondHandOrNewGoodsContract.Model. get() first pulls a
 * MyIssueSecondHandOrNewGoodsModel from modelProvider, then passes it through the module's provide
 * method, which returns it unchanged, and finally fails on a null result. create wraps a module
 * and a provider, while the static proxy skips both the provider and the null check and uses a
 * model the caller already has.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MyIssueSecondHandOrNewGoodsContract;
import com.melvolio.o2o.mvp.model.mine.MyIssueSecondHandOrNewGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyIssueSecondHandOrNewGoodsModule_ProvideMyIssueSecondHandOrNewGoodsModelFactory implements Factory<MyIssueSecondHandOrNewGoodsContract.Model> {
  private final MyIssueSecondHandOrNewGoodsModule module;

  /**
   * Asked again on every get(), so whether each call sees a fresh model depends on how this
   * provider is bound.
   */
  private final Provider<MyIssueSecondHandOrNewGoodsModel> modelProvider;

  public MyIssueSecondHandOrNewGoodsModule_ProvideMyIssueSecondHandOrNewGoodsModelFactory(
      MyIssueSecondHandOrNewGoodsModule module,
      Provider<MyIssueSecondHandOrNewGoodsModel> modelProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null module
    // or provider gets through and fails inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyIssueSecondHandOrNewGoodsContract.Model get() {
    // The provider runs before the module method, so an error while building the model surfaces
    // here on each request.
    return Preconditions.checkNotNull(module.provideMyIssueSecondHandOrNewGoodsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyIssueSecondHandOrNewGoodsContract.Model> create(
      MyIssueSecondHandOrNewGoodsModule module,
      Provider<MyIssueSecondHandOrNewGoodsModel> modelProvider) {
    return new MyIssueSecondHandOrNewGoodsModule_ProvideMyIssueSecondHandOrNewGoodsModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyIssueSecondHandOrNewGoodsModule#provideMyIssueSecondHandOrNewGoodsModel(MyIssueSecondHandOrNewGoodsModel)}. */
  public static MyIssueSecondHandOrNewGoodsContract.Model proxyProvideMyIssueSecondHandOrNewGoodsModel(
      MyIssueSecondHandOrNewGoodsModule instance, MyIssueSecondHandOrNewGoodsModel model) {
    return instance.provideMyIssueSecondHandOrNewGoodsModel(model);
  }
}
