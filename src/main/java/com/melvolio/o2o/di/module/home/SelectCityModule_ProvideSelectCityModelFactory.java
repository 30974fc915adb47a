/*
 * Supplies the city-selection model contract to Dagger. Each get() obtains a SelectCityModel from
 * the injected provider, runs it through SelectCityModule.provideSelectCityModel (which returns it
 * as is), and rejects a null result. create() is the entry a component uses, and the static proxy
 * performs the same module call without the null check.
 */
package com.melvolio.o2o.di.module.home;

import com.melvolio.o2o.mvp.contract.home.SelectCityContract;
import com.melvolio.o2o.mvp.model.home.SelectCityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCityModule_ProvideSelectCityModelFactory
    implements Factory<SelectCityContract.Model> {
  private final SelectCityModule module;

  private final Provider<SelectCityModel> modelProvider;

  public SelectCityModule_ProvideSelectCityModelFactory(
      SelectCityModule module, Provider<SelectCityModel> modelProvider) {
    // Checked only when assertions are enabled; without them a null argument fails later, inside
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectCityContract.Model get() {
    // checkNotNull throws NullPointerException with this message if the model comes back null, so
    // callers never receive a null contract.
    return Preconditions.checkNotNull(
        module.provideSelectCityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCityContract.Model> create(
      SelectCityModule module, Provider<SelectCityModel> modelProvider) {
    return new SelectCityModule_ProvideSelectCityModelFactory(module, modelProvider);
  }

  /** Proxies {@link SelectCityModule#provideSelectCityModel(SelectCityModel)}. */
  public static SelectCityContract.Model proxyProvideSelectCityModel(
      SelectCityModule instance, SelectCityModel model) {
    return instance.provideSelectCityModel(model);
  }
}
