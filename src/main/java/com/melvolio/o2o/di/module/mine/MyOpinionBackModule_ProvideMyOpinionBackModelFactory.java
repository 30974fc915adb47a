/*
 * Supplies MyOpinionBackContract.Model by getting a MyOpinionBackModel from its provider and
 * passing it through MyOpinionBackModule, which hands it back unchanged. The factory itself keeps
 * no instance, so each get() asks the provider again and any single shared model depends on the
 * caller's scoping.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MyOpinionBackContract;
import com.melvolio.o2o.mvp.model.mine.MyOpinionBackModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyOpinionBackModule_ProvideMyOpinionBackModelFactory implements Factory<MyOpinionBackContract.Model> {
  private final MyOpinionBackModule module;

  private final Provider<MyOpinionBackModel> modelProvider;

  public MyOpinionBackModule_ProvideMyOpinionBackModelFactory(
      MyOpinionBackModule module, Provider<MyOpinionBackModel> modelProvider) {
    // These checks run only with assertions enabled; otherwise a null argument is stored and fails
    // inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyOpinionBackContract.Model get() {
    // A null from the module becomes NullPointerException here rather than a null model in the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideMyOpinionBackModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyOpinionBackContract.Model> create(
      MyOpinionBackModule module, Provider<MyOpinionBackModel> modelProvider) {
    // Returns a fresh factory each time; the factory holds no instance of its own.
    return new MyOpinionBackModule_ProvideMyOpinionBackModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyOpinionBackModule#provideMyOpinionBackModel(MyOpinionBackModel)}. */
  public static MyOpinionBackContract.Model proxyProvideMyOpinionBackModel(
      MyOpinionBackModule instance, MyOpinionBackModel model) {
    // Skips the null check that get() performs.
    return instance.provideMyOpinionBackModel(model);
  }
}
