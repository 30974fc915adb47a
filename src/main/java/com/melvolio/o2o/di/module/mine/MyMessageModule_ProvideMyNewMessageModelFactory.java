/*
 * Supplies MyNewMessageContract.Model. get() takes a MyNewMessageModel from modelProvider and
 * hands it to MyMessageModule.provideMyNewMessageModel, which returns the same object; it then
 * throws NullPointerException if the result is null. The static proxy does the same step with a
 * model the caller supplies and no check.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.message.MyNewMessageContract;
import com.melvolio.o2o.mvp.model.message.MyNewMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyMessageModule_ProvideMyNewMessageModelFactory implements Factory<MyNewMessageContract.Model> {
  private final MyMessageModule module;

  private final Provider<MyNewMessageModel> modelProvider;

  public MyMessageModule_ProvideMyNewMessageModelFactory(MyMessageModule module,
      Provider<MyNewMessageModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyNewMessageContract.Model get() {
    // The provider is called before the module method, so a failure while building the model
    // happens here, once per request.
    return Preconditions.checkNotNull(module.provideMyNewMessageModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyNewMessageContract.Model> create(MyMessageModule module,
      Provider<MyNewMessageModel> modelProvider) {
    return new MyMessageModule_ProvideMyNewMessageModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyMessageModule#provideMyNewMessageModel(MyNewMessageModel)}. */
  public static MyNewMessageContract.Model proxyProvideMyNewMessageModel(MyMessageModule instance,
      MyNewMessageModel model) {
    return instance.provideMyNewMessageModel(model);
  }
}
