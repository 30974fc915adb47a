/*
 * Supplies the city-selection view contract to Dagger by asking SelectCityModule for its stored
 * view on every get() and refusing null. create() wraps a module for a component, and the static
 * proxy returns the module's view without checking it.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.SelectCityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvideSelectCityViewFactory
    implements Factory<SelectCityContract.View> {
  private final SelectCityModule module;

  public SelectCityModule_ProvideSelectCityViewFactory(SelectCityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectCityContract.View get() {
    // provideSelectCityView returns whatever view the module was constructed with, so a module
    // built with null fails here.
    return Preconditions.checkNotNull(
        module.provideSelectCityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCityContract.View> create(SelectCityModule module) {
    return new SelectCityModule_ProvideSelectCityViewFactory(module);
  }

  /** Proxies {@link SelectCityModule#provideSelectCityView()}. */
  public static SelectCityContract.View proxyProvideSelectCityView(SelectCityModule instance) {
    return instance.provideSelectCityView();
  }
}
