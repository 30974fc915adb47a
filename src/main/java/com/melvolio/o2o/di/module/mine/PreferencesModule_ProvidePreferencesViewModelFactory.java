/*
 * Supplies PreferenceSettingContract.Model. Each get() obtains a PreferencesModel from
 * modelProvider and passes it to the module's providePreferencesViewModel, which returns it
 * unchanged; a null result is rejected. That module method is the one that feeds the contract's
 * Model binding.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.PreferenceSettingContract;
import com.melvolio.o2o.mvp.model.mine.PreferencesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreferencesViewModelFactory implements Factory<PreferenceSettingContract.Model> {
  private final PreferencesModule module;

  /**
   * Consulted once per get(), so whether instances are fresh or shared depends on how
   * PreferencesModel is bound.
   */
  private final Provider<PreferencesModel> modelProvider;

  public PreferencesModule_ProvidePreferencesViewModelFactory(PreferencesModule module,
      Provider<PreferencesModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PreferenceSettingContract.Model get() {
    return Preconditions.checkNotNull(module.providePreferencesViewModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceSettingContract.Model> create(PreferencesModule module,
      Provider<PreferencesModel> modelProvider) {
    // Only stores both arguments; nothing is built until get().
    return new PreferencesModule_ProvidePreferencesViewModelFactory(module, modelProvider);
  }

  /** Proxies {@link PreferencesModule#providePreferencesViewModel(PreferencesModel)}. */
  public static PreferenceSettingContract.Model proxyProvidePreferencesViewModel(
      PreferencesModule instance, PreferencesModel model) {
    return instance.providePreferencesViewModel(model);
  }
}
