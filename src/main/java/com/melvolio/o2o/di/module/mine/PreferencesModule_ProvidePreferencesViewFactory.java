/*
 * Supplies PreferenceSettingContract.View from the stored PreferencesModule, whose
 * providePreferencesView returns the view it was constructed with. get() throws
 * NullPointerException with a fixed message if that view is null.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.PreferenceSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesModule_ProvidePreferencesViewFactory implements Factory<PreferenceSettingContract.View> {
  private final PreferencesModule module;

  public PreferencesModule_ProvidePreferencesViewFactory(PreferencesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PreferenceSettingContract.View get() {
    return Preconditions.checkNotNull(module.providePreferencesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceSettingContract.View> create(PreferencesModule module) {
    return new PreferencesModule_ProvidePreferencesViewFactory(module);
  }

  /** Proxies {@link PreferencesModule#providePreferencesView()}. */
  public static PreferenceSettingContract.View proxyProvidePreferencesView(
      PreferencesModule instance) {
    // Bypasses the null check that get() applies, so a null view passes straight through.
    return instance.providePreferencesView();
  }
}
