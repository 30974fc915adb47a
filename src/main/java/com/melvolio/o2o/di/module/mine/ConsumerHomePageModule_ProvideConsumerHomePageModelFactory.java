/*
 * Lets Dagger obtain the consumer home page Model. get() fetches a ConsumerHomePageModel from
 * modelProvider, passes it through the module's provide method, and throws if that yields null.
 * create builds a factory from the same module and provider, while the static proxy calls the
 * module directly with an existing model.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.ConsumerHomePageContract;
import com.melvolio.o2o.mvp.model.mine.ConsumerHomePageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumerHomePageModule_ProvideConsumerHomePageModelFactory
    implements Factory<ConsumerHomePageContract.Model> {
  private final ConsumerHomePageModule module;

  private final Provider<ConsumerHomePageModel> modelProvider;

  public ConsumerHomePageModule_ProvideConsumerHomePageModelFactory(
      ConsumerHomePageModule module, Provider<ConsumerHomePageModel> modelProvider) {
    // Assertions guard the arguments only when enabled at runtime; without them a null is stored
    // and the error appears when get() dereferences it.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConsumerHomePageContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideConsumerHomePageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumerHomePageContract.Model> create(
      ConsumerHomePageModule module, Provider<ConsumerHomePageModel> modelProvider) {
    return new ConsumerHomePageModule_ProvideConsumerHomePageModelFactory(module, modelProvider);
  }

  /** Proxies {@link ConsumerHomePageModule#provideConsumerHomePageModel(ConsumerHomePageModel)}. */
  public static ConsumerHomePageContract.Model proxyProvideConsumerHomePageModel(
      ConsumerHomePageModule instance, ConsumerHomePageModel model) {
    return instance.provideConsumerHomePageModel(model);
  }
}
