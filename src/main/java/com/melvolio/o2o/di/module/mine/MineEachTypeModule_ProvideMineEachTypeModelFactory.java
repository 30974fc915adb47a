/*
 * Lets Dagger obtain the MineEachType Model. get() asks modelProvider for a MineEachTypeModel,
 * routes it through the module's provide method, and refuses a null result. create builds a
 * factory from the module and provider, and the static proxy calls the module method with a model
 * already in hand.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MineEachTypeContract;
import com.melvolio.o2o.mvp.model.mine.MineEachTypeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineEachTypeModule_ProvideMineEachTypeModelFactory implements Factory<MineEachTypeContract.Model> {
  private final MineEachTypeModule module;

  private final Provider<MineEachTypeModel> modelProvider;

  public MineEachTypeModule_ProvideMineEachTypeModelFactory(
      MineEachTypeModule module, Provider<MineEachTypeModel> modelProvider) {
    // These checks apply only with assertions enabled; when disabled a null argument is kept and
    // breaks later inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineEachTypeContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMineEachTypeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineEachTypeContract.Model> create(
      MineEachTypeModule module, Provider<MineEachTypeModel> modelProvider) {
    return new MineEachTypeModule_ProvideMineEachTypeModelFactory(module, modelProvider);
  }

  /** Proxies {@link MineEachTypeModule#provideMineEachTypeModel(MineEachTypeModel)}. */
  public static MineEachTypeContract.Model proxyProvideMineEachTypeModel(
      MineEachTypeModule instance, MineEachTypeModel model) {
    return instance.provideMineEachTypeModel(model);
  }
}
