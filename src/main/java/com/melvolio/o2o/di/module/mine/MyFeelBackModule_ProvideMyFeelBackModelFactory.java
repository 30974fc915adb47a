/*
 * Lets Dagger obtain the feedback Model. get() asks modelProvider for a MyFeelBackModel, hands it
 * to the module's provide method, and throws if the result is null. create builds a factory from
 * the module and provider, and the static proxy calls the module directly with a model the caller
 * already holds.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MyFeelBackContract;
import com.melvolio.o2o.mvp.model.mine.MyFeelBackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyFeelBackModule_ProvideMyFeelBackModelFactory implements Factory<MyFeelBackContract.Model> {
  private final MyFeelBackModule module;

  private final Provider<MyFeelBackModel> modelProvider;

  public MyFeelBackModule_ProvideMyFeelBackModelFactory(
      MyFeelBackModule module, Provider<MyFeelBackModel> modelProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // the failure shows up inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyFeelBackContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMyFeelBackModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyFeelBackContract.Model> create(
      MyFeelBackModule module, Provider<MyFeelBackModel> modelProvider) {
    return new MyFeelBackModule_ProvideMyFeelBackModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyFeelBackModule#provideMyFeelBackModel(MyFeelBackModel)}. */
  public static MyFeelBackContract.Model proxyProvideMyFeelBackModel(
      MyFeelBackModule instance, MyFeelBackModel model) {
    return instance.provideMyFeelBackModel(model);
  }
}
