/*
 * Lets Dagger obtain the consumer home page View by calling the module's provide method on each
 * get(), with create and a static proxy as alternative entry points.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.ConsumerHomePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsumerHomePageModule_ProvideConsumerHomePageViewFactory
    implements Factory<ConsumerHomePageContract.View> {
  private final ConsumerHomePageModule module;

  public ConsumerHomePageModule_ProvideConsumerHomePageViewFactory(
      ConsumerHomePageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConsumerHomePageContract.View get() {
    // If the module holds a null view this throws NullPointerException carrying the message; the
    // factory stores no result, so every call goes back to the module.
    return Preconditions.checkNotNull(
        module.provideConsumerHomePageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumerHomePageContract.View> create(ConsumerHomePageModule module) {
    return new ConsumerHomePageModule_ProvideConsumerHomePageViewFactory(module);
  }

  /** Proxies {@link ConsumerHomePageModule#provideConsumerHomePageView()}. */
  public static ConsumerHomePageContract.View proxyProvideConsumerHomePageView(
      ConsumerHomePageModule instance) {
    return instance.provideConsumerHomePageView();
  }
}
