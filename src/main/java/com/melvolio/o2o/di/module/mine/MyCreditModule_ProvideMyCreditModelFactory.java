package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MyCreditContract;
import com.melvolio.o2o.mvp.model.mine.MyCreditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Lets Dagger obtain the credit Model. get() requests a MyCreditModel from modelProvider, passes
 * it through the module's provide method, and rejects a null result. create builds a factory from
 * the module and provider, and the static proxy calls the module with a model already available.
 */
public final class MyCreditModule_ProvideMyCreditModelFactory implements Factory<MyCreditContract.Model> {
  private final MyCreditModule module;

  private final Provider<MyCreditModel> modelProvider;

  public MyCreditModule_ProvideMyCreditModelFactory(
      MyCreditModule module, Provider<MyCreditModel> modelProvider) {
    // Checked only with assertions enabled; without them a null argument is accepted and fails
    // later in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyCreditContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMyCreditModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCreditContract.Model> create(
      MyCreditModule module, Provider<MyCreditModel> modelProvider) {
    return new MyCreditModule_ProvideMyCreditModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyCreditModule#provideMyCreditModel(MyCreditModel)}. */
  public static MyCreditContract.Model proxyProvideMyCreditModel(
      MyCreditModule instance, MyCreditModel model) {
    return instance.provideMyCreditModel(model);
  }
}
