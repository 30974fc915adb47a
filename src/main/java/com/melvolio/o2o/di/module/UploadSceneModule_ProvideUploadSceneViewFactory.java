/*
 * Hands out the UploadSceneContract.View held by an UploadSceneModule. get() calls the module's
 * provider method and rejects a null result, and create() is the construction entry point.
 */
package com.melvolio.o2o.di.module;

import com.melvolio.o2o.mvp.contract.UploadSceneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadSceneModule_ProvideUploadSceneViewFactory
    implements Factory<UploadSceneContract.View> {
  private final UploadSceneModule module;

  public UploadSceneModule_ProvideUploadSceneViewFactory(UploadSceneModule module) {
    // Checked only with assertions enabled; a null module otherwise fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public UploadSceneContract.View get() {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideUploadSceneView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadSceneContract.View> create(UploadSceneModule module) {
    return new UploadSceneModule_ProvideUploadSceneViewFactory(module);
  }

  /** Proxies {@link UploadSceneModule#provideUploadSceneView()}. */
  public static UploadSceneContract.View proxyProvideUploadSceneView(UploadSceneModule instance) {
    return instance.provideUploadSceneView();
  }
}
