/*
 * Supplies the goods-order issue model contract to Dagger. Each get() pulls an
 * IssueAboutGoodsOrderModel from the injected provider and passes it to
 * IssueAboutGoodsOrderModule.provideIssueAboutGoodsOrderModel, which returns it unchanged. It then
 * returns the result only after a null check. create() is how a component obtains this factory,
 * and the static proxy invokes the module method directly without the null check.
 */
package com.melvolio.o2o.di.module.issue;

import com.melvolio.o2o.mvp.contract.issue.IssueAboutGoodsOrderContract;
import com.melvolio.o2o.mvp.model.issue.IssueAboutGoodsOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueAboutGoodsOrderModule_ProvideIssueAboutGoodsOrderModelFactory
    implements Factory<IssueAboutGoodsOrderContract.Model> {
  private final IssueAboutGoodsOrderModule module;

  private final Provider<IssueAboutGoodsOrderModel> modelProvider;

  public IssueAboutGoodsOrderModule_ProvideIssueAboutGoodsOrderModelFactory(
      IssueAboutGoodsOrderModule module, Provider<IssueAboutGoodsOrderModel> modelProvider) {
    // Both asserts take effect only when the JVM runs with assertions enabled, so a null module or
    // provider otherwise passes construction.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IssueAboutGoodsOrderContract.Model get() {
    // Calls the provider on every get(); if the module returns null, checkNotNull raises
    // NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideIssueAboutGoodsOrderModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IssueAboutGoodsOrderContract.Model> create(
      IssueAboutGoodsOrderModule module, Provider<IssueAboutGoodsOrderModel> modelProvider) {
    return new IssueAboutGoodsOrderModule_ProvideIssueAboutGoodsOrderModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link
   * IssueAboutGoodsOrderModule#provideIssueAboutGoodsOrderModel(IssueAboutGoodsOrderModel)}.
   */
  public static IssueAboutGoodsOrderContract.Model proxyProvideIssueAboutGoodsOrderModel(
      IssueAboutGoodsOrderModule instance, IssueAboutGoodsOrderModel model) {
    return instance.provideIssueAboutGoodsOrderModel(model);
  }
}
