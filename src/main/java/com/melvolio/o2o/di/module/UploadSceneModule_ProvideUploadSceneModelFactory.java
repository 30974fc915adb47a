/*
 * Produces UploadSceneContract.Model on demand by taking an UploadSceneModel from its provider and
 * passing it through UploadSceneModule.provideUploadSceneModel. create() pairs a module with a
 * provider, and get() repeats the lookup on each call. The static proxy calls the module method
 * directly and skips the null check.
 */
package com.melvolio.o2o.di.module;

import com.melvolio.o2o.mvp.contract.UploadSceneContract;
import com.melvolio.o2o.mvp.model.UploadSceneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadSceneModule_ProvideUploadSceneModelFactory
    implements Factory<UploadSceneContract.Model> {
  private final UploadSceneModule module;

  private final Provider<UploadSceneModel> modelProvider;

  public UploadSceneModule_ProvideUploadSceneModelFactory(
      UploadSceneModule module, Provider<UploadSceneModel> modelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise create(null, p)
    // succeeds and the first get() throws NullPointerException.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadSceneContract.Model get() {
    // The provider is queried on every call, and a null from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUploadSceneModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadSceneContract.Model> create(
      UploadSceneModule module, Provider<UploadSceneModel> modelProvider) {
    return new UploadSceneModule_ProvideUploadSceneModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link UploadSceneModule#provideUploadSceneModel(UploadSceneModel)}.
   */
  public static UploadSceneContract.Model proxyProvideUploadSceneModel(
      UploadSceneModule instance, UploadSceneModel model) {
    return instance.provideUploadSceneModel(model);
  }
}
