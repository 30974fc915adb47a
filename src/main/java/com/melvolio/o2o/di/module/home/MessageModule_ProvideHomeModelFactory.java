/*
 * Produces MessageContract.Model by taking a MessageModel from its provider and passing it through
 * MessageModule.provideHomeModel. create() pairs a module with a provider, and get() performs the
 * lookup on each call. The static proxy calls the module method directly, without the null check.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.message.MessageContract;
import com.melvolio.o2o.mvp.model.message.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideHomeModelFactory
    implements Factory<MessageContract.Model> {
  private final MessageModule module;

  private final Provider<MessageModel> modelProvider;

  public MessageModule_ProvideHomeModelFactory(
      MessageModule module, Provider<MessageModel> modelProvider) {
    // Enforced only with assertions enabled; otherwise a null argument surfaces later as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.Model get() {
    // Fetches a MessageModel on every call and throws NullPointerException with this message if
    // the module returns null.
    return Preconditions.checkNotNull(
        module.provideHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.Model> create(
      MessageModule module, Provider<MessageModel> modelProvider) {
    return new MessageModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link MessageModule#provideHomeModel(MessageModel)}.
   */
  public static MessageContract.Model proxyProvideHomeModel(
      MessageModule instance, MessageModel model) {
    return instance.provideHomeModel(model);
  }
}
